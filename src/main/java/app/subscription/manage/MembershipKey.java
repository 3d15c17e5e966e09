package app.subscription.manage;

/**
 * The key that puts this package's view model in the activity's view model map.
 */
public abstract class MembershipKey {
  public static boolean provide() {
    return true;
  }
}
