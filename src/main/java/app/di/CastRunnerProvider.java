/*
 * Asks the module's toMediaPostViewProvider for the activity's ViewsContainer. A null result
 * throws a NullPointerException before the cast.
 */
package app.di;

import android.app.Activity;

import app.mediapost.ViewsContainer;

public abstract class CastRunnerProvider implements dagger.internal.Provider {
    public static ViewsContainer provideCastRunner(PlayerUiModule module, Activity activity) {
        return (ViewsContainer) dagger.internal.Preconditions.checkNotNullFromProvides(module.toMediaPostViewProvider(activity));
    }
}
