package app.di;

import android.content.Context;

import com.ixlator.wla.android.video.service.PlaybackServiceConnector;

public abstract class ServiceBinderProvider implements Ab.d_2 {
    public static PlaybackServiceConnector provideServiceBinder(PlayerUiModule module, Context context) {
        // Builds the connector from the given Context through createPlayerServiceBinder.
        return (PlaybackServiceConnector) Ab.c_2.d(module.createPlayerServiceBinder(context));
    }
}
