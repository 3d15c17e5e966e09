package app.subscription3;

public enum SyncStatus {
  NoActiveGooglePlaySubscription,
  AlreadySynced,
  SyncedSuccessfully,
  DifferentPaymentProvider;

  /**
   * Built from values(), so declaration order here is the order entries exposes.
   */
  private static final ad.a_2 entries = ad.b_2.a(values());
}
