/*
 * Converts two app models into PlaybackData, copying the shared fields one to one. mapRemote
 * builds the offline case, wrapping the download's post id and download URI in an OfflineMedia
 * source, while mapWithSource takes the source from the caller and turns the text publish date
 * into a ZonedDateTime.
 */
package app.cast.playback;

import kotlin.jvm.internal.Intrinsics;

import app.media.model.MediaData;
import app.media.model.MediaSource;
import app.media.model.MediaType;
import app.media.model.PlaybackData;
import app.offline.download.DownloadData;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public abstract class PlaybackDataMappers {
    /**
     * Reads every field from the download record; duration and current time are copied without
     * conversion.
     */
    public static final PlaybackData mapRemote(DownloadData downloadData) {
        Intrinsics.checkNotNullParameter(downloadData, "<this>");
        MediaType mediaType = downloadData.getMediaType();
        float mediaDuration = downloadData.getMediaDuration();
        int currentTime = downloadData.getCurrentTime();
        String mediaUrl = downloadData.getMediaUrl();
        String thumbnailUrl = downloadData.getThumbnailUrl();
        String title = downloadData.getTitle();
        String supporterPrefixIdSuffix = downloadData.getSupporterPrefixIdSuffix();
        String subtitle = downloadData.getSubtitle();
        // The stored post id is text and is parsed here, so a non-numeric value throws
        // NumberFormatException, while the unparsed text still goes into the OfflineMedia source.
        int postId = Integer.parseInt(downloadData.getPostId());
        String envKey = downloadData.getEnvKey();
        String tierId = downloadData.getTierId();
        String tagsIds = downloadData.getTagsIds();
        String seriesIds = downloadData.getSeriesIds();
        int creatorId = downloadData.getCreatorId();
        String creatorName = downloadData.getCreatorName();
        int userId = downloadData.getUserId();
        String userName = downloadData.getUserName();
        // The publish date is passed through exactly as DownloadData returns it, with no parsing.
        return new PlaybackData(mediaType, new MediaSource.OfflineMedia(downloadData.getPostId(), downloadData.getDownloadUri()), mediaDuration, currentTime, mediaUrl, thumbnailUrl, title, subtitle, supporterPrefixIdSuffix, postId, envKey, tierId, tagsIds, seriesIds, creatorId, creatorName, userId, userName, downloadData.getPublishDate());
    }

    public static final PlaybackData mapWithSource(MediaData mediaData, MediaSource mediaSource) {
        Intrinsics.checkNotNullParameter(mediaData, "<this>");
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        MediaType mediaTypeInvoke = mediaData.getType();
        float mediaDuration = mediaData.getMediaDuration();
        int currentTime = mediaData.getCurrentTime();
        String mediaUrl = mediaData.getMediaUrl();
        String thumbnailUrl = mediaData.getThumbnailUrl();
        String title = mediaData.getTitle();
        String supporterPrefixIdSuffix = mediaData.getSupporterPrefixIdSuffix();
        String subtitle = mediaData.getSubtitle();
        int postId = mediaData.getPostId();
        String envKey = mediaData.getEnvKey();
        String tierId = mediaData.getTierId();
        String tagsIds = mediaData.getTagsIds();
        String seriesIds = mediaData.getSeriesIds();
        int creatorId = mediaData.getCreatorId();
        String creatorName = mediaData.getCreatorName();
        int userId = mediaData.getUserId();
        String userName = mediaData.getUserName();
        String publishDate = mediaData.getPublishDate();
        ZonedDateTime zonedDateTime = null;
        // A null date skips parsing; ISO_ZONED_DATE_TIME needs an offset, so text without one
        // fails here and leaves the value null.
        if (publishDate != null) {
            try {
                zonedDateTime = ZonedDateTime.parse(publishDate, DateTimeFormatter.ISO_ZONED_DATE_TIME);
            } catch (Throwable th) {
                // An unparseable publish date is left unset
            }
        }
        // Arguments follow PlaybackData's constructor order, where subtitle comes ahead of the
        // supporter suffix, not the order in which they were read above.
        return new PlaybackData(mediaTypeInvoke, mediaSource, mediaDuration, currentTime, mediaUrl, thumbnailUrl, title, subtitle, supporterPrefixIdSuffix, postId, envKey, tierId, tagsIds, seriesIds, creatorId, creatorName, userId, userName, zonedDateTime);
    }
}
