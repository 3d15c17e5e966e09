/*
 * Holds the nineteen fields that describe one media item to download and moves them through two
 * formats: an Android Parcel, through writeToParcel and the nested creator, and
 * kotlinx.serialization, through writeSelf and the nested generated serializer. Both formats
 * depend on one fixed field order. Adding, removing or reordering a field therefore means editing
 * the constructors, writeSelf, childSerializers, the descriptor setup, deserialize, writeToParcel
 * and createFromParcel together. Only seriesIds, supporterPrefixIdSuffix and publishDate may be
 * null, and the public constructor rejects null for the other twelve reference fields. Equality
 * and hashing cover every field.
 */
package app.offline.download;

import android.os.Parcel;
import android.os.Parcelable;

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

import app.media.model.MediaType;

public final class DownloadRequestData implements Parcelable {
    
    /**
     * Kotlin companion instance. Its serializer() returns the same singleton as the static
     * serializer() below.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Parcelable entry point for rebuilding instances from a Parcel. It reads fields in exactly
     * the order writeToParcel writes them.
     */
    public static final Creator<DownloadRequestData> CREATOR = new DownloadRequestCreator();

    /**
     * Returns the single generated serializer instance, the same object Companion.serializer()
     * returns.
     */
    public static KSerializer<DownloadRequestData> serializer() {
        return DownloadRequestDataSerializer.INSTANCE;
    }
    
    private final String id;
    
    private final MediaType mediaType;
    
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
    /**
     * May be null; it is one of only three nullable fields, with supporterPrefixIdSuffix and
     * publishDate.
     */
    private final String seriesIds;
    
    private final int creatorId;
    private final String creatorName;
    private final String envKey;
    /**
     * May be null.
     */
    private final String supporterPrefixIdSuffix;
    /**
     * May be null; the mapper leaves it null when the source has no publish date.
     */
    private final String publishDate;
    private final String playbackId;

    /**
     * Main constructor, used by the mapper and by the Parcel creator. It throws as soon as any of
     * the twelve checked arguments is null, before any field is assigned.
     */
    public DownloadRequestData(
            String id,
            MediaType mediaType,
            String mediaUrl,
            float mediaDuration,
            String title,
            String subtitle,
            String thumbnailUrl,
            int currentTime,
            int userId,
            String userName,
            String tierId,
            String tagsIds,
            String seriesIds,
            int creatorId,
            String creatorName,
            String envKey,
            String supporterPrefixIdSuffix,
            String publishDate,
            String playbackId
    ) {
        // Checks run in parameter order, so the exception names the first null argument.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(tierId, "tierId");
        Intrinsics.checkNotNullParameter(tagsIds, "tagsIds");
        Intrinsics.checkNotNullParameter(creatorName, "creatorName");
        Intrinsics.checkNotNullParameter(envKey, "envKey");
        Intrinsics.checkNotNullParameter(playbackId, "playbackId");

        this.id = id;
        this.mediaType = mediaType;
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
        this.publishDate = publishDate;
        this.playbackId = playbackId;
    }

    // Used by the generated serializer; all 19 fields must have been decoded.
    public DownloadRequestData(
            int seen,
            String id,
            MediaType mediaType,
            String mediaUrl,
            float mediaDuration,
            String title,
            String subtitle,
            String thumbnailUrl,
            int currentTime,
            int userId,
            String userName,
            String tierId,
            String tagsIds,
            String seriesIds,
            int creatorId,
            String creatorName,
            String envKey,
            String supporterPrefixIdSuffix,
            String publishDate,
            String playbackId,
            SerializationConstructorMarker marker
    ) {
        // seen holds one bit per decoded element, with bit i for index i. 524287 is 0x7ffff, the
        // low 19 bits set, so the check passes only when elements 0 through 18 were all read. For
        // example, if only id and mediaType arrived, seen is 3, the masked compare fails, and a
        // MissingFieldException is thrown that reports the missing elements from the descriptor.
        if (524287 != (seen & 0x7ffff)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 524287, DownloadRequestDataSerializer.INSTANCE.getDescriptor());
        }
        // Fields are assigned without the null checks the public constructor performs.
        this.id = id;
        this.mediaType = mediaType;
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
        this.publishDate = publishDate;
        this.playbackId = playbackId;
    }

    /**
     * Writes every element in index order 0 to 18. Each index must match the addElement order in
     * the serializer's static block and the deserialize switch, or values land in the wrong
     * fields. serialize calls this between beginStructure and endStructure.
     */
    public static final void writeSelf(DownloadRequestData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.id);
        // mediaType is encoded through its own serializer rather than as a primitive element.
        output.encodeSerializableElement(serialDesc, 1, MediaType.MediaTypeSerializer.INSTANCE, self.mediaType);
        output.encodeStringElement(serialDesc, 2, self.mediaUrl);
        output.encodeFloatElement(serialDesc, 3, self.mediaDuration);
        output.encodeStringElement(serialDesc, 4, self.title);
        output.encodeStringElement(serialDesc, 5, self.subtitle);
        output.encodeStringElement(serialDesc, 6, self.thumbnailUrl);
        output.encodeIntElement(serialDesc, 7, self.currentTime);
        output.encodeIntElement(serialDesc, 8, self.userId);
        output.encodeStringElement(serialDesc, 9, self.userName);
        output.encodeStringElement(serialDesc, 10, self.tierId);
        output.encodeStringElement(serialDesc, 11, self.tagsIds);
        // One StringSerializer instance is shared by the three nullable string elements. Writing
        // them with encodeNullableSerializableElement lets a null value be encoded instead of
        // failing.
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 12, stringSerializer, self.seriesIds);
        output.encodeIntElement(serialDesc, 13, self.creatorId);
        output.encodeStringElement(serialDesc, 14, self.creatorName);
        output.encodeStringElement(serialDesc, 15, self.envKey);
        output.encodeNullableSerializableElement(serialDesc, 16, stringSerializer, self.supporterPrefixIdSuffix);
        output.encodeNullableSerializableElement(serialDesc, 17, stringSerializer, self.publishDate);
        output.encodeStringElement(serialDesc, 18, self.playbackId);
    }

    
    /**
     * Singleton serializer. Its descriptor lists the nineteen elements, childSerializers supplies
     * a serializer for each index, serialize delegates to writeSelf, and deserialize rebuilds an
     * instance through the seen-mask constructor.
     */
    public static final class DownloadRequestDataSerializer implements GeneratedSerializer<DownloadRequestData> {
        public static final DownloadRequestDataSerializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private DownloadRequestDataSerializer() {}

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The type has no type parameters, so this returns the interface default.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array position equals element index. The nullable wrappers at 12, 16 and 17 match
            // the three fields allowed to be null, and the Int, Float and MediaType serializers
            // cover the non-string elements.
            final StringSerializer stringSerializer = StringSerializer.INSTANCE;
            final KSerializer<?> ser_str = BuiltinSerializersKt.getNullable(stringSerializer);
            final KSerializer<?> ser_prefix = BuiltinSerializersKt.getNullable(stringSerializer);
            final KSerializer<?> ser_date = BuiltinSerializersKt.getNullable(stringSerializer);
            final KSerializer<?>[] array = new KSerializer[19];
            array[0] = stringSerializer;
            array[1] = MediaType.MediaTypeSerializer.INSTANCE;
            array[2] = stringSerializer;
            array[3] = FloatSerializer.INSTANCE;
            array[4] = stringSerializer;
            array[5] = stringSerializer;
            array[6] = stringSerializer;
            array[7] = IntSerializer.INSTANCE;
            array[8] = IntSerializer.INSTANCE;
            array[9] = stringSerializer;
            array[10] = stringSerializer;
            array[11] = stringSerializer;
            array[12] = ser_str;
            array[13] = IntSerializer.INSTANCE;
            array[14] = stringSerializer;
            array[15] = stringSerializer;
            array[16] = ser_prefix;
            array[17] = ser_date;
            array[18] = stringSerializer;
            return array;
        }

        /**
         * Reads one structure and returns a new instance. An element index outside 0 to 18 throws
         * UnknownFieldException, and any element never read makes the seen-mask constructor throw.
         */
        @Override
        public DownloadRequestData deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            final SerialDescriptor descriptor = getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);

            
            String id;
            MediaType mediaType;
            String mediaUrl;
            float mediaDuration;
            String title;
            String subtitle;
            String thumbnailUrl;
            int currentTime;
            int userId;
            String userName;
            String tierId;
            String tagsIds;
            String seriesIds;
            int creatorId;
            String creatorName;
            String envKey;
            String supporterPrefixIdSuffix;
            String publishDate;
            String playbackId;

            int seen = 0;

            // When the decoder reports that elements arrive in declaration order, all nineteen are
            // read straight through and seen is set to the full mask, with no per-field
            // bookkeeping.
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(descriptor, 0);
                // The previous value is null because nothing has been decoded for this element
                // yet.
                mediaType = (MediaType) input.decodeSerializableElement(descriptor, 1, MediaType.MediaTypeSerializer.INSTANCE, null);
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
                seriesIds = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, null);
                creatorId = input.decodeIntElement(descriptor, 13);
                creatorName = input.decodeStringElement(descriptor, 14);
                envKey = input.decodeStringElement(descriptor, 15);
                supporterPrefixIdSuffix = input.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, null);
                publishDate = input.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, null);
                playbackId = input.decodeStringElement(descriptor, 18);

                // 524287 sets all 19 bits, so the constructor's completeness check passes.
                seen = 524287;
            } else {
                // Initialize temp variables for non-sequential decoding
                id = null;
                mediaType = null;
                mediaUrl = null;
                mediaDuration = 0f;
                title = null;
                subtitle = null;
                thumbnailUrl = null;
                currentTime = 0;
                userId = 0;
                userName = null;
                tierId = null;
                tagsIds = null;
                seriesIds = null;
                creatorId = 0;
                creatorName = null;
                envKey = null;
                supporterPrefixIdSuffix = null;
                publishDate = null;
                playbackId = null;

                // Loops until the decoder reports the end of the structure, recording a bit for
                // each index read. Elements may appear in any order in the input.
                boolean loop = true;
                while (loop) {
                    // Gives the index of the next element present in the input, or -1 when the
                    // structure is finished.
                    final int idx = input.decodeElementIndex(descriptor);

                    switch (idx) {
                        // -1 ends the loop. Any element never reached keeps its default from above
                        // and leaves its bit clear.
                        case -1:
                            loop = false;
                            break;
                        case 0:
                            id = input.decodeStringElement(descriptor, 0);
                            seen |= 1 << 0;
                            break;
                        case 1:
                            // The current value is passed as previousValue, so an element that
                            // appears twice is decoded with the earlier result available.
                            mediaType = (MediaType) input.decodeSerializableElement(descriptor, 1, MediaType.MediaTypeSerializer.INSTANCE, mediaType);
                            seen |= 1 << 1;
                            break;
                        case 2:
                            mediaUrl = input.decodeStringElement(descriptor, 2);
                            seen |= 1 << 2;
                            break;
                        case 3:
                            mediaDuration = input.decodeFloatElement(descriptor, 3);
                            seen |= 1 << 3;
                            break;
                        case 4:
                            title = input.decodeStringElement(descriptor, 4);
                            seen |= 1 << 4;
                            break;
                        case 5:
                            subtitle = input.decodeStringElement(descriptor, 5);
                            seen |= 1 << 5;
                            break;
                        case 6:
                            thumbnailUrl = input.decodeStringElement(descriptor, 6);
                            seen |= 1 << 6;
                            break;
                        case 7:
                            currentTime = input.decodeIntElement(descriptor, 7);
                            seen |= 1 << 7;
                            break;
                        case 8:
                            userId = input.decodeIntElement(descriptor, 8);
                            seen |= 1 << 8;
                            break;
                        case 9:
                            userName = input.decodeStringElement(descriptor, 9);
                            seen |= 1 << 9;
                            break;
                        case 10:
                            tierId = input.decodeStringElement(descriptor, 10);
                            seen |= 1 << 10;
                            break;
                        case 11:
                            tagsIds = input.decodeStringElement(descriptor, 11);
                            seen |= 1 << 11;
                            break;
                        case 12:
                            seriesIds = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, seriesIds);
                            seen |= 1 << 12;
                            break;
                        case 13:
                            creatorId = input.decodeIntElement(descriptor, 13);
                            seen |= 1 << 13;
                            break;
                        case 14:
                            creatorName = input.decodeStringElement(descriptor, 14);
                            seen |= 1 << 14;
                            break;
                        case 15:
                            envKey = input.decodeStringElement(descriptor, 15);
                            seen |= 1 << 15;
                            break;
                        case 16:
                            supporterPrefixIdSuffix = input.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, supporterPrefixIdSuffix);
                            seen |= 1 << 16;
                            break;
                        case 17:
                            publishDate = input.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, publishDate);
                            seen |= 1 << 17;
                            break;
                        case 18:
                            playbackId = input.decodeStringElement(descriptor, 18);
                            seen |= 1 << 18;
                            break;
                        // An index the descriptor does not define stops decoding at once.
                        default:
                            throw new UnknownFieldException(idx);
                    }
                }
            }

            // endStructure runs after either branch and before the instance is built.
            input.endStructure(descriptor);

            // The marker argument is null; it only selects the seen-mask constructor overload.
            return new DownloadRequestData(
                    seen,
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
                    playbackId,
                    null
            );
        }

        /**
         * Opens a structure for the descriptor, lets writeSelf emit all elements, then closes the
         * structure. The begin and end calls must surround writeSelf.
         */
        @Override
        public void serialize(final Encoder encoder, final DownloadRequestData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            final SerialDescriptor descriptor = getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);

            DownloadRequestData.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor takes the serializer itself. The argument 19 is the element count and
            // must equal the number of addElement calls below.
            DownloadRequestDataSerializer obj = new DownloadRequestDataSerializer();
            INSTANCE = obj;

            // The first argument is the serial name that identifies this structure to
            // kotlinx.serialization. Changing it changes how encoders and decoders identify the
            // type.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.ixlator.wla.android.offline.model.DownloadRequestData", obj, 19);
            // Elements are added in index order 0 to 18, and each one is non-optional (false).
            // That is why deserialize requires all 19 bits in seen, including the three nullable
            // elements.
            serialDesc.addElement("id", false);
            serialDesc.addElement("mediaType", false);
            serialDesc.addElement("mediaUrl", false);
            serialDesc.addElement("mediaDuration", false);
            serialDesc.addElement("title", false);
            serialDesc.addElement("subtitle", false);
            serialDesc.addElement("thumbnailUrl", false);
            serialDesc.addElement("currentTime", false);
            serialDesc.addElement("userId", false);
            serialDesc.addElement("userName", false);
            serialDesc.addElement("tierId", false);
            serialDesc.addElement("tagsIds", false);
            serialDesc.addElement("seriesIds", false);
            serialDesc.addElement("creatorId", false);
            serialDesc.addElement("creatorName", false);
            serialDesc.addElement("envKey", false);
            serialDesc.addElement("supporterPrefixIdSuffix", false);
            serialDesc.addElement("publishDate", false);
            serialDesc.addElement("playbackId", false);

            descriptor = serialDesc;
        }
    }

    public final int getCreatorId() {
        return creatorId;
    }

    public final String getCreatorName() {
        return creatorName;
    }

    public final String getId() {
        return id;
    }

    /**
     * No file descriptors are written to the parcel, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final int getCurrentTime() {
        return currentTime;
    }

    /**
     * Compares all nineteen fields in declaration order and stops at the first difference.
     * Intrinsics.areEqual treats two nulls as equal, which covers the three nullable fields.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadRequestData)) {
            return false;
        }
        DownloadRequestData data = (DownloadRequestData) other;
        if (!Intrinsics.areEqual(this.id, data.id)) {
            return false;
        }
        // MediaType values are enum constants, so reference comparison is enough.
        if (this.mediaType != data.mediaType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaUrl, data.mediaUrl)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // floatToIntBits in hashCode, so equal objects hash alike.
        if (Float.compare(this.mediaDuration, data.mediaDuration) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, data.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, data.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, data.thumbnailUrl)) {
            return false;
        }
        if (this.currentTime != data.currentTime) {
            return false;
        }
        if (this.userId != data.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, data.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tierId, data.tierId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagsIds, data.tagsIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seriesIds, data.seriesIds)) {
            return false;
        }
        if (this.creatorId != data.creatorId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creatorName, data.creatorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.envKey, data.envKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supporterPrefixIdSuffix, data.supporterPrefixIdSuffix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publishDate, data.publishDate)) {
            return false;
        }
        return Intrinsics.areEqual(this.playbackId, data.playbackId);
    }

    public final String getEnvKey() {
        return envKey;
    }

    public final float getMediaDuration() {
        return mediaDuration;
    }

    public final MediaType getMediaType() {
        return mediaType;
    }

    /**
     * Combines the fields in the same order as equals, using the usual multiplier 31, and int
     * overflow simply wraps. The three nullable fields contribute 0 when null, so a null seriesIds
     * step is just result * 31 + 0.
     */
    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + this.mediaType.hashCode();
        result = result * 31 + this.mediaUrl.hashCode();
        // floatToIntBits keeps hashing consistent with the Float.compare check in equals.
        result = result * 31 + Float.floatToIntBits(this.mediaDuration);
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.subtitle.hashCode();
        result = result * 31 + this.thumbnailUrl.hashCode();
        result = result * 31 + this.currentTime;
        result = result * 31 + this.userId;
        result = result * 31 + this.userName.hashCode();
        result = result * 31 + this.tierId.hashCode();
        result = result * 31 + this.tagsIds.hashCode();
        result = result * 31 + (this.seriesIds == null ? 0 : this.seriesIds.hashCode());
        result = result * 31 + this.creatorId;
        result = result * 31 + this.creatorName.hashCode();
        result = result * 31 + this.envKey.hashCode();
        result = result * 31 + (this.supporterPrefixIdSuffix == null ? 0 : this.supporterPrefixIdSuffix.hashCode());
        result = result * 31 + (this.publishDate == null ? 0 : this.publishDate.hashCode());
        return result * 31 + this.playbackId.hashCode();
    }

    public final String getMediaUrl() {
        return mediaUrl;
    }

    public final String getPlaybackId() {
        return playbackId;
    }

    /**
     * Null when the source had no publish date.
     */
    public final String getPublishDate() {
        return publishDate;
    }

    /**
     * May be null.
     */
    public final String getSeriesIds() {
        return seriesIds;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    /**
     * May be null.
     */
    public final String getSupporterPrefixIdSuffix() {
        return supporterPrefixIdSuffix;
    }

    public final String getTagsIds() {
        return tagsIds;
    }

    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public final String getTierId() {
        return tierId;
    }

    @Override
    public String toString() {
        return "DownloadRequestData(id=" + this.id + ", mediaType=" + this.mediaType + ", mediaUrl=" + this.mediaUrl
                + ", mediaDuration=" + this.mediaDuration + ", title=" + this.title + ", subtitle=" + this.subtitle
                + ", thumbnailUrl=" + this.thumbnailUrl + ", currentTime=" + this.currentTime + ", userId=" + this.userId
                + ", userName=" + this.userName + ", tierId=" + this.tierId + ", tagsIds=" + this.tagsIds
                + ", seriesIds=" + this.seriesIds + ", creatorId=" + this.creatorId + ", creatorName=" + this.creatorName
                + ", envKey=" + this.envKey + ", supporterPrefixIdSuffix=" + this.supporterPrefixIdSuffix
                + ", publishDate=" + this.publishDate + ", playbackId=" + this.playbackId + ")";
    }

    public final String getTitle() {
        return title;
    }

    public final int getUserId() {
        return userId;
    }

    /**
     * Writes the fields in the exact order createFromParcel reads them, so a change on one side
     * must be mirrored on the other. mediaType is stored by its enum name, so a parcel written
     * before a constant is renamed fails to read afterwards. writeString accepts null, which is
     * how the three nullable fields are carried.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.mediaType.name());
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
        out.writeString(this.seriesIds);

        out.writeInt(this.creatorId);
        out.writeString(this.creatorName);
        out.writeString(this.envKey);

        out.writeString(this.supporterPrefixIdSuffix);
        out.writeString(this.publishDate);
        out.writeString(this.playbackId);
    }

    public final String getUserName() {
        return userName;
    }

    /**
     * Rebuilds an instance by reading the parcel in the order writeToParcel wrote it. Java
     * evaluates constructor arguments left to right, which keeps each read aligned with its
     * parameter.
     */
    public static final class DownloadRequestCreator implements Creator {
        /**
         * MediaType.valueOf throws if the stored name matches no constant. A null read for any
         * checked field makes the public constructor throw.
         */
        @Override
        public final DownloadRequestData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DownloadRequestData(
                    parcel.readString(),
                    MediaType.valueOf(parcel.readString()),
                    parcel.readString(),
                    parcel.readFloat(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        /**
         * Allocates an array of the requested size with every slot null.
         */
        @Override
        public final DownloadRequestData[] newArray(int size) {
            return new DownloadRequestData[size];
        }
    }

    /**
     * Holder type whose single instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {}

        public final KSerializer<DownloadRequestData> serializer() {
            return DownloadRequestDataSerializer.INSTANCE;
        }

        /**
         * Takes an unused marker argument and delegates to the private constructor, which lets the
         * outer class create the single instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
