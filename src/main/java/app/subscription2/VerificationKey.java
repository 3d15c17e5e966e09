package app.subscription2;

/**
 * The key that puts this package's view model in the activity's view model map.
 */
public abstract class VerificationKey {
  public static boolean provide() {
    return true;
  }
}
