package app.di;

import android.app.Activity;

import app.mediapost.VideoFullScreenProvider;

public abstract class ActivityStateProvider implements Ab.d_2 {
    public static VideoFullScreenProvider provideActivityState(PlayerUiModule module, Activity activity) {
        // Hands the module's toMediaPostHost result to Ab.c_2.d and casts it to
        // VideoFullScreenProvider.
        return (VideoFullScreenProvider) Ab.c_2.d(module.toMediaPostHost(activity));
    }
}
