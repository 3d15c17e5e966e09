/*
 * Three outcome variants: Dismissed with no data, and Error and Success each carrying a non-null
 * URL string. Each variant is Parcelable with its own CREATOR. None writes a tag naming itself, so
 * whoever reads the parcel must pick the matching CREATOR.
 */
package app.integration;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public interface Result extends Parcelable {

	/**
	 * Singleton variant: the constructor is private and instance is the only object, so the
	 * identity equality inherited from Object is enough.
	 */
	public final class Dismissed implements Result {

		private Dismissed() {
			super();
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel out, int flags) {
			Intrinsics.checkNotNullParameter(out, "out");
			// Placeholder int that createFromParcel reads and discards; both sides must stay in
			// step so that any data after it lines up.
			out.writeInt(1);
		}

      /**
       * CREATOR is initialised before instance, but createFromParcel reads instance only when
       * called, after class setup has finished.
       */
      public static final Parcelable.Creator<Result.Dismissed> CREATOR = new Dismissed.DismissedCreator();
      public static final Result.Dismissed instance = new Result.Dismissed();

		public static final class DismissedCreator implements Parcelable.Creator<Result.Dismissed> {

			public final Result.Dismissed createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				parcel.readInt();
				// Returning the shared instance instead of a new object keeps a round-tripped
				// Dismissed identical to Result.Dismissed.instance.
				return Result.Dismissed.instance;
			}

			public final Result.Dismissed[] newArray(int size) {
				return new Result.Dismissed[size];
			}
		}
	}

	public final class Error implements Result {

		private final String url;

		public Error(String url) {
			super();
			Intrinsics.checkNotNullParameter(url, "url");
			this.url = url;
		}

		public int describeContents() {
			return 0;
		}

		/**
		 * Equal only to another Error with the same url; a Success holding the same url is not
		 * equal.
		 */
		public boolean equals(Object other) {
			boolean result;
			if(this == other) {
				result = true;
			} else if(!(other instanceof Result.Error)) {
				result = false;
			} else if(!Intrinsics.areEqual(this.url, ((Result.Error)other).url)) {
				result = false;
			} else {
				result = true;
			}

			return result;
		}

		public int hashCode() {
			return this.url.hashCode();
		}

		public String toString() {
			return "Error(url=" + this.url + ")";
		}

		public void writeToParcel(Parcel out, int flags) {
			Intrinsics.checkNotNullParameter(out, "out");
			out.writeString(this.url);
		}

      public static final Parcelable.Creator<Result.Error> CREATOR = new Error.ErrorCreator();

		public static final class ErrorCreator implements Parcelable.Creator<Result.Error> {

			public final Result.Error createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				// If the parcel's string reads as null, the constructor's non-null check throws.
				return new Result.Error(parcel.readString());
			}

			public final Result.Error[] newArray(int size) {
				return new Result.Error[size];
			}

		}

	}

	public final class Success implements Result {

		private final String url;

		public Success(String url) {
			super();
			Intrinsics.checkNotNullParameter(url, "url");
			this.url = url;
		}

		public int describeContents() {
			return 0;
		}

		public boolean equals(Object other) {
			boolean result;
			if(this == other) {
				result = true;
			} else if(!(other instanceof Success)) {
				result = false;
			} else if(!Intrinsics.areEqual(this.url, ((Result.Success)other).url)) {
				result = false;
			} else {
				result = true;
			}

			return result;
		}

		/**
		 * Hashes only the url, which matches equals comparing only the url.
		 */
		public int hashCode() {
			return this.url.hashCode();
		}

		public String toString() {
			return "Success(url=" + this.url + ")";
		}

		public void writeToParcel(Parcel out, int flags) {
			Intrinsics.checkNotNullParameter(out, "out");
			out.writeString(this.url);
		}

      public static final Parcelable.Creator<Result.Success> CREATOR = new Success.SuccessCreator();

		public static final class SuccessCreator implements Parcelable.Creator<Result.Success> {

			public final Result.Success createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				return new Result.Success(parcel.readString());
			}

			public final Result.Success[] newArray(int size) {
				return new Result.Success[size];
			}
		}
	}
}
