package app.di;

import android.app.Activity;

import td.O_2;

public abstract class ActivityHostProvider implements Ab.d_2 {
    public static O_2 provideActivityHost(PlayerUiModule module, Activity activity) {
        // Hands the module's createLifecycleScope result for this activity to Ab.c_2.d.
        return (O_2) Ab.c_2.d(module.createLifecycleScope(activity));
    }
}
