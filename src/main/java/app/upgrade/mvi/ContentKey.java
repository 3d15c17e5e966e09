package app.upgrade.mvi;

/**
 * The key that puts this package's view model in the activity's view model map.
 */
public abstract class ContentKey {
  public static boolean provide() {
    return true;
  }
}
