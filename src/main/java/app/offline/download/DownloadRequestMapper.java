/*
 * Builds DownloadRequestData values from two sources. From a MediaData item, the media type is
 * translated and the publish date is reformatted. From a stored DownloadEntity, fields are copied
 * across as they are, except that the id is turned into a string. Both paths end in the public
 * constructor, so a null in any non-nullable field throws there.
 */
package app.offline.download;

import kotlin.jvm.internal.Intrinsics;

import java.time.format.DateTimeFormatter;
import java.time.ZonedDateTime;

import kotlin.NoWhenBranchMatchedException;

import media.model.MediaData;
import media.DownloadEntity;
import app.media.model.MediaType;

/**
 * Holds only static conversion functions; the class is abstract and keeps no instance state.
 */
public abstract class DownloadRequestMapper {
    /**
     * The argument is treated as an extension receiver, hence the name "<this>" in the null check.
     * The post id becomes the request id through String.valueOf.
     */
    public static final DownloadRequestData toDownloadRequest(MediaData mediaData) {
        Intrinsics.checkNotNullParameter(mediaData, "<this>");
        final String id = String.valueOf(mediaData.getPostId());
        // Converts the source model's media type to this package's MediaType; unsupported values
        // throw inside mapMediaType.
        final MediaType type = mapMediaType(mediaData.getType());

        final String mediaUrl = mediaData.getMediaUrl();
        final float mediaDuration = mediaData.getMediaDuration();
        final String title = mediaData.getTitle();
        final String subtitle = mediaData.getSubtitle();
        final String thumbnailUrl = mediaData.getThumbnailUrl();
        final int currentTime = mediaData.getCurrentTime();
        final int userId = mediaData.getUserId();
        final String userName = mediaData.getUserName();
        final String tierId = mediaData.getTierId();
        final String tagsIds = mediaData.getTagIds();
        final String seriesIds = mediaData.getSeriesIds();
        final int creatorId = mediaData.getCreatorId();
        final String creatorName = mediaData.getCreatorName();
        final String envKey = mediaData.getEnvKey();
        final String supporterPrefixIdSuffix = mediaData.getSupporterPrefixIdSuffix();

        final String rawPublishDate = mediaData.getPublishDate();

        // The date is normalised to ISO_ZONED_DATE_TIME.
        final String publishDate;
        // A null date stays null, which is allowed because publishDate is one of the nullable
        // fields. A non-null date must parse under the default ISO zoned format of
        // ZonedDateTime.parse, or DateTimeParseException propagates to the caller.
        if (rawPublishDate != null) {
            publishDate = ZonedDateTime.parse(rawPublishDate).format(DateTimeFormatter.ISO_ZONED_DATE_TIME);
            Intrinsics.checkNotNullExpressionValue(publishDate, "format(...)");
        } else {
            publishDate = null;
        }
        final String playbackId = mediaData.getPlaybackId();
        return new DownloadRequestData(
                id,
                type,
                mediaUrl,
                mediaDuration,
                title,
                subtitle,
                thumbnailUrl,
                currentTime,
                userId,
                userName,
                tierId,
                tagsIds,
                seriesIds,
                creatorId,
                creatorName,
                envKey,
                supporterPrefixIdSuffix,
                publishDate,
                playbackId
        );
    }

    public static final DownloadRequestData fromDownloadEntity(DownloadEntity downloadEntity) {
        Intrinsics.checkNotNullParameter(downloadEntity, "<this>");
        final String id = String.valueOf(downloadEntity.getId());
        final MediaType mediaType = downloadEntity.getMediaType();
        final String mediaUrl = downloadEntity.getMediaUrl();
        final float mediaDuration = downloadEntity.getMediaDuration();
        final String title = downloadEntity.getTitle();
        final String subtitle = downloadEntity.getSubtitle();
        final String thumbnailUrl = downloadEntity.getThumbnailUrl();
        final int currentTime = downloadEntity.getCurrentTime();
        final int userId = downloadEntity.getUserId();
        final String userName = downloadEntity.getUserName();
        final String tierId = downloadEntity.getTierId();
        final String tagsIds = downloadEntity.getTagsIds();
        final String seriesIds = downloadEntity.getSeriesIds();
        final int creatorId = downloadEntity.getCreatorId();
        final String creatorName = downloadEntity.getCreatorName();
        final String envKey = downloadEntity.getEnvKey();
        final String supporterPrefixIdSuffix = downloadEntity.getSupporterPrefixIdSuffix();
        final String publishDate = downloadEntity.getPublishDate();
        final String playbackId = downloadEntity.getPlaybackId();
        return new DownloadRequestData(
                id,
                mediaType,
                mediaUrl,
                mediaDuration,
                title,
                subtitle,
                thumbnailUrl,
                currentTime,
                userId,
                userName,
                tierId,
                tagsIds,
                seriesIds,
                creatorId,
                creatorName,
                envKey,
                supporterPrefixIdSuffix,
                publishDate,
                playbackId
        );
    }

    /**
     * Maps the three supported source media types one to one. Any other constant throws
     * NoWhenBranchMatchedException, and a null argument fails at the switch with a
     * NullPointerException.
     */
    private static final MediaType mapMediaType(media.model.MediaType contentType) {
        final MediaType type;
        switch (contentType) {
            case VIDEO:
                type = MediaType.Video;
                break;
            case VIDEO_EMBED:
                type = MediaType.VideoEmbed;
                break;
            case AUDIO:
                type = MediaType.Audio;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return type;
    }

}
