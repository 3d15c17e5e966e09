package app.cast.playback;

import R6.T_2;
import R6.d0_2;

import kotlin.collections.CollectionsKt;

import W7.B_2;
import W7.E_2;
import W7.G_2;
import W7.J_2;

import analytics.events.FirebaseLogger;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.TextureView;

import app.cast.playback2.Player;
import app.cast.playback2.PlayerDefaults;

import app.flow.FlowCombiner;

import app.media.model.MediaSource;
import app.media.model.MediaType;
import app.media.model.PlaybackData;

import app.offline.endoverlay.OfflineDownloadController;

import app.overlay.OverlayController;
import app.overlay.OverlayView;

import app.tracking.AnalyticsEventBuilder;
import app.tracking.PlaybackRequest;

import app.util.MediaItemKt;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.H0_2;
import com.google.android.exoplayer2.I0_2;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Y_2;
import com.google.android.exoplayer2.Z_2;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.w0_2;
import com.google.android.exoplayer2.x0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import z7.x_2;
import z7.z_2;

/*
 * Wraps an ExoPlayer instance: player calls are delegated to it, while loading media,
 * the overlay, audio focus and progress saving are handled here.
 */
public final class ExoPlayerWrapper implements Player, x0_2.d_2, com.google.android.exoplayer2.k_2 {
    /**
     * Set when n0 reports state 4 and cleared only by G1(true). While it is set, g() seeks to 0
     * before playing.
     */
    private boolean playbackEnded;
    private PlaybackData playbackData;
    private OverlayView overlay;
    private String mediaTag;
    private final Context context;
    private final com.google.android.exoplayer2.k_2 player;
    private final PlaybackProgressReporter progressSaver;
    private final MediaPlaybackMapper mediaDataMapper;
    private final QualityLimiter videoQualityLimiter;
    private final AudioFocusController audioFocusRequester;
    private final OfflineDownloadController exoDownloader;
    private final boolean alwaysSeekable;
    private final boolean alwaysPlayable;
    private final float[] playbackSpeeds;
    private final G_2 trackParams;
    private final MutableSharedFlow events;
    private final SharedFlow eventFlow;

    public ExoPlayerWrapper(Context context, com.google.android.exoplayer2.k_2 exoPlayer, PlaybackProgressReporter progressSaver, MediaPlaybackMapper mediaDataMapper, QualityLimiter videoQualityLimiter, AudioFocusController audioFocusRequester, OfflineDownloadController exoDownloader, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(exoPlayer, "exoPlayer");
        Intrinsics.checkNotNullParameter(progressSaver, "progressSaver");
        Intrinsics.checkNotNullParameter(mediaDataMapper, "mediaDataMapper");
        Intrinsics.checkNotNullParameter(videoQualityLimiter, "videoQualityLimiter");
        Intrinsics.checkNotNullParameter(audioFocusRequester, "audioFocusRequester");
        Intrinsics.checkNotNullParameter(exoDownloader, "exoDownloader");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.context = context;
        this.player = exoPlayer;
        this.progressSaver = progressSaver;
        this.mediaDataMapper = mediaDataMapper;
        this.videoQualityLimiter = videoQualityLimiter;
        this.audioFocusRequester = audioFocusRequester;
        this.exoDownloader = exoDownloader;
        // Both flags are fixed to true for every instance.
        this.alwaysSeekable = true;
        this.alwaysPlayable = true;
        // getPlaybackSpeeds returns this array itself, so a caller writing into it changes the
        // speeds every later caller sees.
        this.playbackSpeeds = new float[]{0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
        W7.m_2 defaultTrackSelector = getDefaultTrackSelector();
        // Captured once here and never refreshed. It is null when the selector is not a W7.m_2,
        // and then applyLimit in startPlayback changes nothing.
        this.trackParams = defaultTrackSelector != null ? defaultTrackSelector.c() : null;
        this.events = SharedFlowKt.b(0, 1, null, 5, null);
        // e0 emits one kotlin.Unit.INSTANCE into events for every playback error, and getEventFlow exposes it
        // as eventFlow.
        this.eventFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.events);
        progressSaver.attachPlayer(this);
        // Registered here and removed in a(), so n0, G1 and e0 only run between construction and
        // release.
        L0(this);
        c1(2);
        d1(d0_2.e);
        // Calls b() on this player each time the audio focus flow emits
        final class FocusEventHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            FocusEventHandler() {
                super(1);
            }

            public final void onFocusEvent(kotlin.Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ExoPlayerWrapper.this.b();
            }

            @Override
            public Object invoke(Object o) {
                onFocusEvent((kotlin.Unit) o);
                return kotlin.Unit.INSTANCE;
            }
        }
        // The collection runs in the coroutineScope given by the caller.
        FlowCombiner.instance.collectInto(audioFocusRequester.getFocusFlow(), coroutineScope, new FocusEventHandler());
    }

    // Creates the overlay on first use, afterwards only updates its data
    private final void setupOverlay(PlaybackData playbackData) {
        AnalyticsEventBuilder eventBuilder = this.mediaDataMapper.mapAnalyticsEvent(playbackData);
        PlaybackRequest request = this.mediaDataMapper.mapPlaybackRequest(playbackData);
        String contentId = this.mediaDataMapper.mapContentId(playbackData);
        OverlayController overlayController = this.overlay;
        // On reuse only the request and event builder change; contentId and screen size keep their
        // values from the first call.
        if (overlayController != null) {
            overlayController.setPlaybackRequest(request);
            overlayController.setEventBuilder(eventBuilder);
        } else {
            OverlayView overlayView = new OverlayView(this.context, this, contentId, request);
            DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
            overlayView.setScreenSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
            this.overlay = overlayView;
        }
    }

    private final Y_2 buildMediaItem(PlaybackData playbackData) {
        // Downloads are looked up by the media id as a string.
        x7.b_2 download = this.exoDownloader.getDownload(String.valueOf(playbackData.getId()));
        Y_2 mediaItem = null;
        // The offline copy is only used when the download is in state 3
        if (download == null || download.b != 3) {
            download = null;
        }
        if (download != null) {
            DownloadRequest downloadRequest = download.a;
            if (downloadRequest != null) {
                mediaItem = downloadRequest.b();
            }
        }
        // Falls back to the playback URL when there is no download in state 3, or when its request
        // gives no item.
        if (mediaItem == null) {
            mediaItem = Y_2.f(playbackData.getUrl());
            Intrinsics.checkNotNullExpressionValue(mediaItem, "fromUri(...)");
        }
        Y_2.c_2 itemBuilder = mediaItem.c();
        Z_2.b_2 metadataBuilder = new Z_2.b_2().Q(Uri.parse(playbackData.getArtworkUrl()));
        if (playbackData.getType() instanceof MediaType.Adaptive) {
            Intrinsics.checkNotNull(metadataBuilder);
            metadataBuilder = MediaItemKt.applyDetails(metadataBuilder, ((MediaType.Adaptive) playbackData.getType()).getDetails());
        } else {
            Intrinsics.checkNotNull(metadataBuilder);
        }
        // Artwork and title metadata are set on the item whether it came from the download or from
        // the URL.
        Y_2 result = itemBuilder.f(metadataBuilder.m0(playbackData.getTitle()).H()).a();
        Intrinsics.checkNotNullExpressionValue(result, "build(...)");
        return result;
    }

    @Override
    public void A(int value) {
        T_2.w(this, value);
    }

    @Override
    public int A0() {
        return this.player.A0();
    }

    public void startPlayback(PlaybackData playbackData, long startPositionMs) {
        Intrinsics.checkNotNullParameter(playbackData, "playbackData");
        // Stored first, so e0 can log it and g() can request focus for it even if a later step
        // throws.
        this.playbackData = playbackData;
        PlaybackProgressReporter progressSaver = this.progressSaver;
        MediaType type = playbackData.getType();
        int id = playbackData.getId();
        MediaSource source = playbackData.getSource();
        progressSaver.setMediaInfo(new PlaybackProgressReporter.MediaInfo(type, source, id));
        I0(true);
        Y_2 mediaItem = buildMediaItem(playbackData);
        setupOverlay(playbackData);
        r0(mediaItem, startPositionMs);
        MediaType mediaType = playbackData.getType();
        // Adaptive media gets the construction-time parameters, limited to 480 by applyLimit while
        // low quality is on, which replaces a 720 cap left by an earlier Capped item. Other types
        // leave the parameters as they are, so such a cap carries over to them.
        if (mediaType instanceof MediaType.Adaptive) {
            this.videoQualityLimiter.applyLimit(getDefaultTrackSelector(), getTrackSelectionParameter());
        } else if (mediaType instanceof MediaType.Capped) {
            J_2 trackSelector = a0();
            if (trackSelector != null) {
                // Built from the selector's current parameters. Only the 720 bound takes effect,
                // because the other bound is Integer.MAX_VALUE.
                trackSelector.m(trackSelector.c().B().I(Integer.MAX_VALUE, 720).G(true).B());
            }
        }
        // Focus is requested before e() on every start, not only the first one.
        this.audioFocusRequester.requestFocus(playbackData);
        e();
    }

    @Override
    public String getMediaTag() {
        return this.mediaTag;
    }

    @Override
    public void B0() {
        this.player.B0();
    }

    @Override
    public void B1(PlaybackException error) {
        T_2.r(this, error);
    }

    @Override
    public void C(List list) {
        T_2.c(this, list);
    }

    @Override
    public W7.m_2 getDefaultTrackSelector() {
        J_2 trackSelector = a0();
        // Null when there is no selector or it is not a W7.m_2. The subtitle and quality paths
        // then skip their changes.
        return trackSelector instanceof W7.m_2 ? (W7.m_2) trackSelector : null;
    }

    @Override
    public void F0(int value, boolean flag) {
        T_2.e(this, value, flag);
    }

    @Override
    public int G() {
        return this.player.G();
    }

    @Override
    public void G1(boolean flag) {
        if (flag) {
            this.playbackEnded = false;
        }
    }

    @Override
    public long H() {
        return this.player.H();
    }

    @Override
    public void H0(boolean flag, int reason) {
        T_2.s(this, flag, reason);
    }

    @Override
    public void I(w0_2 playbackParameters) {
        T_2.n(this, playbackParameters);
    }

    @Override
    public void I0(boolean flag) {
        this.player.I0(flag);
    }

    @Override
    public long J0() {
        return this.player.J0();
    }

    @Override
    public long K0() {
        return this.player.K0();
    }

    @Override
    public long L() {
        return this.player.L();
    }

    @Override
    public void L0(x0_2.d_2 listener) {
        Intrinsics.checkNotNullParameter(listener, "p0");
        this.player.L0(listener);
    }

    @Override
    public long M0() {
        return this.player.M0();
    }

    @Override
    public void N(x0_2.e_2 oldPosition, x0_2.e_2 newPosition, int reason) {
        T_2.u(this, oldPosition, newPosition, reason);
    }

    @Override
    public boolean N0() {
        return this.player.N0();
    }

    @Override
    public void O(int value) {
        T_2.p(this, value);
    }

    @Override
    public I0_2 O0() {
        return this.player.O0();
    }

    @Override
    public boolean P() {
        return this.player.P();
    }

    @Override
    public boolean P0() {
        return this.player.P0();
    }

    @Override
    public void Q(boolean flag) {
        T_2.i(this, flag);
    }

    @Override
    public boolean Q0() {
        return this.player.Q0();
    }

    @Override
    public void R(int value) {
        T_2.t(this, value);
    }

    @Override
    public G_2 getTrackSelectionParameter() {
        return this.trackParams;
    }

    @Override
    public long S() {
        return this.player.S();
    }

    @Override
    public M7.f_2 S0() {
        return this.player.S0();
    }

    @Override
    public void T(int mediaItemIndex, long positionMs) {
        this.player.T(mediaItemIndex, positionMs);
    }

    @Override
    public int T0() {
        return this.player.T0();
    }

    @Override
    public int U0() {
        return this.player.U0();
    }

    // Enabling selects the first track of the first renderer of type 3; disabling clears the type-3 overrides
    @Override
    public void setSubtitlesEnabled(boolean enabled) {
        J_2 trackSelector = a0();
        G_2 newParameters = null;
        G_2 currentParameters;
        G_2.a_2 builder;
        // Without a selector there is no builder, and nothing is applied at the end.
        if (trackSelector != null && (currentParameters = trackSelector.c()) != null) {
            builder = currentParameters.B();
        } else {
            builder = null;
        }
        if (enabled) {
            B_2 mappingSelector = getDefaultTrackSelector();
            B_2.a_2 trackInfo;
            int rendererCount;
            if (mappingSelector != null && (trackInfo = mappingSelector.o()) != null) {
                rendererCount = trackInfo.d();
            } else {
                rendererCount = 0;
            }
            // Scans renderer indices up to the count from the mapped info. With no mapped info the
            // count is 0 and nothing is selected.
            Iterator iterator = od.j_2.s(0, rendererCount).iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (t1(((Number) candidate).intValue()) != 3);
            Number rendererIndex = (Integer) candidate;
            if (rendererIndex != null) {
                int index = rendererIndex.intValue();
                B_2 selector = getDefaultTrackSelector();
                B_2.a_2 mappedInfo;
                z_2 trackGroups;
                x_2 trackGroup;
                if (selector != null && (mappedInfo = selector.o()) != null && (trackGroups = mappedInfo.f(index)) != null) {
                    // Only the first track group, and track 0 within it, is chosen; no other group
                    // or track is considered.
                    trackGroup = trackGroups.c(0);
                } else {
                    trackGroup = null;
                }
                if (trackGroup != null) {
                    E_2 selectionOverride = new E_2(trackGroup, CollectionsKt.listOf(0));
                    if (builder != null) {
                        builder.A(selectionOverride);
                    }
                }
            }
        } else if (builder != null) {
            builder.C(3);
        }
        J_2 currentSelector = a0();
        if (currentSelector != null) {
            if (builder != null) {
                newParameters = builder.B();
            }
            if (newParameters == null) {
                // Nothing is applied when there is no builder.
                return;
            }
            currentSelector.m(newParameters);
        }
    }

    @Override
    public boolean V0(int command) {
        return this.player.V0(command);
    }

    @Override
    public boolean W() {
        return this.player.W();
    }

    @Override
    public float[] getPlaybackSpeeds() {
        return this.playbackSpeeds;
    }

    @Override
    public void X() {
        this.player.X();
    }

    @Override
    public void X0(G_2 parameters) {
        T_2.B(this, parameters);
    }

    @Override
    public Y_2 Y() {
        return this.player.Y();
    }

    @Override
    public void Y0() {
        T_2.v(this);
    }

    @Override
    public void Z(boolean flag) {
        this.player.Z(flag);
    }

    @Override
    public boolean getIsSleepTimerOn() {
        return PlayerDefaults.getIsSleepTimerOn(this);
    }

    @Override
    public void a() {
        // The progress saver and this listener are detached before stop, so callbacks caused by
        // stop and release no longer reach this wrapper. The overlay is released after the player,
        // and focus is abandoned last.
        this.progressSaver.detachPlayer();
        k0(this);
        stop();
        X();
        this.player.a();
        OverlayView overlay = this.overlay;
        if (overlay != null) {
            overlay.release();
        }
        this.audioFocusRequester.abandonFocus();
    }

    @Override
    public J_2 a0() {
        return this.player.a0();
    }

    @Override
    public void a1(Y_2 mediaItem, int reason) {
        T_2.j(this, mediaItem, reason);
    }

    @Override
    public void b() {
        this.player.b();
    }

    @Override
    public void b0(I0_2 tracks) {
        T_2.C(this, tracks);
    }

    @Override
    public void c(boolean flag) {
        T_2.y(this, flag);
    }

    @Override
    public void c1(int value) {
        this.player.c1(value);
    }

    @Override
    public int d() {
        return this.player.d();
    }

    @Override
    public void d0(boolean flag) {
        T_2.g(this, flag);
    }

    @Override
    public void d1(d0_2 seekParameters) {
        this.player.d1(seekParameters);
    }

    @Override
    public void e() {
        this.player.e();
    }

    @Override
    public void e0(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Every error emits once to events and is then logged with playbackData's text. The text
        // is an empty string before any startPlayback.
        this.events.h(kotlin.Unit.INSTANCE);
        FirebaseLogger firebaseLogger = FirebaseLogger.instance;
        PlaybackData playbackData = this.playbackData;
        String description;
        if (playbackData != null) {
            description = playbackData.toString();
        } else {
            description = null;
        }
        firebaseLogger.logError(error, description == null ? "" : description);
    }

    @Override
    public void e1(SurfaceView view) {
        this.player.e1(view);
    }

    @Override
    public void f0(x0_2.b_2 commands) {
        T_2.a(this, commands);
    }

    @Override
    public boolean f1() {
        return this.player.f1();
    }

    @Override
    public void g() {
        if (this.playbackEnded) {
            // Playing after the end restarts from position 0 instead of staying at the end.
            t(0L);
        }
        PlaybackData playbackData = this.playbackData;
        if (playbackData != null) {
            // Focus is requested again on every g() call once media has been started.
            this.audioFocusRequester.requestFocus(playbackData);
        }
        this.player.g();
    }

    @Override
    public long g0() {
        return this.player.g0();
    }

    @Override
    public int g1() {
        return this.player.g1();
    }

    @Override
    public void h(int value) {
        this.player.h(value);
    }

    @Override
    public int h0() {
        return this.player.h0();
    }

    @Override
    public H0_2 h1() {
        return this.player.h1();
    }

    @Override
    public w0_2 i() {
        return this.player.i();
    }

    @Override
    public void i0(TextureView view) {
        this.player.i0(view);
    }

    @Override
    public Looper i1() {
        return this.player.i1();
    }

    @Override
    public void j(w0_2 parameters) {
        Intrinsics.checkNotNullParameter(parameters, "p0");
        this.player.j(parameters);
    }

    @Override
    public b8.E_2 j0() {
        return this.player.j0();
    }

    @Override
    public void j1(G_2 parameters) {
        Intrinsics.checkNotNullParameter(parameters, "p0");
        this.player.j1(parameters);
    }

    @Override
    public void k0(x0_2.d_2 listener) {
        Intrinsics.checkNotNullParameter(listener, "p0");
        this.player.k0(listener);
    }

    @Override
    public boolean k1() {
        return this.player.k1();
    }

    @Override
    public void l0(H0_2 timeline, int reason) {
        T_2.A(this, timeline, reason);
    }

    @Override
    public G_2 l1() {
        return this.player.l1();
    }

    @Override
    public void m(o7.a_2 metadata) {
        T_2.l(this, metadata);
    }

    @Override
    public void m0() {
        this.player.m0();
    }

    @Override
    public long m1() {
        return this.player.m1();
    }

    @Override
    public void n0(int playbackState) {
        // Only state 4 sets the flag; other states leave it, so it stays set until G1(true).
        if (playbackState == 4) {
            this.playbackEnded = true;
        }
    }

    @Override
    public void n1(boolean flag, int reason) {
        T_2.m(this, flag, reason);
    }

    @Override
    public void o(b8.E_2 videoSize) {
        T_2.D(this, videoSize);
    }

    @Override
    public boolean o0() {
        return this.player.o0();
    }

    @Override
    public void o1() {
        this.player.o1();
    }

    @Override
    public int p0() {
        return this.player.p0();
    }

    @Override
    public void p1() {
        this.player.p1();
    }

    @Override
    public void q0(SurfaceView view) {
        this.player.q0(view);
    }

    @Override
    public void q1(TextureView view) {
        this.player.q1(view);
    }

    @Override
    public void r0(Y_2 mediaItem, long startPositionMs) {
        Intrinsics.checkNotNullParameter(mediaItem, "p0");
        this.player.r0(mediaItem, startPositionMs);
    }

    @Override
    public boolean getAlwaysSeekable() {
        return this.alwaysSeekable;
    }

    @Override
    public void s0(com.google.android.exoplayer2.j_2 deviceInfo) {
        T_2.d(this, deviceInfo);
    }

    @Override
    public void s1() {
        this.player.s1();
    }

    @Override
    public void stop() {
        this.player.stop();
    }

    @Override
    public void t(long positionMs) {
        this.player.t(positionMs);
    }

    @Override
    public int t1(int index) {
        return this.player.t1(index);
    }

    @Override
    public void u0(Z_2 mediaMetadata) {
        T_2.k(this, mediaMetadata);
    }

    @Override
    public Z_2 u1() {
        return this.player.u1();
    }

    @Override
    public void v(M7.f_2 cueGroup) {
        T_2.b(this, cueGroup);
    }

    @Override
    public boolean getAlwaysPlayable() {
        return this.alwaysPlayable;
    }

    @Override
    public void v1(int width, int height) {
        T_2.z(this, width, height);
    }

    @Override
    public ExoPlaybackException w() {
        return this.player.w();
    }

    @Override
    public void w0(boolean flag) {
        T_2.x(this, flag);
    }

    @Override
    public long w1() {
        return this.player.w1();
    }

    @Override
    public void x0(S6.c_2 audioAttributes) {
        Intrinsics.checkNotNullParameter(audioAttributes, "p0");
        this.player.x0(audioAttributes);
    }

    @Override
    public boolean x1() {
        return this.player.x1();
    }

    @Override
    public void y0(x0_2 eventPlayer, x0_2.c_2 playerEvents) {
        T_2.f(this, eventPlayer, playerEvents);
    }

    public final SharedFlow getEventFlow() {
        return this.eventFlow;
    }
}
