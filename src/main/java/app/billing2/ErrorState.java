/*
 * Models a screen error as either the NoError singleton or a ResIdError that carries an int
 * message resource id, and callers tell the two apart with instanceof.
 */
package app.billing2;

public interface ErrorState {
    final class NoError implements ErrorState {
        public static final NoError INSTANCE = new NoError();

        private NoError() {
        }
    }

    final class ResIdError implements ErrorState {
        private final int messageResId;

        public ResIdError(final int i) {
            this.messageResId = i;
        }

        public final int getMessageResId() {
            return messageResId;
        }

        /**
         * Two ResIdError values are equal when their ids match, so ResIdError(5) equals another
         * ResIdError(5) and both give the same hash.
         */
        @Override
        public boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ResIdError)) {
                return false;
            }
            return messageResId == ((ResIdError) object).messageResId;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(messageResId);
        }

        @Override
        public String toString() {
            return "Error(messageResId=" + messageResId + ")";
        }
    }
}
