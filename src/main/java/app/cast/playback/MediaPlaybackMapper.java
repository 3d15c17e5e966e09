/*
 * Turns one PlaybackData into the shapes used for casting and playback analytics. toMediaItem
 * builds the cast tag: a watch-times URL, the current time, a save flag of true, and a MuxData
 * carrying the analytics values. toPlaybackRequest and toAnalyticsEvent build Mux SDK customer
 * models from the same data. The private builders share toPlatformType and SessionClock's start
 * time, and each path that maps the media type throws for VideoEmbed.
 */
package app.cast.playback;

import app.core.AppConfig;
import app.media.model.MediaType;
import app.media.model.PlaybackData;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import com.mux.stats.sdk.core.model.CustomData;
import com.mux.stats.sdk.core.model.CustomerData;
import com.mux.stats.sdk.core.model.CustomerPlayerData;
import com.mux.stats.sdk.core.model.CustomerVideoData;
import com.mux.stats.sdk.core.model.CustomerViewData;

public final class MediaPlaybackMapper {
    /**
     * Fills the four custom-data slots in order: tier id, user name, creator name, tag ids.
     * toMediaItem places the same four values at the end of MuxData.
     */
    private final CustomData buildMetadata(PlaybackData playbackData) {
        CustomData mediaMetadataBuilder = new CustomData();
        mediaMetadataBuilder.setCustomData1(playbackData.getTierId());
        mediaMetadataBuilder.setCustomData2(playbackData.getUserName());
        mediaMetadataBuilder.setCustomData3(playbackData.getCreatorName());
        mediaMetadataBuilder.setCustomData4(playbackData.getTagsIds());
        return mediaMetadataBuilder;
    }

    /**
     * The player init time comes from SessionClock's static start time, so every call in one
     * process reports the same value. Ids are turned into text with String.valueOf.
     */
    private final CustomerPlayerData buildStreamInfo(PlaybackData playbackData) {
        CustomerPlayerData mediaInfoBuilder = new CustomerPlayerData();
        mediaInfoBuilder.setEnvironmentKey(playbackData.getEnvKey());
        mediaInfoBuilder.setPlayerName(toPlatformType(playbackData.getType()));
        mediaInfoBuilder.setPlayerInitTime(SessionClock.getStartTimeMillis());
        mediaInfoBuilder.setSubPropertyId(String.valueOf(playbackData.getCreatorId()));
        mediaInfoBuilder.setViewerUserId(String.valueOf(playbackData.getUserId()));
        return mediaInfoBuilder;
    }

    private final CustomerVideoData buildAnalyticsEvent(PlaybackData playbackData) {
        CustomerVideoData analyticsEventBuilder = new CustomerVideoData();
        analyticsEventBuilder.setVideoId(String.valueOf(playbackData.getPostId()));
        analyticsEventBuilder.setVideoTitle(playbackData.getTitle());
        analyticsEventBuilder.setVideoSeries(playbackData.getSeriesIds());
        analyticsEventBuilder.setVideoSourceUrl(playbackData.getMediaUrl());
        // The stream type is a fixed literal; toMediaItem passes the same literal into MuxData.
        analyticsEventBuilder.setVideoStreamType("on-demand");
        return analyticsEventBuilder;
    }

    /**
     * Video and Audio map to their platform labels. VideoEmbed throws IllegalArgumentException,
     * and the default branch throws for any constant not listed.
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
     * Example: postId 42, modifier abc and type Video give the domain followed by the videos path
     * ending in videos/42/watch_times/supporters/abc. For Audio the segments become audios and
     * play_times.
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
        Intrinsics.checkNotNullParameter(playbackData, "playbackData");
        String postIdText = String.valueOf(playbackData.getPostId());
        String supporterSuffix = playbackData.getSupporterPrefixIdSuffix();
        // A null supporter suffix becomes an empty modifier, so the URL then ends with supporters/
        // and nothing after it.
        String watchTimesUrl = buildWatchTimesUrl(postIdText, supporterSuffix == null ? "" : supporterSuffix, playbackData.getType());
        int currentTime = playbackData.getCurrentTime();
        String envKey = playbackData.getEnvKey();
        String postId = String.valueOf(playbackData.getPostId());
        String title = playbackData.getTitle();
        String seriesIds = playbackData.getSeriesIds();
        // A null series id list becomes an empty string before it goes into MuxData.
        if (seriesIds == null) {
            seriesIds = "";
        }
        // MuxData arguments, in order: env key, post id, title, series ids, user id, platform
        // label, creator id, start time, stream type, tier id, user name, creator name, tag ids.
        // The save flag is always true here.
        return new MediaItemCustomData(new ChromecastReceiverData(watchTimesUrl, currentTime, true, new MuxData(envKey, postId, title, seriesIds, String.valueOf(playbackData.getUserId()), toPlatformType(playbackData.getType()), String.valueOf(playbackData.getCreatorId()), SessionClock.getStartTimeMillis(), "on-demand", playbackData.getTierId(), playbackData.getUserName(), playbackData.getCreatorName(), playbackData.getTagsIds())));
    }

    public final CustomerData toPlaybackRequest(PlaybackData playbackData) {
        Intrinsics.checkNotNullParameter(playbackData, "playbackData");
        // Combines player, video and custom data from the builders; the view data is left empty.
        return new CustomerData(buildStreamInfo(playbackData), buildAnalyticsEvent(playbackData), new CustomerViewData(), buildMetadata(playbackData));
    }

    public final String playbackPlatformType(PlaybackData playbackData) {
        Intrinsics.checkNotNullParameter(playbackData, "playbackData");
        return toPlatformType(playbackData.getType());
    }

    public final CustomerVideoData toAnalyticsEvent(PlaybackData playbackData) {
        Intrinsics.checkNotNullParameter(playbackData, "playbackData");
        return buildAnalyticsEvent(playbackData);
    }
}
