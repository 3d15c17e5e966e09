/*
 * Builds the app-wide playback and casting objects and two preference stores for the dependency
 * graph. Casting is gated in a chain, so each caller must accept null. provideCastContext returns
 * null unless the Casting feature is enabled. provideCastSender returns null without a context.
 * provideMediaDataSource returns null if either is missing. Local playback goes through a
 * PlaybackController that wraps the service connector, and CastPlaybackViewModel combines that
 * controller with casting and the process lifecycle.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.cast.playback.CastPlayer;
import app.cast.playback.CustomDataMediaItemConverter;
import app.cast.playback.MediaPlaybackMapper;
import player.control.PlaybackController;
import app.cast.playback2.CastPlaybackViewModel;
import app.ui.FeatureProvider;

import com.ixlator.wla.android.video.player.switcher.provider.AppCastProvider;
import com.ixlator.wla.android.video.service.PlaybackServiceConnector;
import com.google.android.gms.cast.framework.CastContext;


public final class AppModule {
    public final CastContext provideCastContext(Context context, FeatureProvider featureProvider) {
        // CastContext.getSharedInstance is only called when Casting is enabled, so a disabled
        // feature never touches the cast framework here.
        if (featureProvider.isEnabled(FeatureProvider.Feature.Casting)) {
            return CastContext.getSharedInstance(context);
        }
        return null;
    }

    public final com.google.android.exoplayer2.ext.cast.CastPlayer provideCastSender(CastContext castContext) {
        if (castContext != null) {
            return new com.google.android.exoplayer2.ext.cast.CastPlayer(castContext, new CustomDataMediaItemConverter(null, 1, null));
        }
        return null;
    }

    public final PlaybackController provideInServiceRunner(PlaybackServiceConnector serviceBinder) {
        return new PlaybackController(serviceBinder);
    }

    public final Lifecycle provideLifecycle() {
        return ProcessLifecycleOwner.Companion.get().getLifecycle();
    }

    public final CastPlaybackViewModel provideExoRunner(PlaybackController inServiceExoRunner, AppCastProvider appCastRunner, CastContext castContext, Lifecycle lifecycle) {
        return new CastPlaybackViewModel(inServiceExoRunner, appCastRunner, castContext, lifecycle);
    }

    public final PlaybackServiceConnector provideServiceBinder(Context context) {
        return new PlaybackServiceConnector(context);
    }

    public final SharedPreferences provideSettingsPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. Each store uses its own file name, so settings and
        // offline progress are kept apart.
        SharedPreferences sharedPreferences = context.getSharedPreferences("settings", 0);
        return sharedPreferences;
    }

    public final SharedPreferences provideOfflinePreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("offline_video_progress", 0);
        return sharedPreferences;
    }

    public final CastPlayer provideMediaDataSource(CastContext castContext, com.google.android.exoplayer2.ext.cast.CastPlayer sender, MediaPlaybackMapper mediaDataMapper) {
        // A null context or sender short-circuits to null, for example when Casting is disabled
        // upstream.
        if (castContext == null || sender == null) {
            return null;
        }
        return new CastPlayer(sender, castContext, mediaDataMapper);
    }

}
