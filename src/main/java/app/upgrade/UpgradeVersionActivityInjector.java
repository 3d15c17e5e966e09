/*
 * Gives an UpgradeVersionActivity its GooglePlayUrlGenerator by writing the field directly. The
 * private constructor leaves only the static method to call.
 */
package app.upgrade;

import appupdate.GooglePlayUrlGenerator;

import com.ixlator.wla.android.common.killswitch.UpgradeVersionActivity;

/**
 * Sets the injected field of UpgradeVersionActivity.
 */
public final class UpgradeVersionActivityInjector {
  private UpgradeVersionActivityInjector() {
  }

  public static void injectStoreLauncher(UpgradeVersionActivity instance, GooglePlayUrlGenerator googlePlayUrlGenerator) {
    instance.googlePlayUrlGenerator = googlePlayUrlGenerator;
  }
}
