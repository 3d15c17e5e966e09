/*
 * Gets MediaPostViews from a ViewsContainer through the module's provideMediaPostViews. A null
 * result throws a NullPointerException.
 */
package app.di;

import app.mediapost.MediaPostViews;
import app.mediapost.ViewsContainer;

public abstract class ControlStateProvider implements dagger.internal.Provider {
    public static MediaPostViews provideControlState(PlayerUiModule module, ViewsContainer views) {
        return (MediaPostViews) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMediaPostViews(views));
    }
}
