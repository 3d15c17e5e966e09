/*
 * Immutable, parcelable description of one media item being played. It covers the item's type,
 * source, duration, current position, URLs, display text, post, tier and tag ids, creator and user
 * identity, and publish date. copy and copy$default derive changed instances. equals and hashCode
 * cover all 19 fields, and the two stay consistent for floats and nullable fields. writeToParcel
 * and PlaybackDataCreator must read and write the fields in the same order, because a Parcel is
 * positional. Any reordering on one side only would shift every later field on restore.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.time.ZonedDateTime;
import java.util.concurrent.TimeUnit;

public final class PlaybackData implements Parcelable {

    /**
     * An enum that travels through a Parcel by its constant name and is restored with valueOf.
     */
    private final MediaType type;
    private final MediaSource mediaSource;
    private final float mediaDuration;
    /**
     * A position in seconds, as getCurrentTimeMillis converts it with TimeUnit.SECONDS. It may be
     * negative here; only the millisecond getter clamps it.
     */
    private final int currentTime;
    private final String mediaUrl;
    private final String thumbnailUrl;
    private final String title;
    private final String subtitle;
    /**
     * One of three reference fields that accept null; seriesIds and publishDate are the other two.
     */
    private final String supporterPrefixIdSuffix;
    private final int postId;
    private final String envKey;
    private final String tierId;
    private final String tagsIds;
    private final String seriesIds;
    private final int creatorId;
    private final String creatorName;
    private final int userId;
    private final String userName;
    private final ZonedDateTime publishDate;

    /**
     * Runs the same 11 null checks as the constructor and returns a new instance, leaving this one
     * untouched.
     */
    public final PlaybackData copy(MediaType type, MediaSource mediaSource, float mediaDuration, int currentTime, String mediaUrl, String thumbnailUrl, String title, String subtitle, String supporterPrefixIdSuffix, int postId, String envKey, String tierId, String tagsIds, String seriesIds, int creatorId, String creatorName, int userId, String userName, ZonedDateTime publishDate) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(envKey, "envKey");
        Intrinsics.checkNotNullParameter(tierId, "tierId");
        Intrinsics.checkNotNullParameter(tagsIds, "tagsIds");
        Intrinsics.checkNotNullParameter(creatorName, "creatorName");
        Intrinsics.checkNotNullParameter(userName, "userName");
        return new PlaybackData(type, mediaSource, mediaDuration, currentTime, mediaUrl, thumbnailUrl, title, subtitle, supporterPrefixIdSuffix, postId, envKey, tierId, tagsIds, seriesIds, creatorId, creatorName, userId, userName, publishDate);
    }

    /**
     * 11 reference parameters are rejected when null. supporterPrefixIdSuffix, seriesIds and
     * publishDate may be null. The five numeric fields are stored as given, without range checks.
     */
    public PlaybackData(MediaType type, MediaSource mediaSource, float mediaDuration, int currentTime, String mediaUrl, String thumbnailUrl, String title, String subtitle, String supporterPrefixIdSuffix, int postId, String envKey, String tierId, String tagsIds, String seriesIds, int creatorId, String creatorName, int userId, String userName, ZonedDateTime publishDate) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(envKey, "envKey");
        Intrinsics.checkNotNullParameter(tierId, "tierId");
        Intrinsics.checkNotNullParameter(tagsIds, "tagsIds");
        Intrinsics.checkNotNullParameter(creatorName, "creatorName");
        Intrinsics.checkNotNullParameter(userName, "userName");
        this.type = type;
        this.mediaSource = mediaSource;
        this.mediaDuration = mediaDuration;
        this.currentTime = currentTime;
        this.mediaUrl = mediaUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.supporterPrefixIdSuffix = supporterPrefixIdSuffix;
        this.postId = postId;
        this.envKey = envKey;
        this.tierId = tierId;
        this.tagsIds = tagsIds;
        this.seriesIds = seriesIds;
        this.creatorId = creatorId;
        this.creatorName = creatorName;
        this.userId = userId;
        this.userName = userName;
        this.publishDate = publishDate;
    }

    // Each set bit of mask keeps the current value of the matching property instead of the passed one
    public static PlaybackData copy$default(PlaybackData playbackData, MediaType type, MediaSource mediaSource, float mediaDuration, int currentTime, String mediaUrl, String thumbnailUrl, String title, String subtitle, String supporterPrefixIdSuffix, int postId, String envKey, String tierId, String tagsIds, String seriesIds, int creatorId, String creatorName, int userId, String userName, ZonedDateTime publishDate, int mask, Object marker) {
        // To change only currentTime to 120, set every bit except 0x8, which is mask 0x7FFF7. All
        // other fields then come from playbackData, and only the passed 120 is used. marker is
        // ignored.
        return playbackData.copy((mask & 1) != 0 ? playbackData.type : type, (mask & 2) != 0 ? playbackData.mediaSource : mediaSource, (mask & 4) != 0 ? playbackData.mediaDuration : mediaDuration, (mask & 8) != 0 ? playbackData.currentTime : currentTime, (mask & 0x10) != 0 ? playbackData.mediaUrl : mediaUrl, (mask & 0x20) != 0 ? playbackData.thumbnailUrl : thumbnailUrl, (mask & 0x40) != 0 ? playbackData.title : title, (mask & 0x80) != 0 ? playbackData.subtitle : subtitle, (mask & 0x100) != 0 ? playbackData.supporterPrefixIdSuffix : supporterPrefixIdSuffix, (mask & 0x200) != 0 ? playbackData.postId : postId, (mask & 0x400) != 0 ? playbackData.envKey : envKey, (mask & 0x800) != 0 ? playbackData.tierId : tierId, (mask & 0x1000) != 0 ? playbackData.tagsIds : tagsIds, (mask & 0x2000) != 0 ? playbackData.seriesIds : seriesIds, (mask & 0x4000) != 0 ? playbackData.creatorId : creatorId, (mask & 0x8000) != 0 ? playbackData.creatorName : creatorName, (mask & 0x10000) != 0 ? playbackData.userId : userId, (mask & 0x20000) != 0 ? playbackData.userName : userName, (mask & 0x40000) != 0 ? playbackData.publishDate : publishDate);
    }

    public final MediaType getType() {
        return this.type;
    }

    public final MediaSource getMediaSource() {
        return this.mediaSource;
    }

    public final float getMediaDuration() {
        return this.mediaDuration;
    }

    public final int getCurrentTime() {
        return this.currentTime;
    }

    public final long getCurrentTimeMillis() {
        // Negative positions clamp to 0 before conversion, so 90 becomes 90000 and -5 becomes 0.
        // The result is a long, so large positions do not overflow.
        return TimeUnit.SECONDS.toMillis(Math.max(0, this.currentTime));
    }

    public final String getMediaUrl() {
        return this.mediaUrl;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDisplaySubtitle() {
        // An empty subtitle falls back to creatorName. For example, subtitle "" with creatorName
        // "Ana" yields "Ana". Subtitle cannot be null because the constructor checks it.
        return this.subtitle.length() != 0 ? this.subtitle : this.creatorName;
    }

    public final String getSupporterPrefixIdSuffix() {
        return this.supporterPrefixIdSuffix;
    }

    public final int getPostId() {
        return this.postId;
    }

    public final String getEnvKey() {
        return this.envKey;
    }

    public final String getTierId() {
        return this.tierId;
    }

    public final String getTagsIds() {
        return this.tagsIds;
    }

    public final String getSeriesIds() {
        return this.seriesIds;
    }

    public final int getCreatorId() {
        return this.creatorId;
    }

    public final String getCreatorName() {
        return this.creatorName;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    @Override
    public String toString() {
        MediaType mediaType = this.type;
        MediaSource mediaSource = this.mediaSource;
        float mediaDuration = this.mediaDuration;
        int currentTime = this.currentTime;
        String mediaUrl = this.mediaUrl;
        String thumbnailUrl = this.thumbnailUrl;
        String title = this.title;
        String subtitle = this.subtitle;
        String supporterPrefixIdSuffix = this.supporterPrefixIdSuffix;
        int postId = this.postId;
        String envKey = this.envKey;
        String tierId = this.tierId;
        String tagsIds = this.tagsIds;
        String seriesIds = this.seriesIds;
        int creatorId = this.creatorId;
        String creatorName = this.creatorName;
        int userId = this.userId;
        String userName = this.userName;
        ZonedDateTime zonedDateTime = this.publishDate;
        return "PlaybackData(type=" + mediaType + ", mediaSource=" + mediaSource + ", mediaDuration=" + mediaDuration + ", currentTime=" + currentTime + ", mediaUrl=" + mediaUrl + ", thumbnailUrl=" + thumbnailUrl + ", title=" + title + ", subtitle=" + subtitle + ", supporterPrefixIdSuffix=" + supporterPrefixIdSuffix + ", postId=" + postId + ", envKey=" + envKey + ", tierId=" + tierId + ", tagsIds=" + tagsIds + ", seriesIds=" + seriesIds + ", creatorId=" + creatorId + ", creatorName=" + creatorName + ", userId=" + userId + ", userName=" + userName + ", publishDate=" + zonedDateTime + ")";
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the fields in declaration order, with int overflow
        // wrapping. Nullable fields contribute 0. floatToIntBits matches the Float.compare used in
        // equals, including for NaN and negative zero.
        int iHashCode = ((((((((((((((this.type.hashCode() * 31) + this.mediaSource.hashCode()) * 31) + Float.floatToIntBits(this.mediaDuration)) * 31) + this.currentTime) * 31) + this.mediaUrl.hashCode()) * 31) + this.thumbnailUrl.hashCode()) * 31) + this.title.hashCode()) * 31) + this.subtitle.hashCode()) * 31;
        String supporterPrefixIdSuffix = this.supporterPrefixIdSuffix;
        int iHashCode2 = (((((((((iHashCode + (supporterPrefixIdSuffix == null ? 0 : supporterPrefixIdSuffix.hashCode())) * 31) + this.postId) * 31) + this.envKey.hashCode()) * 31) + this.tierId.hashCode()) * 31) + this.tagsIds.hashCode()) * 31;
        String seriesIds = this.seriesIds;
        int iHashCode3 = (((((((((iHashCode2 + (seriesIds == null ? 0 : seriesIds.hashCode())) * 31) + this.creatorId) * 31) + this.creatorName.hashCode()) * 31) + this.userId) * 31) + this.userName.hashCode()) * 31;
        ZonedDateTime zonedDateTime = this.publishDate;
        return iHashCode3 + (zonedDateTime != null ? zonedDateTime.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackData)) {
            return false;
        }
        PlaybackData playbackData = (PlaybackData) other;
        // type is an enum and is compared by reference. Ints are compared with != and the float
        // with Float.compare. Everything else goes through areEqual, which treats two nulls as
        // equal.
        if (this.type != playbackData.type || !Intrinsics.areEqual(this.mediaSource, playbackData.mediaSource) || Float.compare(this.mediaDuration, playbackData.mediaDuration) != 0 || this.currentTime != playbackData.currentTime || !Intrinsics.areEqual(this.mediaUrl, playbackData.mediaUrl) || !Intrinsics.areEqual(this.thumbnailUrl, playbackData.thumbnailUrl) || !Intrinsics.areEqual(this.title, playbackData.title) || !Intrinsics.areEqual(this.subtitle, playbackData.subtitle) || !Intrinsics.areEqual(this.supporterPrefixIdSuffix, playbackData.supporterPrefixIdSuffix) || this.postId != playbackData.postId || !Intrinsics.areEqual(this.envKey, playbackData.envKey) || !Intrinsics.areEqual(this.tierId, playbackData.tierId) || !Intrinsics.areEqual(this.tagsIds, playbackData.tagsIds) || !Intrinsics.areEqual(this.seriesIds, playbackData.seriesIds) || this.creatorId != playbackData.creatorId || !Intrinsics.areEqual(this.creatorName, playbackData.creatorName) || this.userId != playbackData.userId || !Intrinsics.areEqual(this.userName, playbackData.userName) || !Intrinsics.areEqual(this.publishDate, playbackData.publishDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Written by name. Restoring fails in MediaType.valueOf if the name is not a current
        // constant.
        parcel.writeString(this.type.name());
        // MediaSource must itself be Parcelable; it is read back with PlaybackData's class loader.
        parcel.writeParcelable(this.mediaSource, flags);
        parcel.writeFloat(this.mediaDuration);
        parcel.writeInt(this.currentTime);
        parcel.writeString(this.mediaUrl);
        parcel.writeString(this.thumbnailUrl);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.supporterPrefixIdSuffix);
        parcel.writeInt(this.postId);
        parcel.writeString(this.envKey);
        parcel.writeString(this.tierId);
        parcel.writeString(this.tagsIds);
        parcel.writeString(this.seriesIds);
        parcel.writeInt(this.creatorId);
        parcel.writeString(this.creatorName);
        parcel.writeInt(this.userId);
        parcel.writeString(this.userName);
        // ZonedDateTime is Serializable, so the publish date travels as a serialized object rather
        // than as separate fields.
        parcel.writeSerializable(this.publishDate);
    }

    public static final class PlaybackDataCreator implements Parcelable.Creator<PlaybackData> {
        @Override
        public PlaybackData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read strictly in writeToParcel's order, from type through publishDate.
            // A null string read into a checked parameter makes the constructor throw.
            return new PlaybackData(MediaType.valueOf(parcel.readString()), (MediaSource) parcel.readParcelable(PlaybackData.class.getClassLoader()), parcel.readFloat(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), (ZonedDateTime) parcel.readSerializable());
        }

        @Override
        public PlaybackData[] newArray(int size) {
            // Creates an empty array for Android to fill when unparceling arrays of PlaybackData.
            return new PlaybackData[size];
        }
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable instances, so
     * this field name must not change.
     */
    public static final Parcelable.Creator<PlaybackData> CREATOR = new PlaybackDataCreator();
}
