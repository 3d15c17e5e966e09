package app.base;

import app.common.ui.BaseActivity;

import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch;

/**
 * Sets the version kill switch that every BaseActivity screen checks.
 */
public final class BaseActivityInjector {
  private BaseActivityInjector() {
  }

  public static void injectKillSwitchChecker(BaseActivity<?> instance, AppVersionKillSwitch supportedVersionChecker) {
    instance.supportedVersionChecker = supportedVersionChecker;
  }
}
