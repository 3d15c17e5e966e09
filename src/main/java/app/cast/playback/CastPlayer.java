package app.cast.playback;

import W7.G_2;

import Z6.s_2;
import Z6.y_2;

import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import b8.E_2;

import com.google.android.exoplayer2.H0_2;
import com.google.android.exoplayer2.I0_2;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Y_2;
import com.google.android.exoplayer2.Z_2;
import com.google.android.exoplayer2.w0_2;
import com.google.android.exoplayer2.x0_2;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.w_2;

import app.cast.playback2.Player;
import app.cast.playback2.PlayerDefaults;
import app.media.model.MediaSource;
import app.media.model.PlaybackData;
import app.util.MediaItemKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Player backed by a cast session. Most calls forward to castPlayer, while the ended state,
 * subtitles and the device name are read from the session reached through castContext.
 */
public final class CastPlayer implements Player, x0_2 {
    private final com.google.android.gms.cast.framework.b_2 castContext;
    private final s_2 castPlayer;

    private Y_2 currentMediaItem;
    private final MediaPlaybackMapper mediaDataMapper;

    private G_2 mediaMetadata;

    private W7.m_2 trackSelector;
    /**
     * getPlaybackSpeeds returns this array without copying it, so every caller shares it.
     */
    private final float[] playbackSpeeds = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    private boolean audioOnly = false;
    private boolean subtitlesEnabled = false;

    /**
     * castContext is not checked and may be null. Every session-based method then returns null or
     * does nothing.
     */
    public CastPlayer(s_2 castPlayer, com.google.android.gms.cast.framework.b_2 castContext, MediaPlaybackMapper mediaDataMapper) {
        Intrinsics.checkNotNullParameter(castPlayer, "castPlayer");
        Intrinsics.checkNotNullParameter(mediaDataMapper, "mediaDataMapper");
        this.castPlayer = castPlayer;
        this.castContext = castContext;
        this.mediaDataMapper = mediaDataMapper;
    }

    /**
     * Walks from the context to the session manager, session, remote client and media status. A
     * null at any step yields null instead of an id.
     */
    private final Integer getCurrentItemId() {
        com.google.android.gms.cast.h_2 mediaStatus;
        com.google.android.gms.cast.framework.media.i_2 remoteMediaClient;
        w_2 sessionManager;
        com.google.android.gms.cast.framework.e_2 castSession;
        com.google.android.gms.cast.framework.b_2 context = this.castContext;
        if (context != null && (sessionManager = context.d()) != null && (castSession = sessionManager.c()) != null && (remoteMediaClient = castSession.q()) != null && (mediaStatus = remoteMediaClient.j()) != null) {
            return Integer.valueOf(mediaStatus.Y());
        }
        return null;
    }

    @Override
    public String getCastDeviceName() {
        com.google.android.gms.cast.framework.b_2 context = this.castContext;
        if (context == null) {
            return null;
        }
        w_2 sessionManager = context.d();
        if (sessionManager != null) {
            com.google.android.gms.cast.framework.e_2 castSession = sessionManager.c();
            if (castSession != null) {
                CastDevice castDevice = castSession.p();
                if (castDevice != null) {
                    return castDevice.V();
                }
            }
        }
        return null;
    }

    @Override
    public void B0() {
        this.castPlayer.B0();
    }

    @Override
    public W7.m_2 getTrackSelector() {
        return this.trackSelector;
    }

    @Override
    public int G() {
        return this.castPlayer.G();
    }

    @Override
    public long H() {
        return this.castPlayer.H();
    }

    @Override
    public void I0(boolean value) {
        this.castPlayer.I0(value);
    }

    @Override
    public long J0() {
        return this.castPlayer.J0();
    }

    @Override
    public long K0() {
        return this.castPlayer.K0();
    }

    @Override
    public long L() {
        return this.castPlayer.L();
    }

    @Override
    public void L0(x0_2.d_2 listener) {
        Intrinsics.checkNotNullParameter(listener, "p0");
        this.castPlayer.L0(listener);
    }

    @Override
    public long M0() {
        return this.castPlayer.M0();
    }

    @Override
    public boolean N0() {
        return this.castPlayer.N0();
    }

    @Override
    public I0_2 O0() {
        return this.castPlayer.O0();
    }

    @Override
    public boolean P() {
        return this.castPlayer.P();
    }

    @Override
    public boolean P0() {
        return this.castPlayer.P0();
    }

    @Override
    public boolean Q0() {
        return this.castPlayer.Q0();
    }

    @Override
    public G_2 getMediaMetadata() {
        return this.mediaMetadata;
    }

    @Override
    public long S() {
        return this.castPlayer.S();
    }

    @Override
    public M7.f_2 S0() {
        return this.castPlayer.S0();
    }

    @Override
    public void T(int index, long position) {
        this.castPlayer.T(index, position);
    }

    @Override
    public int T0() {
        return this.castPlayer.T0();
    }

    @Override
    public int U0() {
        return this.castPlayer.U0();
    }

    @Override
    public void setSubtitlesEnabled(boolean enabled) {
        com.google.android.gms.cast.framework.media.i_2 remoteMediaClient;
        com.google.android.gms.cast.h_2 mediaStatus;
        MediaInfo mediaInfo;
        List<MediaTrack> tracks;
        Object item;
        com.google.android.gms.cast.framework.b_2 context = this.castContext;
        w_2 sessionManager = context != null ? context.d() : null;
        com.google.android.gms.cast.framework.e_2 castSession = sessionManager != null ? sessionManager.c() : null;
        remoteMediaClient = castSession != null ? castSession.q() : null;
        Long trackId = null;
        if (enabled) {
            if (remoteMediaClient != null && (mediaStatus = remoteMediaClient.j()) != null && (mediaInfo = mediaStatus.d0()) != null && (tracks = mediaInfo.c0()) != null) {
                // Pick the first text track
                Iterator<MediaTrack> it = tracks.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        item = null;
                        break;
                    } else {
                        item = it.next();
                        if (((MediaTrack) item).a0() == 1) {
                            break;
                        }
                    }
                }
                MediaTrack track = (MediaTrack) item;
                if (track != null) {
                    trackId = Long.valueOf(track.V());
                }
            }
            // trackId is only set inside the branch that already required remoteMediaClient to be
            // non-null, so this call never runs on a null client.
            if (trackId != null) {
                remoteMediaClient.M(new long[]{trackId.longValue()});
                return;
            }
            return;
        }
        if (remoteMediaClient != null) {
            remoteMediaClient.M(new long[0]);
        }
    }

    @Override
    public boolean V0(int command) {
        return this.castPlayer.V0(command);
    }

    @Override
    public boolean W() {
        return this.castPlayer.W();
    }

    @Override
    public float[] getPlaybackSpeeds() {
        return this.playbackSpeeds;
    }

    @Override
    public void X() {
        this.castPlayer.X();
    }

    @Override
    public Y_2 Y() {
        return this.castPlayer.Y();
    }

    @Override
    public void Z(boolean enabled) {
        this.castPlayer.Z(enabled);
    }

    @Override
    public boolean isDefaultState() {
        return PlayerDefaults.isDefaultState(this);
    }

    @Override
    public void b() {
        this.castPlayer.b();
    }

    @Override
    public int d() {
        // An idle cast player whose status reports one of these codes counts as ended
        return (this.castPlayer.d() != 1 || !kotlin.collections.CollectionsKt.contains((Iterable) kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 2, 4, 3}), getCurrentItemId())) ? this.castPlayer.d() : 4;
    }

    @Override
    public void e() {
        this.castPlayer.e();
    }

    @Override
    public void e1(SurfaceView surfaceView) {
        this.castPlayer.e1(surfaceView);
    }

    @Override
    public boolean f1() {
        return this.castPlayer.f1();
    }

    @Override
    public void g() {
        I0(true);
        // Restart the last item once playback has ended
        if (d() == 4 && this.currentMediaItem != null) {
            X();
            r0(this.currentMediaItem, 0L);
        }
    }

    @Override
    public long g0() {
        return this.castPlayer.g0();
    }

    @Override
    public int g1() {
        return this.castPlayer.g1();
    }

    @Override
    public void h(int value) {
        this.castPlayer.h(value);
    }

    @Override
    public int h0() {
        return this.castPlayer.h0();
    }

    @Override
    public H0_2 h1() {
        return this.castPlayer.h1();
    }

    @Override
    public w0_2 i() {
        return this.castPlayer.i();
    }

    @Override
    public void i0(TextureView textureView) {
        this.castPlayer.i0(textureView);
    }

    @Override
    public Looper i1() {
        return this.castPlayer.i1();
    }

    @Override
    public void j(w0_2 listener) {
        Intrinsics.checkNotNullParameter(listener, "p0");
        this.castPlayer.j(listener);
    }

    @Override
    public E_2 j0() {
        return this.castPlayer.j0();
    }

    @Override
    public void j1(G_2 mediaMetadata) {
        Intrinsics.checkNotNullParameter(mediaMetadata, "p0");
        this.castPlayer.j1(mediaMetadata);
    }

    public final void bind(y_2 mediaItem) {
        this.castPlayer.W1(mediaItem);
    }

    @Override
    public void k0(x0_2.d_2 listener) {
        Intrinsics.checkNotNullParameter(listener, "p0");
        this.castPlayer.k0(listener);
    }

    @Override
    public boolean k1() {
        return this.castPlayer.k1();
    }

    @Override
    public G_2 l1() {
        return this.castPlayer.l1();
    }

    @Override
    public void m0() {
        this.castPlayer.m0();
    }

    @Override
    public long m1() {
        return this.castPlayer.m1();
    }

    @Override
    public boolean o0() {
        return this.castPlayer.o0();
    }

    @Override
    public void o1() {
        this.castPlayer.o1();
    }

    @Override
    public int p0() {
        return this.castPlayer.p0();
    }

    @Override
    public void p1() {
        this.castPlayer.p1();
    }

    @Override
    public void q0(SurfaceView surfaceView) {
        this.castPlayer.q0(surfaceView);
    }

    @Override
    public void q1(TextureView textureView) {
        this.castPlayer.q1(textureView);
    }

    @Override
    public void r0(Y_2 mediaItem, long position) {
        Intrinsics.checkNotNullParameter(mediaItem, "p0");
        this.castPlayer.r0(mediaItem, position);
    }

    @Override
    public boolean isSubtitlesEnabled() {
        return this.subtitlesEnabled;
    }

    @Override
    public void s1() {
        this.castPlayer.s1();
    }

    @Override
    public void stop() {
        this.castPlayer.stop();
    }

    @Override
    public void t(long position) {
        this.castPlayer.t(position);
    }

    @Override
    public Z_2 u1() {
        return this.castPlayer.u1();
    }

    @Override
    public boolean isAudioOnly() {
        return this.audioOnly;
    }

    @Override
    public PlaybackException w() {
        return this.castPlayer.w();
    }

    @Override
    public long w1() {
        return this.castPlayer.w1();
    }

    @Override
    public boolean x1() {
        return this.castPlayer.x1();
    }

    @Override
    public void load(PlaybackData playbackData, long startTime) {
        Intrinsics.checkNotNullParameter(playbackData, "playbackData");
        I0(true);
        Y_2.c_2 mediaItemBuilder = new Y_2.c_2().l(playbackData.getMediaUrl());
        Z_2.b_2 metadataBuilder = new Z_2.b_2().Q(Uri.parse(playbackData.getThumbnailUrl()));
        // Only online sources carry source data to merge into the metadata.
        if (playbackData.getMediaSource() instanceof MediaSource.OnlineMedia) {
            metadataBuilder = MediaItemKt.applySourceData(metadataBuilder, ((MediaSource.OnlineMedia) playbackData.getMediaSource()).getSourceData());
        }
        Y_2 mediaItem = mediaItemBuilder.f(metadataBuilder.m0(playbackData.getTitle()).H()).j(this.mediaDataMapper.toMediaItem(playbackData)).g("application/x-mpegURL").a();
        Intrinsics.checkNotNullExpressionValue(mediaItem, "build(...)");
        // Stored before playback starts so that g() can replay this item from position 0 after it
        // ends.
        this.currentMediaItem = mediaItem;
        r0(mediaItem, startTime);
    }
}
