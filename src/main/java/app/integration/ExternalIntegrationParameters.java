/*
 * Bundles an integration URL with three Function1 values so they can cross an Android Parcel, and
 * rebuilds them through CREATOR. writeToParcel writes the URL and then the three functions in
 * success, error, return order, and ParametersCreator reads them back in that same order into the
 * constructor, whose null checks reject a missing value. Equality and hashing cover all four
 * fields.
 */
package app.integration;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Immutable set of the integration URL and three Function1 values, carried through a Parcel.
 */
public final class ExternalIntegrationParameters implements Parcelable {

	private final String integrationUrl;

	private final Function1 successUrl;

	private final Function1 errorUrl;

	private final Function1 returnUrl;

	/**
	 * Every argument must be non-null; Intrinsics.checkNotNullParameter throws
	 * NullPointerException otherwise, and that includes a null read back from a parcel.
	 */
	public ExternalIntegrationParameters(String integrationUrl, Function1 isSuccessUrl, Function1 isErrorUrl, Function1 isReturnUrl) {
		super();
		Intrinsics.checkNotNullParameter(integrationUrl, "integrationUrl");
		Intrinsics.checkNotNullParameter(isSuccessUrl, "isSuccessUrl");
		Intrinsics.checkNotNullParameter(isErrorUrl, "isErrorUrl");
		Intrinsics.checkNotNullParameter(isReturnUrl, "isReturnUrl");
		this.integrationUrl = integrationUrl;
		this.successUrl = isSuccessUrl;
		this.errorUrl = isErrorUrl;
		this.returnUrl = isReturnUrl;
	}

	public final String getIntegrationUrl() {
		return this.integrationUrl;
	}

	public final Function1 getErrorUrl() {
		return this.errorUrl;
	}

	@Override
	public int describeContents() {
		// Zero means no file descriptors are written.
		return 0;
	}

	public final Function1 getReturnUrl() {
		return this.returnUrl;
	}

	/**
	 * Compares fields in declaration order and stops at the first mismatch; the functions are
	 * compared with their own equals.
	 */
	public boolean equals(Object other) {
		boolean result;
		if(this == other) {
			result = true;
		} else if(!(other instanceof ExternalIntegrationParameters)) {
			result = false;
		} else {
			ExternalIntegrationParameters that = (ExternalIntegrationParameters)other;
			if(!Intrinsics.areEqual(this.integrationUrl, that.integrationUrl)) {
				result = false;
			} else if(!Intrinsics.areEqual(this.successUrl, that.successUrl)) {
				result = false;
			} else if(!Intrinsics.areEqual(this.errorUrl, that.errorUrl)) {
				result = false;
			} else if(!Intrinsics.areEqual(this.returnUrl, that.returnUrl)) {
				result = false;
			} else {
				result = true;
			}
		}

		return result;
	}

	public final Function1 getSuccessUrl() {
		return this.successUrl;
	}

	/**
	 * A 31-multiplier fold in field order that wraps on int overflow; with field hashes 1, 2, 3
	 * and 4 it gives ((1*31+2)*31+3)*31+4 = 31810.
	 */
	public int hashCode() {
		return ((this.integrationUrl.hashCode() * 31 + this.successUrl.hashCode()) * 31 + this.errorUrl.hashCode()) * 31 + this.returnUrl.hashCode();
	}

	public String toString() {
		String integrationUrl = this.integrationUrl;
		Function1 successUrl = this.successUrl;
		Function1 errorUrl = this.errorUrl;
		Function1 returnUrl = this.returnUrl;
		return "ExternalIntegrationParameters(integrationUrl=" + integrationUrl + ", isSuccessUrl=" + successUrl + ", isErrorUrl=" + errorUrl + ", isReturnUrl=" + returnUrl + ")";
	}

	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		// The string goes first because createFromParcel calls readString before the three
		// readSerializable calls; changing either order would put values into the wrong fields.
		out.writeString(this.integrationUrl);
		// The functions go by value, so a process recreated after the app was killed reads them back;
		// each must be Serializable, as MainActivity's are.
		out.writeSerializable((Serializable)this.successUrl);
		out.writeSerializable((Serializable)this.errorUrl);
		out.writeSerializable((Serializable)this.returnUrl);
	}

  /**
   * Android looks up this public static field by name to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<ExternalIntegrationParameters> CREATOR = new ExternalIntegrationParameters.ParametersCreator();

	public static final class ParametersCreator implements Parcelable.Creator<ExternalIntegrationParameters> {

		public final ExternalIntegrationParameters createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Arguments are evaluated left to right, so the three reads fill success, error and
			// return in the order they were written.
			return new ExternalIntegrationParameters(parcel.readString(),(Function1)parcel.readSerializable(),(Function1)parcel.readSerializable(),(Function1)parcel.readSerializable());
		}

		public final ExternalIntegrationParameters[] newArray(int size) {
			return new ExternalIntegrationParameters[size];
		}
	}
}
