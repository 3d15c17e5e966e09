package app.di;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;

public abstract class ActivityHostProvider implements dagger.internal.Provider {
    public static CoroutineScope provideActivityHost(PlayerUiModule module, Activity activity) {
        // Hands the module's createLifecycleScope result for this activity to dagger.internal.Preconditions.checkNotNullFromProvides.
        return (CoroutineScope) dagger.internal.Preconditions.checkNotNullFromProvides(module.createLifecycleScope(activity));
    }
}
