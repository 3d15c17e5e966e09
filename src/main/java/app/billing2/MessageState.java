/*
 * Defines message states that can be put in a Parcel: the NoMessage singleton, or a StringResError
 * that holds an int string resource id. Each variant pairs its writeToParcel with a static CREATOR
 * that reads the same fields back in the same order.
 */
package app.billing2;

import android.os.Parcel;
import android.os.Parcelable;

public interface MessageState extends Parcelable {
    public static final class NoMessage implements MessageState {
        public static final NoMessage INSTANCE = new NoMessage();
        public static final Parcelable.Creator<NoMessage> CREATOR = new NoMessageCreator();

        private NoMessage() {
        }

        public static final class NoMessageCreator implements Parcelable.Creator {
            @Override
            public final NoMessage createFromParcel(Parcel parcel) {
                // Reads the marker int that writeToParcel wrote, so later reads from the same
                // parcel stay aligned. Returning the shared instance keeps identity equality
                // working after unparceling.
                parcel.readInt();
                return NoMessage.INSTANCE;
            }

            @Override
            public final NoMessage[] newArray(int i) {
                return new NoMessage[i];
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes a placeholder int so this variant has a non-empty payload; the reader
            // discards the value.
            parcel.writeInt(1);
        }
    }

    public static final class StringResError implements MessageState {
        public static final Parcelable.Creator<StringResError> CREATOR = new StringResErrorCreator();
        private final int messageStringRes;

        public StringResError(final int i) {
            messageStringRes = i;
        }

        public final int getMessageStringRes() {
            return messageStringRes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Equality and hashing depend only on the resource id.
         */
        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StringResError)) {
                return false;
            }
            return messageStringRes == ((StringResError) other).messageStringRes;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(messageStringRes);
        }

        @Override
        public String toString() {
            return "Error(messageStringRes=" + messageStringRes + ")";
        }

        @Override
        public void writeToParcel(final Parcel out, final int i) {
            // The parcel holds just the id, so StringResError(7) is written as the single int 7,
            // which StringResErrorCreator reads back.
            out.writeInt(messageStringRes);
        }

        public static final class StringResErrorCreator implements Parcelable.Creator {
            @Override
            public final StringResError createFromParcel(final Parcel parcel) {
                return new StringResError(parcel.readInt());
            }
            @Override
            public final StringResError[] newArray(final int i) {
                return new StringResError[i];
            }
        }
    }
}
