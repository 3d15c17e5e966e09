package app.di;

import app.mediapost.MediaPostViews;
import app.mediapost.ViewsContainer;

public abstract class ControlStateProvider implements Ab.d_2 {
    public static MediaPostViews provideControlState(PlayerUiModule module, ViewsContainer views) {
        // Wraps the given ViewsContainer through provideMediaPostViews and casts the result to
        // MediaPostViews.
        return (MediaPostViews) Ab.c_2.d(module.provideMediaPostViews(views));
    }
}
