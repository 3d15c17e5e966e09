/*
 * Asks the module's toMediaTypeFlowProvider for a PlayerProvider for the activity. A null result
 * throws a NullPointerException, so it never reaches the graph.
 */
package app.di;

import android.app.Activity;

import app.video.PlayerProvider;

public abstract class ActivityPlayerProvider implements dagger.internal.Provider {
    public static PlayerProvider provideActivityPlayer(PlayerUiModule module, Activity activity) {
        return (PlayerProvider) dagger.internal.Preconditions.checkNotNullFromProvides(module.toMediaTypeFlowProvider(activity));
    }
}
