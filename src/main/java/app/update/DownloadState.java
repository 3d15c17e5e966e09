/*
 * Describes an update download as one of seven states. Six are stateless singletons compared by
 * identity; Downloading carries a percentage and compares by that value.
 */
package app.update;

/** Sealed wrapper around Play Core's [InstallState] status codes. */
public interface DownloadState {
  final class Unknown implements DownloadState {
    public static final Unknown INSTANCE = new Unknown();

    private Unknown() {}
  }
  final class Downloaded implements DownloadState {
    public static final Downloaded INSTANCE = new Downloaded();

    private Downloaded() {}
  }
  /**
   * The only state with data; a new instance is created for each progress update, so compare
   * instances with equals, not ==.
   */
  final class Downloading implements DownloadState {
    /**
     * Whole percent from percentOf, 0 when the total size is zero; the constructor itself accepts
     * any int.
     */
    private final int percentage;

    public Downloading(int percentage) {
      this.percentage = percentage;
    }

    public final int getPercentage() {
      return percentage;
    }

    /**
     * Two Downloading values are equal exactly when their percentages match; for example,
     * Downloading(40) equals another Downloading(40).
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Downloading)) return false;
      Downloading that = (Downloading) other;
      return this.percentage == that.percentage;
    }

    @Override
    public int hashCode() {
      // Returns the percentage itself, which is consistent with equals.
      return percentage;
    }

    @Override
    public String toString() {
      return "Downloading(percentage=" + percentage + ")";
    }
  }
  final class Failed implements DownloadState {
    public static final Failed INSTANCE = new Failed();

    private Failed() {}
  }
  final class Installed implements DownloadState {
    public static final Installed INSTANCE = new Installed();

    private Installed() {}
  }
  final class Canceled implements DownloadState {
    public static final Canceled INSTANCE = new Canceled();

    private Canceled() {}
  }
  final class Installing implements DownloadState {
    public static final Installing INSTANCE = new Installing();

    private Installing() {}
  }
}
