/*
 * Answers the permission check by asking AppOpsManager whether this app's uid and package may use
 * the picture-in-picture op.
 */
package app.device;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import app.ui.PermissionChecker;

/**
 * Tells whether the user lets this activity enter picture-in-picture (Android 8 and later).
 */
public final class ActivityInfo implements PermissionChecker {
  private final Activity activity;

  public ActivityInfo(Activity activity) {
    this.activity = activity;
  }

  @Override
  @SuppressWarnings("deprecation")
  public boolean hasPermission() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return false;
    }
    // A missing service reports false. checkOpNoThrow returns a mode instead of throwing, and only
    // MODE_ALLOWED counts, so ignored, errored or default modes also report false.
    AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
    return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
        Process.myUid(), activity.getPackageName()) == AppOpsManager.MODE_ALLOWED;
  }
}
