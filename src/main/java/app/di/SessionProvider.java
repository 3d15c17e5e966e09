/*
 * Builds an AspectRatioController from the views and coroutine scope through the module's
 * createMediaPostUiUpdater. A null result throws a NullPointerException.
 */
package app.di;

import app.mediapost.AspectRatioController;
import app.mediapost.ViewsContainer;

import kotlinx.coroutines.CoroutineScope;

public abstract class SessionProvider implements dagger.internal.Provider {
    public static AspectRatioController provideSession(PlayerUiModule module, ViewsContainer views, CoroutineScope scope) {
        return (AspectRatioController) dagger.internal.Preconditions.checkNotNullFromProvides(module.createMediaPostUiUpdater(views, scope));
    }
}
