package app.offline.ui;

public abstract class DownloadsSettingsEnabled {
   /**
    * Always true, so a check on it never disables downloads settings.
    */
   public static boolean isEnabled() {
      return true;
   }
}
