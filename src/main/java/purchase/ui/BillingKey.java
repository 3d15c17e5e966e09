package purchase.ui;

/**
 * The key that puts this package's view model in the activity's view model map.
 */
public abstract class BillingKey {
  public static boolean provide() {
    return true;
  }
}
