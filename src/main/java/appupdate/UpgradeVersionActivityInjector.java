package appupdate;

import com.ixlator.wla.android.common.killswitch.UpgradeVersionActivity;

/**
 * Entry point that the activity component implements to inject UpgradeVersionActivity.
 */
public interface UpgradeVersionActivityInjector {
    void inject(UpgradeVersionActivity activity);
}
