package app.di;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

public abstract class LifecycleProvider2 implements Ab.d_2 {
    public static Lifecycle provideLifecycle(PlayerUiModule module, ComponentActivity componentActivity) {
        // Takes the lifecycle of the given ComponentActivity from the module, not the process
        // lifecycle.
        return (Lifecycle) Ab.c_2.d(module.provideLifecycle(componentActivity));
    }
}
