package app.cast.playback;

import app.core.AppConfig;
import app.media.model.MediaType;
import app.media.model.PlaybackData;

import id.t_2;

import kotlin.NoWhenBranchMatchedException;

import lb.c_2;
import lb.d_2;
import lb.e_2;
import lb.f_2;
import lb.g_2;

/**
 * Maps one PlaybackData to cast custom data and to analytics builders. Every path that maps the
 * media type rejects VideoEmbed.
 */
public final class MediaPlaybackMapper {
    private final c_2 buildMetadata(PlaybackData playbackData) {
        c_2 mediaMetadataBuilder = new c_2();
        mediaMetadataBuilder.n(playbackData.getTierId());
        mediaMetadataBuilder.o(playbackData.getUserName());
        mediaMetadataBuilder.p(playbackData.getCreatorName());
        mediaMetadataBuilder.q(playbackData.getTagsIds());
        return mediaMetadataBuilder;
    }

    private final e_2 buildStreamInfo(PlaybackData playbackData) {
        e_2 mediaInfoBuilder = new e_2();
        mediaInfoBuilder.s(playbackData.getEnvKey());
        mediaInfoBuilder.u(toPlatformType(playbackData.getType()));
        // This is the process-wide time from SessionClock, not the time this item started.
        // toMediaItem puts the same value in MuxData.
        mediaInfoBuilder.t(SessionClock.getStartTimeMillis());
        mediaInfoBuilder.v(String.valueOf(playbackData.getCreatorId()));
        mediaInfoBuilder.w(String.valueOf(playbackData.getUserId()));
        return mediaInfoBuilder;
    }

    private final f_2 buildAnalyticsEvent(PlaybackData playbackData) {
        f_2 analyticsEventBuilder = new f_2();
        analyticsEventBuilder.w(String.valueOf(playbackData.getPostId()));
        analyticsEventBuilder.A(playbackData.getTitle());
        analyticsEventBuilder.x(playbackData.getSeriesIds());
        analyticsEventBuilder.y(playbackData.getMediaUrl());
        // Fixed stream type. toMediaItem passes the same "on-demand" string, so both reporting
        // paths agree.
        analyticsEventBuilder.z("on-demand");
        return analyticsEventBuilder;
    }

    /**
     * Only Video and Audio map. VideoEmbed throws IllegalArgumentException, and any other value
     * throws from the default branch.
     */
    private final String toPlatformType(MediaType type) {
        switch (type) {
            case Video:
                return "Video_Android";
            case Audio:
                return "Audio_Android";
            case VideoEmbed:
                throw new IllegalArgumentException("VideoEmbed is not supported");
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Example: Video, post 42, modifier "abc" gives the configured domain +
     * /supporters/api/v1/media_catalog/posts/videos/42/watch_times/supporters/abc. Audio uses
     * audios/.../play_times.
     */
    private final String buildWatchTimesUrl(String postId, String modifier, MediaType type) {
        switch (type) {
            case Video:
                return "https://" + AppConfig.INSTANCE.getDomain() + "/supporters/api/v1/media_catalog/posts/videos/" + postId + "/watch_times/supporters/" + modifier;
            case Audio:
                return "https://" + AppConfig.INSTANCE.getDomain() + "/supporters/api/v1/media_catalog/posts/audios/" + postId + "/play_times/supporters/" + modifier;
            case VideoEmbed:
                throw new IllegalArgumentException("VideoEmbed is not supported");
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final MediaItemCustomData toMediaItem(PlaybackData playbackData) {
        t_2.h(playbackData, "playbackData");
        String postIdText = String.valueOf(playbackData.getPostId());
        String supporterSuffix = playbackData.getSupporterPrefixIdSuffix();
        // A null suffix becomes "", so the URL then ends in "supporters/". This call runs first,
        // so VideoEmbed throws before anything is built.
        String watchTimesUrl = buildWatchTimesUrl(postIdText, supporterSuffix == null ? "" : supporterSuffix, playbackData.getType());
        int currentTime = playbackData.getCurrentTime();
        String envKey = playbackData.getEnvKey();
        String postId = String.valueOf(playbackData.getPostId());
        String title = playbackData.getTitle();
        String seriesIds = playbackData.getSeriesIds();
        // Null series ids become "" for MuxData.
        if (seriesIds == null) {
            seriesIds = "";
        }
        // The save flag is always true here, and the current playback time becomes the watch time
        // value.
        return new MediaItemCustomData(new ChromecastReceiverData(watchTimesUrl, currentTime, true, new MuxData(envKey, postId, title, seriesIds, String.valueOf(playbackData.getUserId()), toPlatformType(playbackData.getType()), String.valueOf(playbackData.getCreatorId()), SessionClock.getStartTimeMillis(), "on-demand", playbackData.getTierId(), playbackData.getUserName(), playbackData.getCreatorName(), playbackData.getTagsIds())));
    }

    public final d_2 toPlaybackRequest(PlaybackData playbackData) {
        t_2.h(playbackData, "playbackData");
        return new d_2(buildStreamInfo(playbackData), buildAnalyticsEvent(playbackData), new g_2(), buildMetadata(playbackData));
    }

    public final String playbackPlatformType(PlaybackData playbackData) {
        t_2.h(playbackData, "playbackData");
        return toPlatformType(playbackData.getType());
    }

    public final f_2 toAnalyticsEvent(PlaybackData playbackData) {
        t_2.h(playbackData, "playbackData");
        return buildAnalyticsEvent(playbackData);
    }
}
