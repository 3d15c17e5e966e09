package app.integration;

import android.os.Parcel;
import android.os.Parcelable;

import hd.l_2;

import id.t_2;

import java.io.Serializable;

/**
 * Immutable set of the integration URL and three l_2 values, carried through a Parcel.
 */
public final class ExternalIntegrationParameters implements Parcelable {

	private final String integrationUrl;

	private final l_2 successUrl;

	private final l_2 errorUrl;

	private final l_2 returnUrl;

	public ExternalIntegrationParameters(String integrationUrl, l_2 isSuccessUrl, l_2 isErrorUrl, l_2 isReturnUrl) {
		super();
		t_2.h(integrationUrl, "integrationUrl");
		t_2.h(isSuccessUrl, "isSuccessUrl");
		t_2.h(isErrorUrl, "isErrorUrl");
		t_2.h(isReturnUrl, "isReturnUrl");
		this.integrationUrl = integrationUrl;
		this.successUrl = isSuccessUrl;
		this.errorUrl = isErrorUrl;
		this.returnUrl = isReturnUrl;
	}

	public final String getIntegrationUrl() {
		return this.integrationUrl;
	}

	public final l_2 getErrorUrl() {
		return this.errorUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final l_2 getReturnUrl() {
		return this.returnUrl;
	}

	/**
	 * Equal only when all four fields match; objects of any other class never match.
	 */
	public boolean equals(Object other) {
		boolean result;
		if(this == other) {
			result = true;
		} else if(!(other instanceof ExternalIntegrationParameters)) {
			result = false;
		} else {
			ExternalIntegrationParameters that = (ExternalIntegrationParameters)other;
			if(!t_2.d(this.integrationUrl, that.integrationUrl)) {
				result = false;
			} else if(!t_2.d(this.successUrl, that.successUrl)) {
				result = false;
			} else if(!t_2.d(this.errorUrl, that.errorUrl)) {
				result = false;
			} else if(!t_2.d(this.returnUrl, that.returnUrl)) {
				result = false;
			} else {
				result = true;
			}
		}

		return result;
	}

	public final l_2 getSuccessUrl() {
		return this.successUrl;
	}

	public int hashCode() {
		// Uses the same four fields as equals, folded as ((a*31+b)*31+c)*31+d in int arithmetic,
		// so overflow wraps silently.
		return ((this.integrationUrl.hashCode() * 31 + this.successUrl.hashCode()) * 31 + this.errorUrl.hashCode()) * 31 + this.returnUrl.hashCode();
	}

	public String toString() {
		String integrationUrl = this.integrationUrl;
		l_2 successUrl = this.successUrl;
		l_2 errorUrl = this.errorUrl;
		l_2 returnUrl = this.returnUrl;
		// Labels follow the constructor parameter names, not the field names.
		return "ExternalIntegrationParameters(integrationUrl=" + integrationUrl + ", isSuccessUrl=" + successUrl + ", isErrorUrl=" + errorUrl + ", isReturnUrl=" + returnUrl + ")";
	}

	/**
	 * Write order is string, then success, error, return; createFromParcel must read in exactly
	 * this order.
	 */
	public void writeToParcel(Parcel out, int flags) {
		t_2.h(out, "out");
		out.writeString(this.integrationUrl);
		// This cast throws ClassCastException at write time if an l_2 value is not Serializable.
		out.writeSerializable((Serializable)this.successUrl);
		out.writeSerializable((Serializable)this.errorUrl);
		out.writeSerializable((Serializable)this.returnUrl);
	}

  public static final Parcelable.Creator<ExternalIntegrationParameters> CREATOR = new ExternalIntegrationParameters.ParametersCreator();

	public static final class ParametersCreator implements Parcelable.Creator<ExternalIntegrationParameters> {

		public final ExternalIntegrationParameters createFromParcel(Parcel parcel) {
			t_2.h(parcel, "parcel");
			// Reads mirror writeToParcel: the string first, then three serializables in success,
			// error, return order.
			return new ExternalIntegrationParameters(parcel.readString(),(l_2)parcel.readSerializable(),(l_2)parcel.readSerializable(),(l_2)parcel.readSerializable());
		}

		public final ExternalIntegrationParameters[] newArray(int size) {
			return new ExternalIntegrationParameters[size];
		}
	}
}
