/*
 * Holds one immutable record of thirteen values, a long init time and twelve strings, and makes it
 * convertible with kotlinx.serialization. Serializer writes the fields in a fixed index order
 * through write$Self, and reads them back either in one sequential pass or element by element in
 * any order, tracking in a bit mask which indices arrived. That mask reaches the mask constructor,
 * which rejects the record unless all thirteen bits are set. Equality, hashing and the text form
 * cover every field, so two records are equal only when all thirteen values match.
 */
package app.cast.playback;

import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * All fields are final and set once by one of the two constructors; the serializer, equals,
 * hashCode and toString read them directly.
 */
public final class MuxData {
    /**
     * Static entry point callers use to obtain the serializer.
     */
    public static final MuxDataCompanion Companion = new MuxDataCompanion(null);
    /**
     * Serial name env_key at index 0; each field's index matches its element in the descriptor and
     * its bit in the seen mask, bit i being 1 << i.
     */
    private final String envKey;
    private final String videoId;
    private final String videoTitle;
    private final String videoSeries;
    private final String viewerUserId;
    private final String playerName;
    private final String subPropertyId;
    /**
     * Index 7 and the only field that is not a string, so it is written with encodeLongElement and
     * tracked by bit 128.
     */
    private final long playerInitTime;
    private final String videoStreamType;
    private final String custom1;
    private final String custom2;
    private final String custom3;
    private final String custom4;

    /**
     * Called by deserialize with the seen mask as seen0 and a null marker; unlike the public
     * constructor it makes no null checks and assigns whatever the decoder produced.
     */
    public MuxData(int seen0, String envKey, String videoId, String videoTitle, String videoSeries, String viewerUserId, String playerName, String subPropertyId, long playerInitTime, String videoStreamType, String custom1, String custom2, String custom3, String custom4, SerializationConstructorMarker serializationConstructorMarker) {
        // All 13 fields are required; fails when any of them was not decoded
        if (8191 != (seen0 & 8191)) {
            // 8191 is thirteen one bits; if only custom4 was absent, seen0 is 4095 and 4095 & 8191
            // gives 4095, not 8191, so this throws, with the exception built from both masks and
            // the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen0, 8191, Serializer.INSTANCE.getDescriptor());
        }
        // Reached only with every bit set, so each value here was read from the input.
        this.envKey = envKey;
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.videoSeries = videoSeries;
        this.viewerUserId = viewerUserId;
        this.playerName = playerName;
        this.subPropertyId = subPropertyId;
        this.playerInitTime = playerInitTime;
        this.videoStreamType = videoStreamType;
        this.custom1 = custom1;
        this.custom2 = custom2;
        this.custom3 = custom3;
        this.custom4 = custom4;
    }

    /**
     * Static and given the instance, it is called from Serializer.serialize between beginStructure
     * and endStructure. It writes all thirteen elements in index order with none skipped, so every
     * field appears in the output, and the indices must stay aligned with the order of the
     * addElement calls.
     */
    public static final void write$Self$app_release(MuxData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.envKey);
        output.encodeStringElement(serialDesc, 1, self.videoId);
        output.encodeStringElement(serialDesc, 2, self.videoTitle);
        output.encodeStringElement(serialDesc, 3, self.videoSeries);
        output.encodeStringElement(serialDesc, 4, self.viewerUserId);
        output.encodeStringElement(serialDesc, 5, self.playerName);
        output.encodeStringElement(serialDesc, 6, self.subPropertyId);
        output.encodeLongElement(serialDesc, 7, self.playerInitTime);
        output.encodeStringElement(serialDesc, 8, self.videoStreamType);
        output.encodeStringElement(serialDesc, 9, self.custom1);
        output.encodeStringElement(serialDesc, 10, self.custom2);
        output.encodeStringElement(serialDesc, 11, self.custom3);
        output.encodeStringElement(serialDesc, 12, self.custom4);
    }

    /**
     * Constructor for building records in code; every string must be non-null, and a null fails
     * the check for that parameter name before any field is assigned.
     */
    public MuxData(String envKey, String videoId, String videoTitle, String videoSeries, String viewerUserId, String playerName, String subPropertyId, long playerInitTime, String videoStreamType, String custom1, String custom2, String custom3, String custom4) {
        Intrinsics.checkNotNullParameter(envKey, "envKey");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(videoTitle, "videoTitle");
        Intrinsics.checkNotNullParameter(videoSeries, "videoSeries");
        Intrinsics.checkNotNullParameter(viewerUserId, "viewerUserId");
        Intrinsics.checkNotNullParameter(playerName, "playerName");
        Intrinsics.checkNotNullParameter(subPropertyId, "subPropertyId");
        Intrinsics.checkNotNullParameter(videoStreamType, "videoStreamType");
        Intrinsics.checkNotNullParameter(custom1, "custom1");
        Intrinsics.checkNotNullParameter(custom2, "custom2");
        Intrinsics.checkNotNullParameter(custom3, "custom3");
        Intrinsics.checkNotNullParameter(custom4, "custom4");
        this.envKey = envKey;
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.videoSeries = videoSeries;
        this.viewerUserId = viewerUserId;
        this.playerName = playerName;
        this.subPropertyId = subPropertyId;
        this.playerInitTime = playerInitTime;
        this.videoStreamType = videoStreamType;
        this.custom1 = custom1;
        this.custom2 = custom2;
        this.custom3 = custom3;
        this.custom4 = custom4;
    }

    /**
     * Gives access to Serializer.INSTANCE; the overload taking a marker ignores it and just calls
     * the private constructor.
     */
    public static final class MuxDataCompanion {
        private MuxDataCompanion() {
        }

        /**
         * Always hands back the one shared instance, never a new serializer per call.
         */
        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }

        public MuxDataCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch; strings go
     * through areEqual, which accepts null on either side, and the long is compared by value.
     * Anything that is not a MuxData, null included, is unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MuxData)) {
            return false;
        }
        MuxData muxData = (MuxData) other;
        if (!Intrinsics.areEqual(this.envKey, muxData.envKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoId, muxData.videoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoTitle, muxData.videoTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoSeries, muxData.videoSeries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewerUserId, muxData.viewerUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerName, muxData.playerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subPropertyId, muxData.subPropertyId)) {
            return false;
        }
        if (this.playerInitTime != muxData.playerInitTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoStreamType, muxData.videoStreamType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.custom1, muxData.custom1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.custom2, muxData.custom2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.custom3, muxData.custom3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.custom4, muxData.custom4)) {
            return false;
        }
        return true;
    }

    /**
     * Folds every field in declaration order with multiplier 31, matching the fields equals
     * compares so equal records hash alike; for two fields a and b one step gives a.hashCode() *
     * 31 + b.hashCode(), and that step repeats across all thirteen, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = this.envKey.hashCode();
        return (((((((((((((((((((((((result * 31) + this.videoId.hashCode()) * 31) + this.videoTitle.hashCode()) * 31) + this.videoSeries.hashCode()) * 31) + this.viewerUserId.hashCode()) * 31) + this.playerName.hashCode()) * 31) + this.subPropertyId.hashCode()) * 31) + Long.hashCode(this.playerInitTime)) * 31) + this.videoStreamType.hashCode()) * 31) + this.custom1.hashCode()) * 31) + this.custom2.hashCode()) * 31) + this.custom3.hashCode()) * 31) + this.custom4.hashCode();
    }

    /**
     * Produces MuxData(envKey=..., videoId=..., ..., custom4=...) with every field's value as
     * stored and the long printed in decimal.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MuxData(envKey=");
        sb.append(this.envKey);
        sb.append(", videoId=");
        sb.append(this.videoId);
        sb.append(", videoTitle=");
        sb.append(this.videoTitle);
        sb.append(", videoSeries=");
        sb.append(this.videoSeries);
        sb.append(", viewerUserId=");
        sb.append(this.viewerUserId);
        sb.append(", playerName=");
        sb.append(this.playerName);
        sb.append(", subPropertyId=");
        sb.append(this.subPropertyId);
        sb.append(", playerInitTime=");
        sb.append(this.playerInitTime);
        sb.append(", videoStreamType=");
        sb.append(this.videoStreamType);
        sb.append(", custom1=");
        sb.append(this.custom1);
        sb.append(", custom2=");
        sb.append(this.custom2);
        sb.append(", custom3=");
        sb.append(this.custom3);
        sb.append(", custom4=");
        sb.append(this.custom4);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Single serializer for MuxData; the static block builds its descriptor once, when the class
     * first loads.
     */
    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The second argument ties the descriptor to this serializer and 13 is the element
            // count, which must equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixlator.wla.android.video.player.MuxData", serializer, 13);
            // Elements are added in index order under the snake_case names used in the encoded
            // form, and false marks each as not optional, in line with the all-bits check.
            serialDescriptor.addElement("env_key", false);
            serialDescriptor.addElement("video_id", false);
            serialDescriptor.addElement("video_title", false);
            serialDescriptor.addElement("video_series", false);
            serialDescriptor.addElement("viewer_user_id", false);
            serialDescriptor.addElement("player_name", false);
            serialDescriptor.addElement("sub_property_id", false);
            serialDescriptor.addElement("player_init_time", false);
            serialDescriptor.addElement("video_stream_type", false);
            serialDescriptor.addElement("custom_1", false);
            serialDescriptor.addElement("custom_2", false);
            serialDescriptor.addElement("custom_3", false);
            serialDescriptor.addElement("custom_4", false);
            descriptor = serialDescriptor;
        }

        private Serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // MuxData has no type parameters, so the interface's default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Untyped bridge required by the interface; a value of any other type fails the cast with
         * ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MuxData) value);
        }

        /**
         * One serializer per element in index order; position 7 is the long and all the others are
         * strings.
         */
        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, longSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        /**
         * Reads in one of two modes chosen by the decoder: when decodeSequentially is true, all
         * thirteen elements are read in index order and the mask is set to 8191 at once; otherwise
         * indices are requested one at a time until -1, in whatever order the input gives them.
         */
        @Override
        public MuxData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean sequential = input.decodeSequentially();
            int seenFields = 0;
            String envKey;
            String videoId;
            String videoTitle;
            String videoSeries;
            String viewerUserId;
            String playerName;
            String subPropertyId;
            long playerInitTime;
            String videoStreamType;
            String custom1;
            String custom2;
            String custom3;
            String custom4;
            if (sequential) {
                envKey = input.decodeStringElement(desc, 0);
                videoId = input.decodeStringElement(desc, 1);
                videoTitle = input.decodeStringElement(desc, 2);
                videoSeries = input.decodeStringElement(desc, 3);
                viewerUserId = input.decodeStringElement(desc, 4);
                playerName = input.decodeStringElement(desc, 5);
                subPropertyId = input.decodeStringElement(desc, 6);
                playerInitTime = input.decodeLongElement(desc, 7);
                videoStreamType = input.decodeStringElement(desc, 8);
                custom1 = input.decodeStringElement(desc, 9);
                custom2 = input.decodeStringElement(desc, 10);
                custom3 = input.decodeStringElement(desc, 11);
                custom4 = input.decodeStringElement(desc, 12);
                seenFields = 8191;
            } else {
                // Placeholders for the indexed path; a field that never arrives stays null or 0
                // with its bit clear, so the constructor rejects the result.
                envKey = null;
                videoId = null;
                videoTitle = null;
                videoSeries = null;
                viewerUserId = null;
                playerName = null;
                subPropertyId = null;
                playerInitTime = 0L;
                videoStreamType = null;
                custom1 = null;
                custom2 = null;
                custom3 = null;
                custom4 = null;
                boolean reading = true;
                while (reading) {
                    // Each case sets bit 1 << index, so index 5 sets 32 and index 12 sets 4096; a
                    // repeated index overwrites the value and sets the same bit again, and any
                    // index outside 0 to 12 other than -1 throws UnknownFieldException.
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            envKey = input.decodeStringElement(desc, 0);
                            seenFields |= 1;
                            break;
                        case 1:
                            videoId = input.decodeStringElement(desc, 1);
                            seenFields |= 2;
                            break;
                        case 2:
                            videoTitle = input.decodeStringElement(desc, 2);
                            seenFields |= 4;
                            break;
                        case 3:
                            videoSeries = input.decodeStringElement(desc, 3);
                            seenFields |= 8;
                            break;
                        case 4:
                            viewerUserId = input.decodeStringElement(desc, 4);
                            seenFields |= 16;
                            break;
                        case 5:
                            playerName = input.decodeStringElement(desc, 5);
                            seenFields |= 32;
                            break;
                        case 6:
                            subPropertyId = input.decodeStringElement(desc, 6);
                            seenFields |= 64;
                            break;
                        case 7:
                            playerInitTime = input.decodeLongElement(desc, 7);
                            seenFields |= 128;
                            break;
                        case 8:
                            videoStreamType = input.decodeStringElement(desc, 8);
                            seenFields |= 256;
                            break;
                        case 9:
                            custom1 = input.decodeStringElement(desc, 9);
                            seenFields |= 512;
                            break;
                        case 10:
                            custom2 = input.decodeStringElement(desc, 10);
                            seenFields |= 1024;
                            break;
                        case 11:
                            custom3 = input.decodeStringElement(desc, 11);
                            seenFields |= 2048;
                            break;
                        case 12:
                            custom4 = input.decodeStringElement(desc, 12);
                            seenFields |= 4096;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a missing-field failure is raised
            // only after the whole input has been consumed.
            input.endStructure(desc);
            return new MuxData(seenFields, envKey, videoId, videoTitle, videoSeries, viewerUserId, playerName, subPropertyId, playerInitTime, videoStreamType, custom1, custom2, custom3, custom4, (SerializationConstructorMarker) null);
        }

        /**
         * Wraps write$Self in beginStructure and endStructure on the same descriptor.
         */
        public void serialize(Encoder encoder, MuxData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            MuxData.write$Self$app_release(value, output, desc);
            output.endStructure(desc);
        }
    }
}
