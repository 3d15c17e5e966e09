/*
 * Creates a PlaybackServiceConnector from a Context through the module's
 * createPlayerServiceBinder, rejecting null. AppModule.provideServiceBinder builds the same type
 * directly with its constructor.
 */
package app.di;

import android.content.Context;

import com.ixlator.wla.android.video.service.PlaybackServiceConnector;

public abstract class ServiceBinderProvider implements dagger.internal.Provider {
    public static PlaybackServiceConnector provideServiceBinder(PlayerUiModule module, Context context) {
        return (PlaybackServiceConnector) dagger.internal.Preconditions.checkNotNullFromProvides(module.createPlayerServiceBinder(context));
    }
}
