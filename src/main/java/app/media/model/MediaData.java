/*
 * Carries one media item's data (type, ids, URLs, titles, playback position, optional next video)
 * as an immutable value that can travel two ways: as an Android Parcelable and through
 * kotlinx.serialization. The Parcel path runs writeToParcel and MediaDataCreator.createFromParcel,
 * which must read values in exactly the order they are written. The serialization path runs
 * MediaDataSerializer.serialize into writeSelf, and deserialize back through the constructor
 * taking a mask of seen elements, which enforces required fields and fills defaults. One shared
 * descriptor defines 23 element indices and optional flags that writeSelf, deserialize,
 * childSerializers and the mask constructor must all agree with.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Instances never change after construction; equals, hashCode and toString cover all 23 fields, so
 * copies rebuilt from a Parcel or from serialized input compare equal when every field matches.
 */
public final class MediaData implements Parcelable {

    /**
     * Serializer element indices follow this declaration order, from type at 0 to nextVideo at 22,
     * and a field's bit in the seen mask is 1 shifted left by its index.
     */
    private final MediaType type;
    private final int postId;
    private final String mediaUrl;
    private final float mediaDuration;
    private final String title;
    private final String subtitle;
    private final String thumbnailUrl;
    private final int currentTime;
    private final int userId;
    private final String userName;
    private final String tierId;
    private final String tagsIds;
    private final String seriesIds;
    private final int creatorId;
    private final String creatorName;
    private final String envKey;
    private final String supporterPrefixIdSuffix;
    private final String downloadUrl;
    private final String videoId;
    private final String embedUrl;
    private final String publishDate;
    private final String playbackId;

    /**
     * Nested value that is parcelled after a presence flag and serialized with NextVideo's own
     * serializer; null when absent.
     */
    private final NextVideo nextVideo;

    /**
     * Created at class load through the marker-taking Companion constructor, with null passed as
     * the marker.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Rebuilds instances from a Parcel written by writeToParcel; Android looks this field up by
     * name, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<MediaData> CREATOR = new MediaDataCreator();

    /**
     * Assigns every argument as given, with no null checks; the seven nullable parameters are the
     * same fields that default to null during deserialization and that hashCode guards against
     * null.
     */
    public MediaData(@NonNull MediaType type, int postId, @NonNull String mediaUrl, float mediaDuration, @NonNull String title, @NonNull String subtitle, @NonNull String thumbnailUrl, int currentTime, int userId, @NonNull String userName, @NonNull String tierId, @NonNull String tagsIds, @Nullable String seriesIds, int creatorId, @NonNull String creatorName, @NonNull String envKey, @Nullable String supporterPrefixIdSuffix, @Nullable String downloadUrl, @Nullable String videoId, @Nullable String embedUrl, @Nullable String publishDate, @NonNull String playbackId, @Nullable NextVideo nextVideo) {
        this.type = type;
        this.postId = postId;
        this.mediaUrl = mediaUrl;
        this.mediaDuration = mediaDuration;
        this.title = title;
        this.subtitle = subtitle;
        this.thumbnailUrl = thumbnailUrl;
        this.currentTime = currentTime;
        this.userId = userId;
        this.userName = userName;
        this.tierId = tierId;
        this.tagsIds = tagsIds;
        this.seriesIds = seriesIds;
        this.creatorId = creatorId;
        this.creatorName = creatorName;
        this.envKey = envKey;
        this.supporterPrefixIdSuffix = supporterPrefixIdSuffix;
        this.downloadUrl = downloadUrl;
        this.videoId = videoId;
        this.embedUrl = embedUrl;
        this.publishDate = publishDate;
        this.playbackId = playbackId;
        this.nextVideo = nextVideo;
    }

    // Used by the generated serializer; fields missing from the input take their defaults.
    public MediaData(int seen, MediaType type, int postId, String mediaUrl, float mediaDuration, String title, String subtitle, String thumbnailUrl, int currentTime, int userId, String userName, String tierId, String tagsIds, String seriesIds, int creatorId, String creatorName, String envKey, String supporterPrefixIdSuffix, String downloadUrl, String videoId, String embedUrl, String publishDate, String playbackId, NextVideo nextVideo, SerializationConstructorMarker serializationConstructorMarker) {
        // 0x53 is binary 1010011, bits 0, 1, 4 and 6, which are type, postId, title and
        // thumbnailUrl, the elements registered as not optional in the descriptor; if any of those
        // bits is clear the library throws a missing-field exception. Example: seen 0x57 masks to
        // 0x53 and passes, while seen 0x13 lacks bit 0x40 for thumbnailUrl and throws.
        if (83 != (seen & 0x53)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 83, MediaDataSerializer.INSTANCE.getDescriptor());
        }
        // Required fields are copied without a bit test because the check above guarantees they
        // were decoded.
        this.type = type;
        this.postId = postId;
        // For each optional field a clear bit means the element was absent, so the passed value,
        // only a placeholder from the decoder, is ignored and the default used instead: empty
        // string for non-null text, 0 for numbers, null for nullable fields. Here mediaUrl uses
        // bit 0x4, index 2.
        this.mediaUrl = (seen & 0x4) == 0 ? "" : mediaUrl;
        this.mediaDuration = (seen & 0x8) == 0 ? 0.0F : mediaDuration;
        this.title = title;
        this.subtitle = (seen & 0x20) == 0 ? "" : subtitle;
        this.thumbnailUrl = thumbnailUrl;
        // currentTime, userId and creatorId default to 0, so a decoded 0 and a missing element
        // produce the same object.
        this.currentTime = (seen & 0x80) == 0 ? 0 : currentTime;
        this.userId = (seen & 0x100) == 0 ? 0 : userId;
        this.userName = (seen & 0x200) == 0 ? "" : userName;
        this.tierId = (seen & 0x400) == 0 ? "" : tierId;
        this.tagsIds = (seen & 0x800) == 0 ? "" : tagsIds;
        // seriesIds and the other nullable strings default to null rather than empty string, which
        // writeSelf mirrors by skipping them only when null.
        this.seriesIds = (seen & 0x1000) == 0 ? null : seriesIds;
        this.creatorId = (seen & 0x2000) == 0 ? 0 : creatorId;
        this.creatorName = (seen & 0x4000) == 0 ? "" : creatorName;
        this.envKey = (seen & 0x8000) == 0 ? "" : envKey;
        this.supporterPrefixIdSuffix = (seen & 0x10000) == 0 ? null : supporterPrefixIdSuffix;
        this.downloadUrl = (seen & 0x20000) == 0 ? null : downloadUrl;
        this.videoId = (seen & 0x40000) == 0 ? null : videoId;
        this.embedUrl = (seen & 0x80000) == 0 ? null : embedUrl;
        this.publishDate = (seen & 0x100000) == 0 ? null : publishDate;
        this.playbackId = (seen & 0x200000) == 0 ? "" : playbackId;
        // Bit 0x400000 is index 22, the highest of the 23 bits.
        this.nextVideo = (seen & 0x400000) == 0 ? null : nextVideo;
    }

    /**
     * Writes each element in index order through the composite encoder. Required elements 0, 1, 4
     * and 6 are always written; every optional element is written only when its value differs from
     * the default the mask constructor would fill in, or when the encoder's
     * shouldEncodeElementDefault asks for defaults to be kept. Omitted elements therefore come
     * back as those same defaults, so decoding reproduces an equal object.
     */
    public static final void writeSelf(@NonNull MediaData self, @NonNull CompositeEncoder output, @NonNull SerialDescriptor serialDesc) {
        // type goes through MediaType's own serializer rather than a primitive encoder call.
        output.encodeSerializableElement(serialDesc, 0, MediaType.MediaTypeSerializer.INSTANCE, self.type);
        output.encodeIntElement(serialDesc, 1, self.postId);
        // Example: mediaUrl "" with defaults not forced is skipped; on decode bit 0x4 stays clear
        // and the field is set back to "".
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.mediaUrl, "")) {
            output.encodeStringElement(serialDesc, 2, self.mediaUrl);
        }

        // The empty branch is the skip case; Float.compare treats -0.0F as different from 0.0F, so
        // a negative-zero duration is still written.
        if (!output.shouldEncodeElementDefault(serialDesc, 3) && Float.compare(self.mediaDuration, 0.0F) == 0) {
        } else {
            output.encodeFloatElement(serialDesc, 3, self.mediaDuration);
        }

        output.encodeStringElement(serialDesc, 4, self.title);
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.subtitle, "")) {
            output.encodeStringElement(serialDesc, 5, self.subtitle);
        }

        output.encodeStringElement(serialDesc, 6, self.thumbnailUrl);
        // Same skip-when-default pattern for the int fields, with 0 as the default.
        if (!output.shouldEncodeElementDefault(serialDesc, 7) && self.currentTime == 0) {
        } else {
            output.encodeIntElement(serialDesc, 7, self.currentTime);
        }

        if (!output.shouldEncodeElementDefault(serialDesc, 8) && self.userId == 0) {
        } else {
            output.encodeIntElement(serialDesc, 8, self.userId);
        }

        if (!output.shouldEncodeElementDefault(serialDesc, 9) && Intrinsics.areEqual(self.userName, "")) {
        } else {
            output.encodeStringElement(serialDesc, 9, self.userName);
        }

        if (!output.shouldEncodeElementDefault(serialDesc, 10) && Intrinsics.areEqual(self.tierId, "")) {
        } else {
            output.encodeStringElement(serialDesc, 10, self.tierId);
        }

        if (!output.shouldEncodeElementDefault(serialDesc, 11) && Intrinsics.areEqual(self.tagsIds, "")) {
        } else {
            output.encodeStringElement(serialDesc, 11, self.tagsIds);
        }

        // Nullable fields are skipped only when null and otherwise written through the
        // nullable-aware call, so with defaults forced a null is written explicitly.
        if (!output.shouldEncodeElementDefault(serialDesc, 12) && self.seriesIds == null) {
        } else {
            output.encodeNullableSerializableElement(serialDesc, 12, StringSerializer.INSTANCE, self.seriesIds);
        }

        if (!output.shouldEncodeElementDefault(serialDesc, 13) && self.creatorId == 0) {
        } else {
            output.encodeIntElement(serialDesc, 13, self.creatorId);
        }

        if (!output.shouldEncodeElementDefault(serialDesc, 14) && Intrinsics.areEqual(self.creatorName, "")) {
        } else {
            output.encodeStringElement(serialDesc, 14, self.creatorName);
        }

        if (!output.shouldEncodeElementDefault(serialDesc, 15) && Intrinsics.areEqual(self.envKey, "")) {
        } else {
            output.encodeStringElement(serialDesc, 15, self.envKey);
        }

        if (!output.shouldEncodeElementDefault(serialDesc, 16) && self.supporterPrefixIdSuffix == null) {
        } else {
            output.encodeNullableSerializableElement(serialDesc, 16, StringSerializer.INSTANCE, self.supporterPrefixIdSuffix);
        }

        if (!output.shouldEncodeElementDefault(serialDesc, 17) && self.downloadUrl == null) {
        } else {
            output.encodeNullableSerializableElement(serialDesc, 17, StringSerializer.INSTANCE, self.downloadUrl);
        }

        if (!output.shouldEncodeElementDefault(serialDesc, 18) && self.videoId == null) {
        } else {
            output.encodeNullableSerializableElement(serialDesc, 18, StringSerializer.INSTANCE, self.videoId);
        }

        if (!output.shouldEncodeElementDefault(serialDesc, 19) && self.embedUrl == null) {
        } else {
            output.encodeNullableSerializableElement(serialDesc, 19, StringSerializer.INSTANCE, self.embedUrl);
        }

        if (!output.shouldEncodeElementDefault(serialDesc, 20) && self.publishDate == null) {
        } else {
            output.encodeNullableSerializableElement(serialDesc, 20, StringSerializer.INSTANCE, self.publishDate);
        }

        // playbackId is a non-null string with an empty default, so it uses the inequality test
        // like mediaUrl and subtitle.
        if (output.shouldEncodeElementDefault(serialDesc, 21) || !Intrinsics.areEqual(self.playbackId, "")) {
            output.encodeStringElement(serialDesc, 21, self.playbackId);
        }

        if (!output.shouldEncodeElementDefault(serialDesc, 22) && self.nextVideo == null) {
        } else {
            // nextVideo is written with NextVideo's serializer, nesting its structure inside this
            // one.
            output.encodeNullableSerializableElement(serialDesc, 22, NextVideo.NextVideoSerializer.INSTANCE, self.nextVideo);
        }
    }

    /**
     * Getters return the stored values directly; nullable ones return null when the value was
     * absent from serialized input or null in the Parcel.
     */
    @NonNull
    public final MediaType getType() {
        return type;
    }

    public final int getPostId() {
        return postId;
    }

    public final float getMediaDuration() {
        return mediaDuration;
    }

    public final int getCurrentTime() {
        return currentTime;
    }

    @NonNull
    public final String getTierId() {
        return tierId;
    }

    @Nullable
    public final String getSeriesIds() {
        return seriesIds;
    }

    @NonNull
    public final String getCreatorName() {
        return creatorName;
    }

    @NonNull
    public final String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public final String getTitle() {
        return title;
    }

    @NonNull
    public final String getTagsIds() {
        return tagsIds;
    }

    public final int getCreatorId() {
        return creatorId;
    }

    @NonNull
    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @NonNull
    public final String getEnvKey() {
        return envKey;
    }

    @Nullable
    public final String getSupporterPrefixIdSuffix() {
        return supporterPrefixIdSuffix;
    }

    @NonNull
    public final String getMediaUrl() {
        return mediaUrl;
    }

    @Nullable
    public final String getEmbedUrl() {
        return embedUrl;
    }

    @Nullable
    public final String getVideoId() {
        return videoId;
    }

    public final int getUserId() {
        return userId;
    }

    @NonNull
    public final String getUserName() {
        return userName;
    }

    @NonNull
    public final String getPlaybackId() {
        return playbackId;
    }

    @Nullable
    public final String getPublishDate() {
        return publishDate;
    }

    @Nullable
    public final NextVideo getNextVideo() {
        return nextVideo;
    }

    /**
     * Compares fields in declaration order and stops at the first difference; the enum type is
     * compared by identity, strings and nextVideo through Intrinsics.areEqual, which treats two
     * nulls as equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MediaData)) {
            return false;
        } else {
            MediaData that = (MediaData) other;
            if (this.type != that.type) {
                return false;
            } else if (this.postId != that.postId) {
                return false;
            } else if (!Intrinsics.areEqual(this.mediaUrl, that.mediaUrl)) {
                return false;
            } else if (Float.compare(this.mediaDuration, that.mediaDuration) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subtitle, that.subtitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.thumbnailUrl, that.thumbnailUrl)) {
                return false;
            } else if (this.currentTime != that.currentTime) {
                return false;
            } else if (this.userId != that.userId) {
                return false;
            } else if (!Intrinsics.areEqual(this.userName, that.userName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tierId, that.tierId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tagsIds, that.tagsIds)) {
                return false;
            } else if (!Intrinsics.areEqual(this.seriesIds, that.seriesIds)) {
                return false;
            } else if (this.creatorId != that.creatorId) {
                return false;
            } else if (!Intrinsics.areEqual(this.creatorName, that.creatorName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.envKey, that.envKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.supporterPrefixIdSuffix, that.supporterPrefixIdSuffix)) {
                return false;
            } else if (!Intrinsics.areEqual(this.downloadUrl, that.downloadUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.videoId, that.videoId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.embedUrl, that.embedUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publishDate, that.publishDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.playbackId, that.playbackId)) {
                return false;
            }
            // nextVideo is compared last, through its own equals.
            return Intrinsics.areEqual(this.nextVideo, that.nextVideo);
        }
    }

    @Override
    public int hashCode() {
        // Folds every field into result with the multiply-by-31-then-add step, in the same order
        // as equals; nullable fields contribute 0 when null. Example of the first step: a type
        // hash of 5 and postId 7 give 5 * 31 + 7 = 162 before mediaUrl is folded in. Overflow
        // wraps around as int arithmetic does.
        int result = this.type.hashCode();
        result = ((result * 31 + this.postId) * 31 + this.mediaUrl.hashCode()) * 31 + Float.hashCode(this.mediaDuration);
        result = ((((result * 31 + this.title.hashCode()) * 31 + this.subtitle.hashCode()) * 31 + this.thumbnailUrl.hashCode()) * 31 + this.currentTime) * 31 + this.userId;
        result = (((((result * 31 + this.userName.hashCode()) * 31 + this.tierId.hashCode()) * 31 + this.tagsIds.hashCode()) * 31 + (this.seriesIds == null ? 0 : this.seriesIds.hashCode())) * 31 + this.creatorId) * 31 + this.creatorName.hashCode();
        result = (result * 31 + this.envKey.hashCode()) * 31 + (this.supporterPrefixIdSuffix == null ? 0 : this.supporterPrefixIdSuffix.hashCode());
        result = result * 31 + (this.downloadUrl == null ? 0 : this.downloadUrl.hashCode());
        result = result * 31 + (this.videoId == null ? 0 : this.videoId.hashCode());
        result = result * 31 + (this.embedUrl == null ? 0 : this.embedUrl.hashCode());
        // The trailing * 31 opens the slot that nextVideo's hash fills below.
        result = ((result * 31 + (this.publishDate == null ? 0 : this.publishDate.hashCode())) * 31 + this.playbackId.hashCode()) * 31;
        NextVideo next = this.nextVideo;
        return result + (next == null ? 0 : next.hashCode());
    }

    @Override
    @NonNull
    public String toString() {
        // Lists all 23 fields, URLs and ids included, so logging an instance prints every one of
        // them.
        return "MediaData(type=" + this.type + ", postId=" + this.postId + ", mediaUrl=" + this.mediaUrl + ", mediaDuration=" + this.mediaDuration + ", title=" + this.title + ", subtitle=" + this.subtitle + ", thumbnailUrl=" + this.thumbnailUrl + ", currentTime=" + this.currentTime + ", userId=" + this.userId + ", userName=" + this.userName + ", tierId=" + this.tierId + ", tagsIds=" + this.tagsIds + ", seriesIds=" + this.seriesIds + ", creatorId=" + this.creatorId + ", creatorName=" + this.creatorName + ", envKey=" + this.envKey + ", supporterPrefixIdSuffix=" + this.supporterPrefixIdSuffix + ", downloadUrl=" + this.downloadUrl + ", videoId=" + this.videoId + ", embedUrl=" + this.embedUrl + ", publishDate=" + this.publishDate + ", playbackId=" + this.playbackId + ", nextVideo=" + this.nextVideo + ')';
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // Write order is a contract with createFromParcel, which reads the same sequence; adding,
        // removing or reordering one write without the matching read shifts every later value. The
        // enum is written as its name and restored with valueOf, so renaming a constant breaks
        // reading parcels that hold the old name.
        out.writeString(this.type.name());
        out.writeInt(this.postId);
        out.writeString(this.mediaUrl);
        out.writeFloat(this.mediaDuration);
        out.writeString(this.title);
        out.writeString(this.subtitle);
        out.writeString(this.thumbnailUrl);
        out.writeInt(this.currentTime);
        out.writeInt(this.userId);
        out.writeString(this.userName);
        out.writeString(this.tierId);
        out.writeString(this.tagsIds);
        // writeString accepts null, so nullable strings need no presence flag; readString returns
        // the null on the other side.
        out.writeString(this.seriesIds);
        out.writeInt(this.creatorId);
        out.writeString(this.creatorName);
        out.writeString(this.envKey);
        out.writeString(this.supporterPrefixIdSuffix);
        out.writeString(this.downloadUrl);
        out.writeString(this.videoId);
        out.writeString(this.embedUrl);
        out.writeString(this.publishDate);
        out.writeString(this.playbackId);
        NextVideo next = this.nextVideo;
        // nextVideo is an object, so an int 0 or 1 marks whether its fields follow; the reader
        // checks that int before calling NextVideo.CREATOR.
        if (next == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            next.writeToParcel(out, flags);
        }
    }

    /**
     * kotlinx.serialization strategy for MediaData, held as a single INSTANCE whose descriptor is
     * built once in the static block.
     */
    public static final class MediaDataSerializer implements GeneratedSerializer<MediaData> {

        public static final MediaDataSerializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        private MediaDataSerializer() {
        }

        @Override
        @NonNull
        public MediaData deserialize(@NonNull Decoder decoder) {
            // Decodes into locals, records in seenMask which element indices arrived, and hands
            // both to the mask constructor, which applies defaults and rejects missing required
            // elements.
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // In the loop path these start values are only placeholders, because the mask
            // constructor replaces any field whose bit stays clear.
            MediaType type = null;
            int postId = 0;
            String mediaUrl = null;
            float mediaDuration = 0.0F;
            String title = null;
            String subtitle = null;
            String thumbnailUrl = null;
            int currentTime = 0;
            int userId = 0;
            String userName = null;
            String tierId = null;
            String tagsIds = null;
            String seriesIds = null;
            int creatorId = 0;
            String creatorName = null;
            String envKey = null;
            String supporterPrefixIdSuffix = null;
            String downloadUrl = null;
            String videoId = null;
            String embedUrl = null;
            String publishDate = null;
            String playbackId = null;
            NextVideo nextVideo = null;
            int seenMask;

            // When the format reports sequential decoding, every element is present in index
            // order, so all 23 are read straight through and the mask is 8388607, that is 2^23 - 1
            // with all 23 bits set.
            if (input.decodeSequentially()) {
                type = (MediaType) input.decodeSerializableElement(descriptor, 0, MediaType.MediaTypeSerializer.INSTANCE, null);
                postId = input.decodeIntElement(descriptor, 1);
                mediaUrl = input.decodeStringElement(descriptor, 2);
                mediaDuration = input.decodeFloatElement(descriptor, 3);
                title = input.decodeStringElement(descriptor, 4);
                subtitle = input.decodeStringElement(descriptor, 5);
                thumbnailUrl = input.decodeStringElement(descriptor, 6);
                currentTime = input.decodeIntElement(descriptor, 7);
                userId = input.decodeIntElement(descriptor, 8);
                userName = input.decodeStringElement(descriptor, 9);
                tierId = input.decodeStringElement(descriptor, 10);
                tagsIds = input.decodeStringElement(descriptor, 11);
                seriesIds = (String) input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, null);
                creatorId = input.decodeIntElement(descriptor, 13);
                creatorName = input.decodeStringElement(descriptor, 14);
                envKey = input.decodeStringElement(descriptor, 15);
                supporterPrefixIdSuffix = (String) input.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, null);
                downloadUrl = (String) input.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, null);
                videoId = (String) input.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, null);
                embedUrl = (String) input.decodeNullableSerializableElement(descriptor, 19, StringSerializer.INSTANCE, null);
                publishDate = (String) input.decodeNullableSerializableElement(descriptor, 20, StringSerializer.INSTANCE, null);
                playbackId = input.decodeStringElement(descriptor, 21);
                nextVideo = (NextVideo) input.decodeNullableSerializableElement(descriptor, 22, NextVideo.NextVideoSerializer.INSTANCE, null);
                seenMask = 8388607;
            } else {
                seenMask = 0;
                boolean notDone = true;

                // Otherwise elements may arrive in any order or be absent; decodeElementIndex
                // returns each index as it appears and -1 once the structure ends, which stops the
                // loop.
                while (notDone) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            notDone = false;
                            break;
                        case 0:
                            // The value decoded so far is passed as the previous value; for a
                            // repeated element the same bit is set again and the later decoded
                            // value is kept.
                            type = (MediaType) input.decodeSerializableElement(descriptor, 0, MediaType.MediaTypeSerializer.INSTANCE, type);
                            // Each case ORs in 1 shifted left by its index, here 1 << 0.
                            seenMask |= 1;
                            break;
                        case 1:
                            postId = input.decodeIntElement(descriptor, 1);
                            seenMask |= 2;
                            break;
                        case 2:
                            mediaUrl = input.decodeStringElement(descriptor, 2);
                            seenMask |= 4;
                            break;
                        case 3:
                            mediaDuration = input.decodeFloatElement(descriptor, 3);
                            seenMask |= 8;
                            break;
                        case 4:
                            title = input.decodeStringElement(descriptor, 4);
                            seenMask |= 16;
                            break;
                        case 5:
                            subtitle = input.decodeStringElement(descriptor, 5);
                            seenMask |= 32;
                            break;
                        case 6:
                            thumbnailUrl = input.decodeStringElement(descriptor, 6);
                            seenMask |= 64;
                            break;
                        case 7:
                            currentTime = input.decodeIntElement(descriptor, 7);
                            seenMask |= 128;
                            break;
                        case 8:
                            userId = input.decodeIntElement(descriptor, 8);
                            seenMask |= 256;
                            break;
                        case 9:
                            userName = input.decodeStringElement(descriptor, 9);
                            seenMask |= 512;
                            break;
                        case 10:
                            tierId = input.decodeStringElement(descriptor, 10);
                            seenMask |= 1024;
                            break;
                        case 11:
                            tagsIds = input.decodeStringElement(descriptor, 11);
                            seenMask |= 2048;
                            break;
                        case 12:
                            seriesIds = (String) input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, seriesIds);
                            seenMask |= 4096;
                            break;
                        case 13:
                            creatorId = input.decodeIntElement(descriptor, 13);
                            seenMask |= 8192;
                            break;
                        case 14:
                            creatorName = input.decodeStringElement(descriptor, 14);
                            seenMask |= 16384;
                            break;
                        case 15:
                            envKey = input.decodeStringElement(descriptor, 15);
                            seenMask |= 32768;
                            break;
                        case 16:
                            supporterPrefixIdSuffix = (String) input.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, supporterPrefixIdSuffix);
                            seenMask |= 65536;
                            break;
                        case 17:
                            downloadUrl = (String) input.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, downloadUrl);
                            seenMask |= 131072;
                            break;
                        case 18:
                            videoId = (String) input.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, videoId);
                            seenMask |= 262144;
                            break;
                        case 19:
                            embedUrl = (String) input.decodeNullableSerializableElement(descriptor, 19, StringSerializer.INSTANCE, embedUrl);
                            seenMask |= 524288;
                            break;
                        case 20:
                            publishDate = (String) input.decodeNullableSerializableElement(descriptor, 20, StringSerializer.INSTANCE, publishDate);
                            seenMask |= 1048576;
                            break;
                        case 21:
                            playbackId = input.decodeStringElement(descriptor, 21);
                            seenMask |= 2097152;
                            break;
                        case 22:
                            nextVideo = (NextVideo) input.decodeNullableSerializableElement(descriptor, 22, NextVideo.NextVideoSerializer.INSTANCE, nextVideo);
                            seenMask |= 4194304;
                            break;
                        default:
                            // An index outside 0 to 22 is not defined by this descriptor, so
                            // decoding stops with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // endStructure runs before construction, so a missing-field exception from the
            // constructor arrives after the input structure is closed.
            input.endStructure(descriptor);
            // Input holding only type, postId, title and thumbnailUrl yields mask 1 | 2 | 16 | 64
            // = 83, which passes the required check, and every other field takes its default.
            return new MediaData(
                    seenMask, type, postId, mediaUrl, mediaDuration, title, subtitle, thumbnailUrl, currentTime, userId,
                    userName, tierId, tagsIds, seriesIds, creatorId, creatorName, envKey, supporterPrefixIdSuffix,
                    downloadUrl, videoId, embedUrl, publishDate, playbackId, nextVideo, null
            );
        }

        @Override
        public void serialize(@NonNull Encoder encoder, @NonNull MediaData obj) {
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            MediaData.writeSelf(obj, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        @NonNull
        public KSerializer[] typeParametersSerializers() {
            // MediaData has no type parameters, so the interface's default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NonNull
        public KSerializer[] childSerializers() {
            // Serializers are listed in element index order and must line up with the descriptor:
            // nullable wrappers sit at indices 12, 16 to 20 and 22, the plain string serializer at
            // the other text indices.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer nullableStringSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer nullableStringSerializer1 = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer nullableStringSerializer2 = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer nullableStringSerializer3 = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer nullableStringSerializer4 = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer nullableStringSerializer5 = BuiltinSerializersKt.getNullable(stringSerializer);
            // nextVideo is wrapped as nullable with NextVideo's serializer because it may be null.
            KSerializer nullableNextVideoSerializer = BuiltinSerializersKt.getNullable(NextVideo.NextVideoSerializer.INSTANCE);
            return new KSerializer[]{MediaType.MediaTypeSerializer.INSTANCE, (KSerializer) IntSerializer.INSTANCE, (KSerializer) stringSerializer, FloatSerializer.INSTANCE, (KSerializer) stringSerializer, (KSerializer) stringSerializer, (KSerializer) stringSerializer, IntSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) stringSerializer, (KSerializer) stringSerializer, (KSerializer) stringSerializer, nullableStringSerializer, IntSerializer.INSTANCE, (KSerializer) stringSerializer, (KSerializer) stringSerializer, nullableStringSerializer1, nullableStringSerializer2, nullableStringSerializer3, nullableStringSerializer4, nullableStringSerializer5, (KSerializer) stringSerializer, nullableNextVideoSerializer};
        }

        @Override
        @NonNull
        public SerialDescriptor getDescriptor() {
            // Returns the one descriptor built in the static block, shared by serialize,
            // deserialize and the mask constructor's missing-field error.
            return descriptor;
        }

        static {
            // The descriptor takes a serial name, this serializer and an element count of 23;
            // addElement must be called in index order, and its boolean marks whether the element
            // is optional.
            MediaDataSerializer instance = new MediaDataSerializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixlator.wla.android.video.model.MediaData", instance, 23);
            // Only type, postId, title and thumbnailUrl are registered as required, matching the
            // 0x53 check in the mask constructor; changing one flag here requires changing that
            // mask and the matching writeSelf branch.
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("postId", false);
            serialDescriptor.addElement("mediaUrl", true);
            serialDescriptor.addElement("mediaDuration", true);
            serialDescriptor.addElement("title", false);
            serialDescriptor.addElement("subtitle", true);
            serialDescriptor.addElement("thumbnailUrl", false);
            serialDescriptor.addElement("currentTime", true);
            serialDescriptor.addElement("userId", true);
            serialDescriptor.addElement("userName", true);
            serialDescriptor.addElement("tierId", true);
            serialDescriptor.addElement("tagsIds", true);
            serialDescriptor.addElement("seriesIds", true);
            serialDescriptor.addElement("creatorId", true);
            serialDescriptor.addElement("creatorName", true);
            serialDescriptor.addElement("envKey", true);
            serialDescriptor.addElement("supporterPrefixIdSuffix", true);
            serialDescriptor.addElement("downloadUrl", true);
            serialDescriptor.addElement("videoId", true);
            serialDescriptor.addElement("embedUrl", true);
            serialDescriptor.addElement("publishDate", true);
            serialDescriptor.addElement("playbackId", true);
            serialDescriptor.addElement("nextVideo", true);
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Takes the marker only so the static Companion field can be created through a public
         * constructor; the argument is ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @NonNull
        public final KSerializer serializer() {
            // Returns the shared MediaDataSerializer instance.
            return (KSerializer) MediaData.MediaDataSerializer.INSTANCE;
        }
    }

    public static final class MediaDataCreator implements Parcelable.Creator<MediaData> {

        @NonNull
        public final MediaData createFromParcel(@NonNull Parcel parcel) {
            // Throws before any read if the parcel is null.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in exactly the order
            // writeToParcel wrote them; the final int chooses between null and reading a NextVideo
            // from the same parcel position.
            return new MediaData(MediaType.valueOf(parcel.readString()), parcel.readInt(), parcel.readString(), parcel.readFloat(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : NextVideo.CREATOR.createFromParcel(parcel));
        }

        @NonNull
        public final MediaData[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcelable array support.
            return new MediaData[size];
        }
    }
}
