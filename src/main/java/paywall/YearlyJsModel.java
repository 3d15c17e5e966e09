/*
 * Immutable holder of the five non-null strings shown for a yearly plan: monthly and yearly price,
 * saving badge, button text and trial text. The constructor null-checks every argument, so the
 * other methods never see a null field. equals, hashCode and toString all use the five fields in
 * declaration order, which keeps equal models hashing alike.
 */
package paywall;

import kotlin.jvm.internal.Intrinsics;

public final class YearlyJsModel {
  private final String monthlyPrice;
  private final String yearlyPrice;
  private final String savingPercentBadge;
  private final String submitButtonText;
  private final String trialInfoText;

  public YearlyJsModel(String monthlyPrice, String yearlyPrice, String savingPercentBadge, String submitButtonText, String trialInfoText) {
    Intrinsics.checkNotNullParameter(monthlyPrice, "monthlyPrice");
    Intrinsics.checkNotNullParameter(yearlyPrice, "yearlyPrice");
    Intrinsics.checkNotNullParameter(savingPercentBadge, "savingPercentBadge");
    Intrinsics.checkNotNullParameter(submitButtonText, "submitButtonText");
    Intrinsics.checkNotNullParameter(trialInfoText, "trialInfoText");
    this.monthlyPrice = monthlyPrice;
    this.yearlyPrice = yearlyPrice;
    this.savingPercentBadge = savingPercentBadge;
    this.submitButtonText = submitButtonText;
    this.trialInfoText = trialInfoText;
  }

  public final String getMonthlyPrice() {
    return this.monthlyPrice;
  }

  public final String getSavingPercentBadge() {
    return this.savingPercentBadge;
  }

  /**
   * Unlike the price getters, this and getTrialInfoTextValue are not final and can be overridden.
   */
  public String getSubmitButtonTextValue() {
    return this.submitButtonText;
  }

  public String getTrialInfoTextValue() {
    return this.trialInfoText;
  }

  public final String getYearlyPrice() {
    return this.yearlyPrice;
  }

  /**
   * Fields are compared in declaration order, returning false at the first one that differs; the
   * same instance is equal at once.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof YearlyJsModel)) {
      return false;
    } else {
      YearlyJsModel model = (YearlyJsModel)other;
      if (!Intrinsics.areEqual(this.monthlyPrice, model.monthlyPrice)) {
        return false;
      } else if (!Intrinsics.areEqual(this.yearlyPrice, model.yearlyPrice)) {
        return false;
      } else if (!Intrinsics.areEqual(this.savingPercentBadge, model.savingPercentBadge)) {
        return false;
      } else if (!Intrinsics.areEqual(this.submitButtonText, model.submitButtonText)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.trialInfoText, model.trialInfoText);
      }
    }
  }

  /**
   * Folds the five field hashes in declaration order, multiplying by 31 before each next field.
   * For hashes 1 to 5: 1*31+2 = 33, 33*31+3 = 1026, 1026*31+4 = 31810, 31810*31+5 = 986115. Larger
   * values wrap on int overflow, and reordering the fields changes the result.
   */
  public int hashCode() {
    int result = this.monthlyPrice.hashCode();
    result = ((result * 31 + this.yearlyPrice.hashCode()) * 31 + this.savingPercentBadge.hashCode()) * 31;
    return (result + this.submitButtonText.hashCode()) * 31 + this.trialInfoText.hashCode();
  }

  public String toString() {
    return "YearlyJsModel(monthlyPrice=" + this.monthlyPrice + ", yearlyPrice=" + this.yearlyPrice + ", savingPercentBadge=" + this.savingPercentBadge + ", submitButtonText=" + this.submitButtonText + ", trialInfoText=" + this.trialInfoText + ")";
  }
}
