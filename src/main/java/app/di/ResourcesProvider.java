/*
 * Returns the activity's Resources as given by the module's provideResources. A null result throws
 * a NullPointerException.
 */
package app.di;

import android.app.Activity;
import android.content.res.Resources;

public abstract class ResourcesProvider implements dagger.internal.Provider {
    public static Resources provideResources(PlayerUiModule module, Activity activity) {
        return (Resources) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideResources(activity));
    }
}
