/*
 * Four named sync outcomes; entries lists them in declaration order.
 */
package app.subscription3;

public enum SyncStatus {
  NoActiveGooglePlaySubscription,
  AlreadySynced,
  SyncedSuccessfully,
  DifferentPaymentProvider;

  private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
