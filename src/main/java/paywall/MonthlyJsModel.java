/*
 * Immutable holder of the three non-null strings shown for a monthly plan. The constructor
 * null-checks each argument, and equals, hashCode and toString use all three fields in declaration
 * order.
 */
package paywall;

import kotlin.jvm.internal.Intrinsics;

public final class MonthlyJsModel {
  private final String price;
  private final String submitButtonText;
  private final String trialInfoText;

  public MonthlyJsModel(String price, String submitButtonText, String trialInfoText) {
    Intrinsics.checkNotNullParameter(price, "price");
    Intrinsics.checkNotNullParameter(submitButtonText, "submitButtonText");
    Intrinsics.checkNotNullParameter(trialInfoText, "trialInfoText");
    this.price = price;
    this.submitButtonText = submitButtonText;
    this.trialInfoText = trialInfoText;
  }

  public final String getPrice() {
    return this.price;
  }

  public String getSubmitButtonText() {
    return this.submitButtonText;
  }

  public String getTrialInfoText() {
    return this.trialInfoText;
  }

  /**
   * True only when price, submitButtonText and trialInfoText all match; comparison stops at the
   * first mismatch.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof MonthlyJsModel)) {
      return false;
    } else {
      MonthlyJsModel model = (MonthlyJsModel)other;
      if (!Intrinsics.areEqual(this.price, model.price)) {
        return false;
      } else if (!Intrinsics.areEqual(this.submitButtonText, model.submitButtonText)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.trialInfoText, model.trialInfoText);
      }
    }
  }

  /**
   * Calls hashCode on each field directly, relying on the constructor's null checks. For field
   * hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026; larger values wrap on int overflow.
   */
  public int hashCode() {
    int result = this.price.hashCode();
    return ((result * 31 + this.submitButtonText.hashCode()) * 31 + this.trialInfoText.hashCode());
  }

  public String toString() {
    return "MonthlyJsModel(price=" + this.price + ", submitButtonText=" + this.submitButtonText + ", trialInfoText=" + this.trialInfoText + ")";
  }
}
