/*
 * An immutable media item record, holding its MediaType, post, user and creator ids, several URLs
 * and texts, and a playback position, plus the kotlinx.serialization code that reads and writes
 * it. Serializer.deserialize reads elements into locals and sets one bit per element seen in an
 * int mask. It then passes the values and the mask to the marker constructor, which rejects input
 * that lacks any of the four required elements and fills defaults for the rest. Encoding goes from
 * serialize into the static write method, which leaves out elements still holding those same
 * defaults unless the format asks for them. Element indices 0 to 21 link the descriptor,
 * childSerializers, write, deserialize and the mask bits, so all of them must change together.
 */
package media.model;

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
 * All fields are final and are set only by the one constructor, which takes the presence mask and
 * a marker argument as Serializer.deserialize supplies them; equals, hashCode and toString each
 * cover all 22 fields.
 */
public final class MediaData {

    /**
     * The static Companion field gives callers serializer(), which returns the same
     * Serializer.INSTANCE that the class uses internally.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Required element 0, mask bit 1; it is encoded and decoded through MediaType.Serializer
     * rather than as a plain string.
     */
    private final MediaType type;
    /**
     * Required element 1, mask bit 2; an int with no default, so it is always written.
     */
    private final int postId;
    private final String mediaUrl;
    /**
     * Optional element 3 that defaults to 0.0f; write and equals both compare it with
     * Float.compare rather than ==.
     */
    private final float mediaDuration;
    private final String title;
    private final String subtitle;
    private final String thumbnailUrl;
    /**
     * Optional int elements such as this one default to 0 when absent, and write skips them when
     * they are 0.
     */
    private final int currentTime;
    private final int userId;
    private final String userName;
    private final String tierId;
    private final String tagIds;
    /**
     * Among the optional strings, seriesIds and indices 16 to 20 default to null and use nullable
     * serializers; the other optional strings default to the empty string.
     */
    private final String seriesIds;
    private final int creatorId;
    private final String creatorName;
    private final String envKey;
    private final String supporterPrefixIdSuffix;
    private final String downloadUrl;
    private final String videoId;
    private final String embedUrl;
    private final String publishDate;
    /**
     * Index 21 is the only element after index 15 whose default is the empty string rather than
     * null.
     */
    private final String playbackId;

    /**
     * In seen, bit n (value 1 << n) is set when element n was present in the input; any argument
     * whose bit is clear is ignored and replaced by a default below. The trailing marker argument
     * is never read.
     */
    public MediaData(int seen, MediaType type, int postId, String mediaUrl, float mediaDuration, String title, String subtitle, String thumbnailUrl, int currentTime, int userId, String userName, String tierId, String tagIds, String seriesIds, int creatorId, String creatorName, String envKey, String supporterPrefixIdSuffix, String downloadUrl, String videoId, String embedUrl, String publishDate, String playbackId, SerializationConstructorMarker serializationConstructorMarker) {
        // type, postId, title and thumbnailUrl have no default value
        if (83 != (seen & 83)) {
            // 83 is 1 + 2 + 16 + 64, the bits of elements 0, 1, 4 and 6. For example seen = 81
            // lacks the value 2 (postId), so 83 & 81 = 81, which is not 83, and the library
            // exception is thrown, reporting the missing elements by their descriptor names.
            PluginExceptionsKt.throwMissingFieldException(seen, 83, Serializer.INSTANCE.getDescriptor());
        }
        this.type = type;
        this.postId = postId;
        // Each optional element follows this pattern: a clear bit means absent, so the default is
        // used. For mediaUrl at index 2 the bit is 4. These defaults must match the values write
        // compares against, or a value dropped on encode would come back different on decode.
        if ((seen & 4) == 0) {
            this.mediaUrl = "";
        } else {
            this.mediaUrl = mediaUrl;
        }
        if ((seen & 8) == 0) {
            // A missing duration becomes 0.0f, the same value write treats as a default and leaves
            // out.
            this.mediaDuration = 0.0f;
        } else {
            this.mediaDuration = mediaDuration;
        }
        this.title = title;
        if ((seen & 32) == 0) {
            this.subtitle = "";
        } else {
            this.subtitle = subtitle;
        }
        this.thumbnailUrl = thumbnailUrl;
        if ((seen & 128) == 0) {
            this.currentTime = 0;
        } else {
            this.currentTime = currentTime;
        }
        if ((seen & 256) == 0) {
            this.userId = 0;
        } else {
            this.userId = userId;
        }
        if ((seen & 512) == 0) {
            this.userName = "";
        } else {
            this.userName = userName;
        }
        if ((seen & 1024) == 0) {
            this.tierId = "";
        } else {
            this.tierId = tierId;
        }
        if ((seen & 2048) == 0) {
            this.tagIds = "";
        } else {
            this.tagIds = tagIds;
        }
        if ((seen & 4096) == 0) {
            // Bit 4096 is 1 << 12. An absent seriesIds stays null, which is not the same as an
            // explicitly encoded null only in whether bit 12 was set; the stored value is the
            // same.
            this.seriesIds = null;
        } else {
            this.seriesIds = seriesIds;
        }
        if ((seen & 8192) == 0) {
            this.creatorId = 0;
        } else {
            this.creatorId = creatorId;
        }
        if ((seen & 16384) == 0) {
            this.creatorName = "";
        } else {
            this.creatorName = creatorName;
        }
        if ((32768 & seen) == 0) {
            this.envKey = "";
        } else {
            this.envKey = envKey;
        }
        if ((65536 & seen) == 0) {
            // Bits 65536 through 1048576 cover indices 16 to 20, and each of these falls back to
            // null rather than to the empty string.
            this.supporterPrefixIdSuffix = null;
        } else {
            this.supporterPrefixIdSuffix = supporterPrefixIdSuffix;
        }
        if ((131072 & seen) == 0) {
            this.downloadUrl = null;
        } else {
            this.downloadUrl = downloadUrl;
        }
        if ((262144 & seen) == 0) {
            this.videoId = null;
        } else {
            this.videoId = videoId;
        }
        if ((524288 & seen) == 0) {
            this.embedUrl = null;
        } else {
            this.embedUrl = embedUrl;
        }
        if ((1048576 & seen) == 0) {
            this.publishDate = null;
        } else {
            this.publishDate = publishDate;
        }
        // Bit 2097152 is 1 << 21, the last element. The sequential decode path passes 4194303,
        // which has all 22 bits set, so no default is used there.
        if ((seen & 2097152) == 0) {
            this.playbackId = "";
        } else {
            this.playbackId = playbackId;
        }
    }

    /**
     * Writes elements in index order into a structure that the caller has already begun and will
     * end, as serialize does. Required elements 0, 1, 4 and 6 are always written. Each optional
     * element is written when the format's shouldEncodeElementDefault returns true for that index
     * or when its value differs from the constructor default.
     */
    public static final void write(MediaData mediaData, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        // Element 0 is delegated to MediaType.Serializer, which encodes the constant by its
        // ordinal.
        output.encodeSerializableElement(serialDescriptor, 0, MediaType.Serializer.INSTANCE, mediaData.type);
        output.encodeIntElement(serialDescriptor, 1, mediaData.postId);
        // Example: with a format that drops defaults, a mediaUrl of "" is skipped. On decode, bit
        // 4 then stays clear and the constructor restores "", so the round trip yields an equal
        // object.
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(mediaData.mediaUrl, "")) {
            output.encodeStringElement(serialDescriptor, 2, mediaData.mediaUrl);
        }
        // Float.compare(-0.0f, 0.0f) is -1, so a duration of -0.0f counts as non-default and is
        // written, while 0.0f is skipped.
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || Float.compare(mediaData.mediaDuration, 0.0f) != 0) {
            output.encodeFloatElement(serialDescriptor, 3, mediaData.mediaDuration);
        }
        // The title and thumbnailUrl strings at indices 4 and 6 have no default and are written
        // unconditionally.
        output.encodeStringElement(serialDescriptor, 4, mediaData.title);
        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(mediaData.subtitle, "")) {
            output.encodeStringElement(serialDescriptor, 5, mediaData.subtitle);
        }
        output.encodeStringElement(serialDescriptor, 6, mediaData.thumbnailUrl);
        if (output.shouldEncodeElementDefault(serialDescriptor, 7) || mediaData.currentTime != 0) {
            output.encodeIntElement(serialDescriptor, 7, mediaData.currentTime);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 8) || mediaData.userId != 0) {
            output.encodeIntElement(serialDescriptor, 8, mediaData.userId);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 9) || !Intrinsics.areEqual(mediaData.userName, "")) {
            output.encodeStringElement(serialDescriptor, 9, mediaData.userName);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 10) || !Intrinsics.areEqual(mediaData.tierId, "")) {
            output.encodeStringElement(serialDescriptor, 10, mediaData.tierId);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 11) || !Intrinsics.areEqual(mediaData.tagIds, "")) {
            output.encodeStringElement(serialDescriptor, 11, mediaData.tagIds);
        }
        // Nullable elements go through encodeNullableSerializableElement with StringSerializer, so
        // when defaults are forced a null value can still be written.
        if (output.shouldEncodeElementDefault(serialDescriptor, 12) || mediaData.seriesIds != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, mediaData.seriesIds);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 13) || mediaData.creatorId != 0) {
            output.encodeIntElement(serialDescriptor, 13, mediaData.creatorId);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 14) || !Intrinsics.areEqual(mediaData.creatorName, "")) {
            output.encodeStringElement(serialDescriptor, 14, mediaData.creatorName);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 15) || !Intrinsics.areEqual(mediaData.envKey, "")) {
            output.encodeStringElement(serialDescriptor, 15, mediaData.envKey);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 16) || mediaData.supporterPrefixIdSuffix != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, mediaData.supporterPrefixIdSuffix);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 17) || mediaData.downloadUrl != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 17, StringSerializer.INSTANCE, mediaData.downloadUrl);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 18) || mediaData.videoId != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, mediaData.videoId);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 19) || mediaData.embedUrl != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 19, StringSerializer.INSTANCE, mediaData.embedUrl);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 20) || mediaData.publishDate != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, mediaData.publishDate);
        }
        // The last optional element is compared with "" just like mediaUrl, matching its
        // constructor default.
        if (output.shouldEncodeElementDefault(serialDescriptor, 21) || !Intrinsics.areEqual(mediaData.playbackId, "")) {
            output.encodeStringElement(serialDescriptor, 21, mediaData.playbackId);
        }
    }

    public final MediaType getType() {
        return this.type;
    }

    public final int getPostId() {
        return this.postId;
    }

    public final String getMediaUrl() {
        return this.mediaUrl;
    }

    public final float getMediaDuration() {
        return this.mediaDuration;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final int getCurrentTime() {
        return this.currentTime;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getTierId() {
        return this.tierId;
    }

    public final String getTagIds() {
        return this.tagIds;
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

    public final String getEnvKey() {
        return this.envKey;
    }

    public final String getSupporterPrefixIdSuffix() {
        return this.supporterPrefixIdSuffix;
    }

    public final String getPublishDate() {
        return this.publishDate;
    }

    public final String getPlaybackId() {
        return this.playbackId;
    }

    /**
     * Compares all 22 fields in declaration order and returns at the first difference. It uses ==
     * for the enum and the ints, Float.compare for mediaDuration (so NaN equals NaN and 0.0f
     * differs from -0.0f), and the null-tolerant Intrinsics.areEqual for strings.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaData)) {
            return false;
        }
        MediaData mediaData = (MediaData) obj;
        if (this.type != mediaData.type) {
            return false;
        }
        if (this.postId != mediaData.postId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaUrl, mediaData.mediaUrl)) {
            return false;
        }
        if (Float.compare(this.mediaDuration, mediaData.mediaDuration) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, mediaData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, mediaData.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, mediaData.thumbnailUrl)) {
            return false;
        }
        if (this.currentTime != mediaData.currentTime) {
            return false;
        }
        if (this.userId != mediaData.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, mediaData.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tierId, mediaData.tierId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagIds, mediaData.tagIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seriesIds, mediaData.seriesIds)) {
            return false;
        }
        if (this.creatorId != mediaData.creatorId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creatorName, mediaData.creatorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.envKey, mediaData.envKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supporterPrefixIdSuffix, mediaData.supporterPrefixIdSuffix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, mediaData.downloadUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoId, mediaData.videoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.embedUrl, mediaData.embedUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publishDate, mediaData.publishDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playbackId, mediaData.playbackId)) {
            return false;
        }
        return true;
    }

    /**
     * Combines every field with the usual multiply-by-31 scheme in the same order as equals, so
     * equal instances give equal hashes. mediaDuration contributes Float.floatToIntBits, which
     * agrees with the Float.compare test, and each of the six nullable strings contributes 0 when
     * null.
     */
    @Override
    public int hashCode() {
        // The intermediate locals only split one long expression. Each one already ends with its
        // trailing * 31, ready for the next field to be added.
        int upToCurrentTime = (((((((this.type.hashCode() * 31 + this.postId) * 31 + this.mediaUrl.hashCode()) * 31 + Float.floatToIntBits(this.mediaDuration)) * 31 + this.title.hashCode()) * 31 + this.subtitle.hashCode()) * 31 + this.thumbnailUrl.hashCode()) * 31 + this.currentTime) * 31;
        int userId = this.userId;
        int upToTierId = (((upToCurrentTime + userId) * 31 + this.userName.hashCode()) * 31 + this.tierId.hashCode()) * 31;
        int tagIdsHash = this.tagIds.hashCode();
        String seriesIds = this.seriesIds;
        int upToDownloadUrl = (((((((upToTierId + tagIdsHash) * 31 + (seriesIds == null ? 0 : seriesIds.hashCode())) * 31 + this.creatorId) * 31 + this.creatorName.hashCode()) * 31 + this.envKey.hashCode()) * 31 + (this.supporterPrefixIdSuffix == null ? 0 : this.supporterPrefixIdSuffix.hashCode())) * 31 + (this.downloadUrl == null ? 0 : this.downloadUrl.hashCode())) * 31;
        String videoId = this.videoId;
        int upToVideoId = (upToDownloadUrl + (videoId == null ? 0 : videoId.hashCode())) * 31;
        String embedUrl = this.embedUrl;
        int upToEmbedUrl = (upToVideoId + (embedUrl == null ? 0 : embedUrl.hashCode())) * 31;
        String publishDate = this.publishDate;
        return ((upToEmbedUrl + (publishDate != null ? publishDate.hashCode() : 0)) * 31) + this.playbackId.hashCode();
    }

    /**
     * Prints every field as name=value in declaration order. Null strings appear as null, and all
     * URLs and identifiers are shown in full.
     */
    @Override
    public String toString() {
        MediaType type = this.type;
        int postId = this.postId;
        String mediaUrl = this.mediaUrl;
        float mediaDuration = this.mediaDuration;
        String title = this.title;
        String subtitle = this.subtitle;
        String thumbnailUrl = this.thumbnailUrl;
        int currentTime = this.currentTime;
        int userId = this.userId;
        String userName = this.userName;
        String tierId = this.tierId;
        String tagIds = this.tagIds;
        String seriesIds = this.seriesIds;
        int creatorId = this.creatorId;
        String creatorName = this.creatorName;
        String envKey = this.envKey;
        String supporterPrefixIdSuffix = this.supporterPrefixIdSuffix;
        String downloadUrl = this.downloadUrl;
        String videoId = this.videoId;
        String embedUrl = this.embedUrl;
        String publishDate = this.publishDate;
        String playbackId = this.playbackId;
        return "MediaData(type=" + type + ", postId=" + postId + ", mediaUrl=" + mediaUrl + ", mediaDuration=" + mediaDuration + ", title=" + title + ", subtitle=" + subtitle + ", thumbnailUrl=" + thumbnailUrl + ", currentTime=" + currentTime + ", userId=" + userId + ", userName=" + userName + ", tierId=" + tierId + ", tagIds=" + tagIds + ", seriesIds=" + seriesIds + ", creatorId=" + creatorId + ", creatorName=" + creatorName + ", envKey=" + envKey + ", supporterPrefixIdSuffix=" + supporterPrefixIdSuffix + ", downloadUrl=" + downloadUrl + ", videoId=" + videoId + ", embedUrl=" + embedUrl + ", publishDate=" + publishDate + ", playbackId=" + playbackId + ")";
    }

    /**
     * Holds the serializer lookup for callers. The public constructor with
     * DefaultConstructorMarker only forwards to the private one, and it is the constructor the
     * static Companion field uses.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared singleton, so every caller gets the same serializer and descriptor.
         */
        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * The singleton that kotlinx.serialization calls to encode and decode MediaData. The static
     * block builds it and its descriptor once, when the class is first initialised.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // A descriptor with 22 elements. The order of the addElement calls fixes each
            // element's index. The boolean marks an element as optional and is true exactly for
            // the elements that get a default in the constructor.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixlator.wla.sharedlibrary.media.model.MediaData", serializer, 22);
            generatedDescriptor.addElement("type", false);
            generatedDescriptor.addElement("postId", false);
            generatedDescriptor.addElement("mediaUrl", true);
            generatedDescriptor.addElement("mediaDuration", true);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("subtitle", true);
            generatedDescriptor.addElement("thumbnailUrl", false);
            generatedDescriptor.addElement("currentTime", true);
            generatedDescriptor.addElement("userId", true);
            generatedDescriptor.addElement("userName", true);
            generatedDescriptor.addElement("tierId", true);
            generatedDescriptor.addElement("tagIds", true);
            generatedDescriptor.addElement("seriesIds", true);
            generatedDescriptor.addElement("creatorId", true);
            generatedDescriptor.addElement("creatorName", true);
            generatedDescriptor.addElement("envKey", true);
            generatedDescriptor.addElement("supporterPrefixIdSuffix", true);
            generatedDescriptor.addElement("downloadUrl", true);
            generatedDescriptor.addElement("videoId", true);
            generatedDescriptor.addElement("embedUrl", true);
            generatedDescriptor.addElement("publishDate", true);
            generatedDescriptor.addElement("playbackId", true);
            descriptor = generatedDescriptor;
        }

        private Serializer() {
        }

        /**
         * MediaData has no type parameters, so the library's default implementation is used.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Returns one serializer per element index, in the same order as the descriptor. The six
         * nullable string elements are wrapped with getNullable so that null is accepted there.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer<?> seriesIdsSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer<?> supporterPrefixIdSuffixSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer<?> downloadUrlSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer<?> videoIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer<?> embedUrlSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer<?> publishDateSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            return new KSerializer<?>[]{MediaType.Serializer.INSTANCE, IntSerializer.INSTANCE, stringSerializer, FloatSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, seriesIdsSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, supporterPrefixIdSuffixSerializer, downloadUrlSerializer, videoIdSerializer, embedUrlSerializer, publishDateSerializer, stringSerializer};
        }

        @Override
        public MediaData deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            // beginStructure is paired with endStructure after all elements are read, on both the
            // sequential path and the indexed path.
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            MediaType type;
            int postId;
            String mediaUrl;
            float mediaDuration;
            String title;
            String subtitle;
            String thumbnailUrl;
            int currentTime;
            int userId;
            String userName;
            String tierId;
            String tagIds;
            String seriesIds;
            int creatorId;
            String creatorName;
            String envKey;
            String supporterPrefixIdSuffix;
            String downloadUrl;
            String videoId;
            String embedUrl;
            String publishDate;
            String playbackId;
            int seen;
            // Formats that report decodeSequentially supply every element in index order without
            // index lookups. All 22 are therefore read in turn and the mask is full.
            if (input.decodeSequentially()) {
                type = (MediaType) input.decodeSerializableElement(serialDescriptor, 0, MediaType.Serializer.INSTANCE, null);
                postId = input.decodeIntElement(serialDescriptor, 1);
                mediaUrl = input.decodeStringElement(serialDescriptor, 2);
                mediaDuration = input.decodeFloatElement(serialDescriptor, 3);
                title = input.decodeStringElement(serialDescriptor, 4);
                subtitle = input.decodeStringElement(serialDescriptor, 5);
                thumbnailUrl = input.decodeStringElement(serialDescriptor, 6);
                currentTime = input.decodeIntElement(serialDescriptor, 7);
                userId = input.decodeIntElement(serialDescriptor, 8);
                userName = input.decodeStringElement(serialDescriptor, 9);
                tierId = input.decodeStringElement(serialDescriptor, 10);
                tagIds = input.decodeStringElement(serialDescriptor, 11);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                seriesIds = (String) input.decodeNullableSerializableElement(serialDescriptor, 12, stringSerializer, null);
                creatorId = input.decodeIntElement(serialDescriptor, 13);
                creatorName = input.decodeStringElement(serialDescriptor, 14);
                envKey = input.decodeStringElement(serialDescriptor, 15);
                supporterPrefixIdSuffix = (String) input.decodeNullableSerializableElement(serialDescriptor, 16, stringSerializer, null);
                downloadUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 17, stringSerializer, null);
                videoId = (String) input.decodeNullableSerializableElement(serialDescriptor, 18, stringSerializer, null);
                embedUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 19, stringSerializer, null);
                publishDate = (String) input.decodeNullableSerializableElement(serialDescriptor, 20, stringSerializer, null);
                playbackId = input.decodeStringElement(serialDescriptor, 21);
                // all 22 fields are present
                seen = 4194303;
            } else {
                // On this path the locals start empty and the mask starts at zero. Any element
                // never seen keeps its placeholder, which the constructor either replaces with its
                // default or rejects because the element is required.
                seen = 0;
                type = null;
                postId = 0;
                mediaUrl = null;
                mediaDuration = 0.0f;
                title = null;
                subtitle = null;
                thumbnailUrl = null;
                currentTime = 0;
                userId = 0;
                userName = null;
                tierId = null;
                tagIds = null;
                seriesIds = null;
                creatorId = 0;
                creatorName = null;
                envKey = null;
                supporterPrefixIdSuffix = null;
                downloadUrl = null;
                videoId = null;
                embedUrl = null;
                publishDate = null;
                playbackId = null;
                boolean reading = true;
                while (reading) {
                    // decodeElementIndex returns the next element's index in whatever order the
                    // input holds it, or -1 (CompositeDecoder.DECODE_DONE) at the end of the
                    // structure. Any other value not listed below throws UnknownFieldException.
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // If an element appears twice, the later value replaces the earlier
                            // one and the same bit is simply set again.
                            type = (MediaType) input.decodeSerializableElement(serialDescriptor, 0, MediaType.Serializer.INSTANCE, type);
                            seen |= 1;
                            break;
                        case 1:
                            postId = input.decodeIntElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            mediaUrl = input.decodeStringElement(serialDescriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            mediaDuration = input.decodeFloatElement(serialDescriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            title = input.decodeStringElement(serialDescriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            subtitle = input.decodeStringElement(serialDescriptor, 5);
                            seen |= 32;
                            break;
                        case 6:
                            thumbnailUrl = input.decodeStringElement(serialDescriptor, 6);
                            seen |= 64;
                            break;
                        case 7:
                            currentTime = input.decodeIntElement(serialDescriptor, 7);
                            seen |= 128;
                            break;
                        case 8:
                            userId = input.decodeIntElement(serialDescriptor, 8);
                            seen |= 256;
                            break;
                        case 9:
                            userName = input.decodeStringElement(serialDescriptor, 9);
                            seen |= 512;
                            break;
                        case 10:
                            tierId = input.decodeStringElement(serialDescriptor, 10);
                            seen |= 1024;
                            break;
                        case 11:
                            tagIds = input.decodeStringElement(serialDescriptor, 11);
                            seen |= 2048;
                            break;
                        case 12:
                            // The current value is passed as the previous value, matching how the
                            // other nullable elements below are read.
                            seriesIds = (String) input.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, seriesIds);
                            seen |= 4096;
                            break;
                        case 13:
                            creatorId = input.decodeIntElement(serialDescriptor, 13);
                            seen |= 8192;
                            break;
                        case 14:
                            creatorName = input.decodeStringElement(serialDescriptor, 14);
                            seen |= 16384;
                            break;
                        case 15:
                            envKey = input.decodeStringElement(serialDescriptor, 15);
                            seen |= 32768;
                            break;
                        case 16:
                            supporterPrefixIdSuffix = (String) input.decodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, supporterPrefixIdSuffix);
                            seen |= 65536;
                            break;
                        case 17:
                            downloadUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 17, StringSerializer.INSTANCE, downloadUrl);
                            seen |= 131072;
                            break;
                        case 18:
                            videoId = (String) input.decodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, videoId);
                            seen |= 262144;
                            break;
                        case 19:
                            embedUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 19, StringSerializer.INSTANCE, embedUrl);
                            seen |= 524288;
                            break;
                        case 20:
                            publishDate = (String) input.decodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, publishDate);
                            seen |= 1048576;
                            break;
                        case 21:
                            playbackId = input.decodeStringElement(serialDescriptor, 21);
                            seen |= 2097152;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is ended before construction, so a missing-field exception from the
            // constructor arises only after the whole input has been consumed.
            input.endStructure(serialDescriptor);
            // The marker argument is null because the constructor never reads it.
            return new MediaData(seen, type, postId, mediaUrl, mediaDuration, title, subtitle, thumbnailUrl, currentTime, userId, userName, tierId, tagIds, seriesIds, creatorId, creatorName, envKey, supporterPrefixIdSuffix, downloadUrl, videoId, embedUrl, publishDate, playbackId, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Casts the value to MediaData, so any other type fails with ClassCastException.
         * beginStructure and endStructure wrap the call to write, which expects an open structure.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            MediaData mediaData = (MediaData) value;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            MediaData.write(mediaData, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
