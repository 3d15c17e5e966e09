package app.di;

import app.mediapost.AspectRatioController;
import app.mediapost.ViewsContainer;

import td.O_2;

public abstract class SessionProvider implements Ab.d_2 {
    public static AspectRatioController provideSession(PlayerUiModule module, ViewsContainer views, O_2 scope) {
        // createMediaPostUiUpdater builds this from the views and scope, cast to
        // AspectRatioController.
        return (AspectRatioController) Ab.c_2.d(module.createMediaPostUiUpdater(views, scope));
    }
}
