package app.di;

import android.app.Activity;

import app.video.PlayerProvider;

public abstract class ActivityPlayerProvider implements Ab.d_2 {
    public static PlayerProvider provideActivityPlayer(PlayerUiModule module, Activity activity) {
        // Returns the PlayerProvider from toMediaTypeFlowProvider for this activity.
        return (PlayerProvider) Ab.c_2.d(module.toMediaTypeFlowProvider(activity));
    }
}
