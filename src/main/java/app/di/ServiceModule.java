/*
 * Builds the playback service's objects for dependency injection. The Service is exposed as a
 * Context and as a lifecycle coroutine scope. An ExoPlayer is built that reads through a
 * SimpleCache with an HTTP upstream. createProgressController bundles that player with the
 * reporting, mapping, quality, audio focus and download helpers into an ExoPlayerWrapper. The two
 * report use case methods take no input and return objects from MediaReportUseCases.
 */
package app.di;

import android.app.Service;
import android.content.Context;

import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleService;

import app.cast.playback.AudioFocusController;
import app.cast.playback.ExoPlayerWrapper;
import app.cast.playback.MediaPlaybackMapper;
import app.cast.playback.PlaybackProgressReporter;
import app.cast.playback.QualityLimiter;

import app.offline.endoverlay.OfflineDownloadController;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import app.media.usecase.SendMediaProgressTimeUseCase;
import app.media.usecase.SendMediaFinishedUseCase;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ServiceModule {

    /**
     * Returns the Service itself; no wrapper or application context is put in its place.
     */
    public final Context provideServiceContext(Service service) {
        Intrinsics.checkNotNullParameter(service, "service");
        return service;
    }

    /**
     * Checks both arguments for null before building anything; a new player and data source
     * factory are created on every call.
     */
    public final ExoPlayer createExoPlayer(Service service, SimpleCache simpleCache) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(simpleCache, "simpleCache");

        // Reads are served from simpleCache when present and otherwise fetched through
        // DefaultHttpDataSource. A null cache write sink factory makes CacheDataSource read-only,
        // so fetched data is not written back into the cache.
        CacheDataSource.Factory factory = new CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory())
            .setCacheWriteDataSinkFactory(null);

        Intrinsics.checkNotNullExpressionValue(factory, "setCacheWriteDataSinkFactory(...)");

        // Seek back and seek forward each move 10_000 ms, that is 10 seconds. The media source
        // factory routes all loading through the cache factory built above.
        ExoPlayer exoPlayer = new ExoPlayer.Builder(service)
            .setSeekBackIncrementMs(10_000L)
            .setSeekForwardIncrementMs(10_000L)
            .setMediaSourceFactory(new DefaultMediaSourceFactory(factory))
            .build();

        Intrinsics.checkNotNullExpressionValue(exoPlayer, "build(...)");
        return exoPlayer;
    }

    /**
     * Coroutines started in the returned scope are cancelled when the service's lifecycle is
     * destroyed.
     */
    public final CoroutineScope provideServiceLifecycleScope(Service service) {
        Intrinsics.checkNotNullParameter(service, "service");
        // The service must also be a LifecycleService; any other Service throws ClassCastException here.
        return LifecycleKt.getCoroutineScope(((LifecycleService) service).getLifecycle());
    }

    /**
     * Returns MediaReportUseCases.progress(); DownloadIndexProvider exposes it as
     * SendMediaProgressTimeUseCase.
     */
    public final SendMediaProgressTimeUseCase provideDownloadIndex() {
        return MediaReportUseCases.progress();
    }

    /**
     * Returns MediaReportUseCases.finished(), the SendMediaFinishedUseCase used for finished-media
     * reports.
     */
    public final SendMediaFinishedUseCase provideDownloadManager() {
        return MediaReportUseCases.finished();
    }

    /**
     * Passes exoDownloader before coroutineScope to the ExoPlayerWrapper constructor, the reverse
     * of this method's parameter order; keep both orders in mind when either signature changes.
     */
    public final ExoPlayerWrapper createProgressController(
            Service service,
            ExoPlayer exoPlayer,
            PlaybackProgressReporter progressSaver,
            MediaPlaybackMapper mediaDataMapper,
            QualityLimiter videoQualityLimiter,
            AudioFocusController audioFocusRequester,
            CoroutineScope coroutineScope,
            OfflineDownloadController exoDownloader
    ) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(exoPlayer, "exoPlayer");
        Intrinsics.checkNotNullParameter(progressSaver, "progressSaver");
        Intrinsics.checkNotNullParameter(mediaDataMapper, "mediaDataMapper");
        Intrinsics.checkNotNullParameter(videoQualityLimiter, "videoQualityLimiter");
        Intrinsics.checkNotNullParameter(audioFocusRequester, "audioFocusRequester");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(exoDownloader, "exoDownloader");

        return new ExoPlayerWrapper(
            service,
            exoPlayer,
            progressSaver,
            mediaDataMapper,
            videoQualityLimiter,
            audioFocusRequester,
            exoDownloader,
            coroutineScope
        );
    }

}
