package app.di;

import android.app.Activity;

import app.mediapost.VideoFullScreenProvider;

public abstract class ActivityStateProvider implements dagger.internal.Provider {
    public static VideoFullScreenProvider provideActivityState(PlayerUiModule module, Activity activity) {
        // Hands the module's toMediaPostHost result to dagger.internal.Preconditions.checkNotNullFromProvides and casts it to
        // VideoFullScreenProvider.
        return (VideoFullScreenProvider) dagger.internal.Preconditions.checkNotNullFromProvides(module.toMediaPostHost(activity));
    }
}
