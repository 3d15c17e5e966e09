/*
 * isEnabled always returns true, so any check of this flag passes.
 */
package app.offline.ui;

public abstract class DownloadsEmptyEnabled {
   public static boolean isEnabled() {
      return true;
   }
}
