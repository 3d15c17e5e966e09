package app.di;

import android.app.Activity;
import android.content.res.Resources;

public abstract class ResourcesProvider implements Ab.d_2 {
    public static Resources provideResources(PlayerUiModule module, Activity activity) {
        // Returns the activity's Resources as supplied by the module.
        return (Resources) Ab.c_2.d(module.provideResources(activity));
    }
}
