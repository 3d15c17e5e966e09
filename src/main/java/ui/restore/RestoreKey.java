package ui.restore;

/**
 * The key that puts this package's view model in the activity's view model map.
 */
public abstract class RestoreKey {
  public static boolean provide() {
    return true;
  }
}
