package app.offline.ui;

public abstract class DownloadsOfflineEnabled {
   /**
    * Always true, so a check on it never disables the offline path.
    */
   public static boolean isEnabled() {
      return true;
   }
}
