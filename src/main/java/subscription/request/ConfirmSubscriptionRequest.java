/*
 * Models the body of a subscription confirmation request as a base type with two variants
 * serialized by kotlinx.serialization. The Android variant carries a purchase token, a plan id and
 * a package name; the Apple variant carries a receipt. The base companion hands out a lazily built
 * SealedClassSerializer, which picks the variant serializer by runtime class when writing and by
 * serial name, "Android" or "Apple", when reading. Each variant serializer writes through its
 * variant's write$Self and reads either sequentially or through an index loop, recording the
 * fields seen in a bit mask that its deserializing constructor checks.
 */
package subscription.request;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Has no fields of its own; it is the common root, so that one serializer can encode and decode
 * either variant.
 */
public abstract class ConfirmSubscriptionRequest {
    /**
     * Companion exposing serializer(); the null argument only selects the marker-taking
     * constructor.
     */
    public static final ConfirmSubscriptionRequestCompanion Companion = new ConfirmSubscriptionRequestCompanion(null);
    // Polymorphic serializer over the Android and Apple variants, built on first use.
    private static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new kotlin.jvm.functions.Function0() {
        // PUBLICATION mode lets concurrent first callers each run this factory, but the first
        // stored result is the one every caller receives; the factory only builds objects, so an
        // extra run just discards a serializer.
        @Override
        public final KSerializer invoke() {
            // The class and serializer arrays pair up by index: slot 0 is Android and slot 1 is
            // Apple. Adding a variant means extending both arrays in step.
            kotlin.reflect.KClass rootClass = Reflection.getOrCreateKotlinClass(ConfirmSubscriptionRequest.class);
            kotlin.reflect.KClass[] subclasses = new kotlin.reflect.KClass[2];
            subclasses[0] = Reflection.getOrCreateKotlinClass(AndroidConfirmRequest.class);
            subclasses[1] = Reflection.getOrCreateKotlinClass(AppleConfirmRequest.class);
            KSerializer[] subclassSerializers = new KSerializer[2];
            subclassSerializers[0] = AndroidConfirmRequest.AndroidConfirmRequestSerializer.INSTANCE;
            subclassSerializers[1] = AppleConfirmRequest.AppleConfirmRequestSerializer.INSTANCE;
            // No class-level annotations are attached to the polymorphic descriptor.
            Annotation[] annotationArr = new Annotation[0];
            // The first argument becomes the serial name of the polymorphic descriptor built here.
            return new SealedClassSerializer("com.ixlator.wla.sharedlibrary.subscriptions.api.model.request.ConfirmSubscriptionRequest", rootClass, subclasses, subclassSerializers, annotationArr);
        }
    });

    /**
     * Called from the variants' deserializing constructors; the mask is not checked here because
     * the base has no fields to require.
     */
    public ConfirmSubscriptionRequest(int seen0, SerializationConstructorMarker serializationConstructorMarker) {
    }

    /**
     * Gives the nested companion access to the private lazy field.
     */
    public static final Lazy getSerializerLazy() {
        return serializerLazy;
    }

    // The base type has no properties of its own to write.
    public static final void write$Self(ConfirmSubscriptionRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
    }

    /**
     * Called from the variants' public constructors; it only delegates to the private no-argument
     * constructor.
     */
    public ConfirmSubscriptionRequest(DefaultConstructorMarker marker) {
        this();
    }

    private ConfirmSubscriptionRequest() {
    }

    public static final class ConfirmSubscriptionRequestCompanion {
        private ConfirmSubscriptionRequestCompanion() {
        }

        /**
         * Every call returns the same serializer instance once the Lazy holds a value.
         */
        public final KSerializer serializer() {
            return getCachedSerializer();
        }

        private final KSerializer getCachedSerializer() {
            return (KSerializer) ConfirmSubscriptionRequest.getSerializerLazy().getValue();
        }

        public ConfirmSubscriptionRequestCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Android variant: three required, non-null strings, serialized under the name "Android" in
     * the order purchaseToken, planAndroidId, packageName.
     */
    public static final class AndroidConfirmRequest extends ConfirmSubscriptionRequest {
        /**
         * This companion has no serializer() of its own; the serializer is reached through
         * AndroidConfirmRequestSerializer.INSTANCE or the base companion.
         */
        public static final AndroidConfirmRequestCompanion Companion = new AndroidConfirmRequestCompanion(null);
        private final String packageName;
        private final String planAndroidId;
        private final String purchaseToken;

        public static final class AndroidConfirmRequestCompanion {
            private AndroidConfirmRequestCompanion() {
            }

            public AndroidConfirmRequestCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * Constructor for app code. It rejects null for each of the three strings before storing
         * them.
         */
        public AndroidConfirmRequest(String purchaseToken, String planAndroidId, String packageName) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
            Intrinsics.checkNotNullParameter(planAndroidId, "planAndroidId");
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            this.purchaseToken = purchaseToken;
            this.planAndroidId = planAndroidId;
            this.packageName = packageName;
        }

        /**
         * Deserializing constructor: bits 0, 1 and 2 of seen0 mark purchaseToken, planAndroidId
         * and packageName as present.
         */
        public AndroidConfirmRequest(int seen0, String purchaseToken, String planAndroidId, String packageName, SerializationConstructorMarker serializationConstructorMarker) {
            super(seen0, serializationConstructorMarker);
            // Example: seen0 = 5 (binary 101) has no bit 1, so 5 & 7 = 5, not 7. A missing-field
            // exception is then raised, built from the mask and the descriptor.
            if (7 != (seen0 & 7)) {
                PluginExceptionsKt.throwMissingFieldException(seen0, 7, AndroidConfirmRequestSerializer.INSTANCE.getDescriptor());
            }
            // Once all three bits are set, each value came from decodeStringElement, so none is
            // null.
            this.purchaseToken = purchaseToken;
            this.planAndroidId = planAndroidId;
            this.packageName = packageName;
        }

        /**
         * Generated serializer for the Android variant. One INSTANCE is shared, and its descriptor
         * is built once when the class initializes.
         */
        public static final class AndroidConfirmRequestSerializer implements GeneratedSerializer {
            public static final AndroidConfirmRequestSerializer INSTANCE;
            private static final PluginGeneratedSerialDescriptor descriptor;

            static {
                AndroidConfirmRequestSerializer androidConfirmRequestSerializer = new AndroidConfirmRequestSerializer();
                // INSTANCE is assigned before the descriptor is built, because the descriptor
                // constructor receives this serializer.
                INSTANCE = androidConfirmRequestSerializer;
                // Three elements named in index order 0 to 2. The false flag marks each as
                // non-optional, which matches the all-bits-required check in the deserializing
                // constructor.
                PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("Android", androidConfirmRequestSerializer, 3);
                classDescriptor.addElement("purchaseToken", false);
                classDescriptor.addElement("planAndroidId", false);
                classDescriptor.addElement("packageName", false);
                descriptor = classDescriptor;
            }

            private AndroidConfirmRequestSerializer() {
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                // The class has no type parameters, so the library default applies.
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                // The cast throws ClassCastException for anything but an AndroidConfirmRequest;
                // the polymorphic serializer routes only Android instances here.
                encodeValue(encoder, (AndroidConfirmRequest) value);
            }

            @Override
            public KSerializer[] childSerializers() {
                // One String serializer per element, in descriptor index order.
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
            }

            @Override
            public AndroidConfirmRequest deserialize(Decoder decoder) {
                String purchaseToken;
                String planAndroidId;
                String packageName;
                int seen;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDesc = getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(serialDesc);
                // In sequential mode the format delivers every element in index order, so all
                // three are read and the mask is set to 7 at once.
                if (composite.decodeSequentially()) {
                    purchaseToken = composite.decodeStringElement(serialDesc, 0);
                    planAndroidId = composite.decodeStringElement(serialDesc, 1);
                    packageName = composite.decodeStringElement(serialDesc, 2);
                    seen = 7;
                } else {
                    // Start with null values and an empty mask. A field absent from the input
                    // stays null with its bit clear, and the constructor reports it.
                    purchaseToken = null;
                    planAndroidId = null;
                    packageName = null;
                    boolean decoding = true;
                    seen = 0;
                    while (decoding) {
                        int index = composite.decodeElementIndex(serialDesc);
                        // -1 is the decoder's end-of-structure signal.
                        if (index == -1) {
                            decoding = false;
                        } else if (index == 0) {
                            purchaseToken = composite.decodeStringElement(serialDesc, 0);
                            // Each field sets its own bit. A repeated key overwrites the value and
                            // leaves the mask unchanged.
                            seen |= 1;
                        } else if (index == 1) {
                            planAndroidId = composite.decodeStringElement(serialDesc, 1);
                            seen |= 2;
                        } else if (index == 2) {
                            packageName = composite.decodeStringElement(serialDesc, 2);
                            seen |= 4;
                        } else {
                            // Any index other than 0 to 2 is rejected.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                // The structure is closed before the mask is validated; that check happens in the
                // constructor.
                composite.endStructure(serialDesc);
                return new AndroidConfirmRequest(seen, purchaseToken, planAndroidId, packageName, (SerializationConstructorMarker) null);
            }

            public void encodeValue(Encoder encoder, AndroidConfirmRequest value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor serialDesc = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(serialDesc);
                // The fields are written by write$Self, which first runs the base type's
                // write$Self.
                AndroidConfirmRequest.write$Self(value, output, serialDesc);
                output.endStructure(serialDesc);
            }
        }

        /**
         * Compares all three strings in the same order that hashCode combines them.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AndroidConfirmRequest)) {
                return false;
            }
            AndroidConfirmRequest androidConfirmRequest = (AndroidConfirmRequest) other;
            if (!Intrinsics.areEqual(this.purchaseToken, androidConfirmRequest.purchaseToken)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.planAndroidId, androidConfirmRequest.planAndroidId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.packageName, androidConfirmRequest.packageName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: with field hashes 1, 2 and 3, this gives ((1*31)+2)*31+3 = 1026.
            return (((this.purchaseToken.hashCode() * 31) + this.planAndroidId.hashCode()) * 31) + this.packageName.hashCode();
        }

        @Override
        public String toString() {
            // The text form starts with the serial name Android, not the class name.
            return "Android(purchaseToken=" + this.purchaseToken + ", planAndroidId=" + this.planAndroidId + ", packageName=" + this.packageName + ")";
        }

        /**
         * Writes elements 0, 1 and 2 in descriptor order; these indices must stay aligned with the
         * descriptor and with deserialize.
         */
        public static final void write$Self(AndroidConfirmRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
            ConfirmSubscriptionRequest.write$Self((ConfirmSubscriptionRequest) self, output, serialDesc);
            output.encodeStringElement(serialDesc, 0, self.purchaseToken);
            output.encodeStringElement(serialDesc, 1, self.planAndroidId);
            output.encodeStringElement(serialDesc, 2, self.packageName);
        }
    }

    /**
     * Apple variant: one required receipt string, serialized under the name "Apple".
     */
    public static final class AppleConfirmRequest extends ConfirmSubscriptionRequest {
        /**
         * This companion has no serializer() either; the serializer is reached through
         * AppleConfirmRequestSerializer.INSTANCE.
         */
        public static final AppleConfirmRequestCompanion Companion = new AppleConfirmRequestCompanion(null);
        private final String receipt;

        public static final class AppleConfirmRequestCompanion {
            private AppleConfirmRequestCompanion() {
            }

            public AppleConfirmRequestCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * This is the variant's only constructor and it takes the seen mask, so a direct caller
         * must pass a mask with bit 0 set.
         */
        public AppleConfirmRequest(int seen0, String receipt, SerializationConstructorMarker serializationConstructorMarker) {
            super(seen0, serializationConstructorMarker);
            // Bit 0 marks the receipt; a mask of 0, meaning the receipt is absent, fails here.
            if (1 != (seen0 & 1)) {
                PluginExceptionsKt.throwMissingFieldException(seen0, 1, AppleConfirmRequestSerializer.INSTANCE.getDescriptor());
            }
            this.receipt = receipt;
        }

        public static final class AppleConfirmRequestSerializer implements GeneratedSerializer {
            public static final AppleConfirmRequestSerializer INSTANCE;
            private static final PluginGeneratedSerialDescriptor descriptor;

            static {
                AppleConfirmRequestSerializer appleConfirmRequestSerializer = new AppleConfirmRequestSerializer();
                // INSTANCE is set first because the descriptor constructor receives this
                // serializer.
                INSTANCE = appleConfirmRequestSerializer;
                // One non-optional element, receipt, at index 0.
                PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("Apple", appleConfirmRequestSerializer, 1);
                classDescriptor.addElement("receipt", false);
                descriptor = classDescriptor;
            }

            private AppleConfirmRequestSerializer() {
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                encodeValue(encoder, (AppleConfirmRequest) value);
            }

            @Override
            public KSerializer[] childSerializers() {
                return new KSerializer[]{StringSerializer.INSTANCE};
            }

            @Override
            public AppleConfirmRequest deserialize(Decoder decoder) {
                String receipt;
                int seen;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDesc = getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(serialDesc);
                // The sequential path reads the single element directly and marks it seen.
                if (composite.decodeSequentially()) {
                    receipt = composite.decodeStringElement(serialDesc, 0);
                    seen = 1;
                } else {
                    receipt = null;
                    boolean decoding = true;
                    // A receipt missing from the input leaves seen at 0 and receipt null, so the
                    // constructor then throws.
                    seen = 0;
                    while (decoding) {
                        int index = composite.decodeElementIndex(serialDesc);
                        if (index == -1) {
                            decoding = false;
                        } else if (index == 0) {
                            receipt = composite.decodeStringElement(serialDesc, 0);
                            // The mask is assigned rather than OR-ed; with one bit the result is
                            // the same.
                            seen = 1;
                        } else {
                            // Any index other than 0 is rejected.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                composite.endStructure(serialDesc);
                return new AppleConfirmRequest(seen, receipt, (SerializationConstructorMarker) null);
            }

            public void encodeValue(Encoder encoder, AppleConfirmRequest value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor serialDesc = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(serialDesc);
                // As in the Android serializer, field writing is left to write$Self between
                // beginStructure and endStructure.
                AppleConfirmRequest.write$Self(value, output, serialDesc);
                output.endStructure(serialDesc);
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AppleConfirmRequest)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.receipt, ((AppleConfirmRequest) other).receipt)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is just the receipt's hash, consistent with equals comparing only the
            // receipt.
            return this.receipt.hashCode();
        }

        @Override
        public String toString() {
            return "Apple(receipt=" + this.receipt + ")";
        }

        /**
         * The base write$Self writes nothing; then the receipt goes to index 0.
         */
        public static final void write$Self(AppleConfirmRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
            ConfirmSubscriptionRequest.write$Self((ConfirmSubscriptionRequest) self, output, serialDesc);
            output.encodeStringElement(serialDesc, 0, self.receipt);
        }
    }
}
