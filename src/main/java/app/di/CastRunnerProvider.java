package app.di;

import android.app.Activity;

import app.mediapost.ViewsContainer;

public abstract class CastRunnerProvider implements Ab.d_2 {
    public static ViewsContainer provideCastRunner(PlayerUiModule module, Activity activity) {
        // Returns the activity's ViewsContainer from toMediaPostViewProvider, despite the method
        // name.
        return (ViewsContainer) Ab.c_2.d(module.toMediaPostViewProvider(activity));
    }
}
