package app.emoji;

/**
 * The key that puts this package's view model in the activity's view model map.
 */
public abstract class TrackingKey {
  public static boolean provide() {
    return true;
  }
}
