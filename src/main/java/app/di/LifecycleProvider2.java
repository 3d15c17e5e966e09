/*
 * Returns the Lifecycle that the module's provideLifecycle gives for the activity, throwing a
 * NullPointerException on null. AppModule's provideLifecycle is different: it returns the
 * process-wide lifecycle.
 */
package app.di;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

public abstract class LifecycleProvider2 implements dagger.internal.Provider {
    public static Lifecycle provideLifecycle(PlayerUiModule module, ComponentActivity componentActivity) {
        return (Lifecycle) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLifecycle(componentActivity));
    }
}
