package subscription.request;

import Hd.f_2;

import Id.c_2;
import Id.e_2;

import Jd.e0_2;
import Jd.f0_2;
import Jd.p0_2;
import Jd.t0_2;
import Jd.z_2;

import Uc.l_2;
import Uc.m_2;
import Uc.p_2;

import id.O_2;
import id.k_2;
import id.t_2;

import java.lang.annotation.Annotation;

import kotlinx.serialization.UnknownFieldException;

/**
 * Base of the two confirm-request variants. The serial names "Android" and "Apple" in their
 * descriptors identify each variant in encoded form.
 */
public abstract class ConfirmSubscriptionRequest {
    public static final ConfirmSubscriptionRequestCompanion Companion = new ConfirmSubscriptionRequestCompanion(null);
    // Polymorphic serializer over the Android and Apple variants, built on first use.
    private static final l_2 serializerLazy = m_2.a(p_2.PUBLICATION, new hd.a_2() {
        @Override
        public final Fd.b_2 d() {
            pd.c_2 rootClass = O_2.b(ConfirmSubscriptionRequest.class);
            // Subclass and serializer arrays are parallel, with index 0 for Android and 1 for
            // Apple. Their order must stay in step.
            pd.c_2[] subclasses = new pd.c_2[2];
            subclasses[0] = O_2.b(AndroidConfirmRequest.class);
            subclasses[1] = O_2.b(AppleConfirmRequest.class);
            Fd.b_2[] subclassSerializers = new Fd.b_2[2];
            subclassSerializers[0] = AndroidConfirmRequest.AndroidConfirmRequestSerializer.INSTANCE;
            subclassSerializers[1] = AppleConfirmRequest.AppleConfirmRequestSerializer.INSTANCE;
            Annotation[] annotationArr = new Annotation[0];
            // The first argument is the base type's serial name. Renaming the Java class leaves it
            // unchanged, so encoded data stays compatible.
            return new Fd.f_2("com.ixlator.wla.sharedlibrary.subscriptions.api.model.request.ConfirmSubscriptionRequest", rootClass, subclasses, subclassSerializers, annotationArr);
        }
    });

    /**
     * Reached only from subclass deserialization constructors. The base has no fields, so seen0 is
     * not checked here.
     */
    public ConfirmSubscriptionRequest(int seen0, p0_2 serializationConstructorMarker) {
    }

    public static final l_2 getSerializerLazy() {
        return serializerLazy;
    }

    // The base type has no properties of its own to write.
    public static final void write$Self(ConfirmSubscriptionRequest self, Id.d_2 output, f_2 serialDesc) {
    }

    public ConfirmSubscriptionRequest(k_2 marker) {
        this();
    }

    private ConfirmSubscriptionRequest() {
    }

    /**
     * serializer() returns the single lazily built polymorphic serializer, so all callers share
     * one instance.
     */
    public static final class ConfirmSubscriptionRequestCompanion {
        private ConfirmSubscriptionRequestCompanion() {
        }

        public final Fd.b_2 serializer() {
            return getCachedSerializer();
        }

        private final Fd.b_2 getCachedSerializer() {
            return (Fd.b_2) ConfirmSubscriptionRequest.getSerializerLazy().getValue();
        }

        public ConfirmSubscriptionRequestCompanion(k_2 marker) {
            this();
        }
    }

    /**
     * Confirm payload for a Play purchase, with three string fields that are all required for
     * decoding.
     */
    public static final class AndroidConfirmRequest extends ConfirmSubscriptionRequest {
        public static final AndroidConfirmRequestCompanion Companion = new AndroidConfirmRequestCompanion(null);
        private final String packageName;
        private final String planAndroidId;
        private final String purchaseToken;

        public static final class AndroidConfirmRequestCompanion {
            private AndroidConfirmRequestCompanion() {
            }

            public AndroidConfirmRequestCompanion(k_2 marker) {
                this();
            }
        }

        public AndroidConfirmRequest(String purchaseToken, String planAndroidId, String packageName) {
            super((k_2) null);
            t_2.h(purchaseToken, "purchaseToken");
            t_2.h(planAndroidId, "planAndroidId");
            t_2.h(packageName, "packageName");
            this.purchaseToken = purchaseToken;
            this.planAndroidId = planAndroidId;
            this.packageName = packageName;
        }

        /**
         * seen0 is a bitmask of decoded fields: 1 purchaseToken, 2 planAndroidId, 4 packageName.
         * If the low bits are not all 7, e0_2.a gets the expected mask. For example, seen0 = 5
         * means planAndroidId was absent.
         */
        public AndroidConfirmRequest(int seen0, String purchaseToken, String planAndroidId, String packageName, p0_2 serializationConstructorMarker) {
            super(seen0, serializationConstructorMarker);
            if (7 != (seen0 & 7)) {
                e0_2.a(seen0, 7, AndroidConfirmRequestSerializer.INSTANCE.a());
            }
            this.purchaseToken = purchaseToken;
            this.planAndroidId = planAndroidId;
            this.packageName = packageName;
        }

        public static final class AndroidConfirmRequestSerializer implements z_2 {
            public static final AndroidConfirmRequestSerializer INSTANCE;
            private static final f0_2 descriptor;

            static {
                AndroidConfirmRequestSerializer androidConfirmRequestSerializer = new AndroidConfirmRequestSerializer();
                INSTANCE = androidConfirmRequestSerializer;
                // "Android" and the three element names are the encoded keys. Renaming Java fields
                // does not change them, but editing these strings breaks existing payloads.
                f0_2 classDescriptor = new f0_2("Android", androidConfirmRequestSerializer, 3);
                // Element indices follow this order, 0 to 2. Decoding and write$Self use the same
                // indices.
                classDescriptor.n("purchaseToken", false);
                classDescriptor.n("planAndroidId", false);
                classDescriptor.n("packageName", false);
                descriptor = classDescriptor;
            }

            private AndroidConfirmRequestSerializer() {
            }

            @Override
            public f_2 a() {
                return descriptor;
            }

            @Override
            public Fd.b_2[] b() {
                return z_2.a_2.a(this);
            }

            @Override
            public void c(Id.f_2 encoder, Object value) {
                encodeValue(encoder, (AndroidConfirmRequest) value);
            }

            @Override
            public Fd.b_2[] e() {
                t0_2 stringSerializer = t0_2.a;
                // One string serializer per element, in descriptor order.
                return new Fd.b_2[]{stringSerializer, stringSerializer, stringSerializer};
            }

            @Override
            public AndroidConfirmRequest d(e_2 decoder) {
                String purchaseToken;
                String planAndroidId;
                String packageName;
                int seen;
                t_2.h(decoder, "decoder");
                f_2 serialDesc = a();
                c_2 composite = decoder.d(serialDesc);
                // When x() is true, the three elements are read by fixed index without a loop and
                // all count as seen, giving mask 7.
                if (composite.x()) {
                    purchaseToken = composite.j(serialDesc, 0);
                    planAndroidId = composite.j(serialDesc, 1);
                    packageName = composite.j(serialDesc, 2);
                    seen = 7;
                } else {
                    purchaseToken = null;
                    planAndroidId = null;
                    packageName = null;
                    boolean decoding = true;
                    seen = 0;
                    // Otherwise elements arrive in any order until index -1. Each one sets its
                    // bit, so a missing field leaves its bit clear for the constructor's mask
                    // check.
                    while (decoding) {
                        int index = composite.y(serialDesc);
                        if (index == -1) {
                            decoding = false;
                        } else if (index == 0) {
                            purchaseToken = composite.j(serialDesc, 0);
                            seen |= 1;
                        } else if (index == 1) {
                            planAndroidId = composite.j(serialDesc, 1);
                            seen |= 2;
                        } else if (index == 2) {
                            packageName = composite.j(serialDesc, 2);
                            seen |= 4;
                        } else {
                            // Any index beyond the three known elements is rejected rather than
                            // skipped.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                // The composite is ended before the constructor runs its mask check.
                composite.b(serialDesc);
                return new AndroidConfirmRequest(seen, purchaseToken, planAndroidId, packageName, (p0_2) null);
            }

            public void encodeValue(Id.f_2 encoder, AndroidConfirmRequest value) {
                t_2.h(encoder, "encoder");
                t_2.h(value, "value");
                f_2 serialDesc = a();
                Id.d_2 output = encoder.d(serialDesc);
                AndroidConfirmRequest.write$Self(value, output, serialDesc);
                output.b(serialDesc);
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AndroidConfirmRequest)) {
                return false;
            }
            AndroidConfirmRequest androidConfirmRequest = (AndroidConfirmRequest) other;
            if (!t_2.d(this.purchaseToken, androidConfirmRequest.purchaseToken)) {
                return false;
            }
            if (!t_2.d(this.planAndroidId, androidConfirmRequest.planAndroidId)) {
                return false;
            }
            if (!t_2.d(this.packageName, androidConfirmRequest.packageName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three hashes with multiplier 31 in field order, so equal requests hash
            // alike.
            return (((this.purchaseToken.hashCode() * 31) + this.planAndroidId.hashCode()) * 31) + this.packageName.hashCode();
        }

        @Override
        public String toString() {
            return "Android(purchaseToken=" + this.purchaseToken + ", planAndroidId=" + this.planAndroidId + ", packageName=" + this.packageName + ")";
        }

        /**
         * Writes the empty base part first, then each field at its descriptor index.
         */
        public static final void write$Self(AndroidConfirmRequest self, Id.d_2 output, f_2 serialDesc) {
            ConfirmSubscriptionRequest.write$Self((ConfirmSubscriptionRequest) self, output, serialDesc);
            output.C(serialDesc, 0, self.purchaseToken);
            output.C(serialDesc, 1, self.planAndroidId);
            output.C(serialDesc, 2, self.packageName);
        }
    }

    /**
     * The Apple variant carries only the receipt string.
     */
    public static final class AppleConfirmRequest extends ConfirmSubscriptionRequest {
        public static final AppleConfirmRequestCompanion Companion = new AppleConfirmRequestCompanion(null);
        private final String receipt;

        public static final class AppleConfirmRequestCompanion {
            private AppleConfirmRequestCompanion() {
            }

            public AppleConfirmRequestCompanion(k_2 marker) {
                this();
            }
        }

        /**
         * Bit 1 of seen0 marks receipt. If it is clear, e0_2.a gets the expected mask 1.
         */
        public AppleConfirmRequest(int seen0, String receipt, p0_2 serializationConstructorMarker) {
            super(seen0, serializationConstructorMarker);
            if (1 != (seen0 & 1)) {
                e0_2.a(seen0, 1, AppleConfirmRequestSerializer.INSTANCE.a());
            }
            this.receipt = receipt;
        }

        public static final class AppleConfirmRequestSerializer implements z_2 {
            public static final AppleConfirmRequestSerializer INSTANCE;
            private static final f0_2 descriptor;

            static {
                AppleConfirmRequestSerializer appleConfirmRequestSerializer = new AppleConfirmRequestSerializer();
                INSTANCE = appleConfirmRequestSerializer;
                // "Apple" and "receipt" are the encoded keys, and changing them breaks existing
                // payloads.
                f0_2 classDescriptor = new f0_2("Apple", appleConfirmRequestSerializer, 1);
                classDescriptor.n("receipt", false);
                descriptor = classDescriptor;
            }

            private AppleConfirmRequestSerializer() {
            }

            @Override
            public f_2 a() {
                return descriptor;
            }

            @Override
            public Fd.b_2[] b() {
                return z_2.a_2.a(this);
            }

            @Override
            public void c(Id.f_2 encoder, Object value) {
                encodeValue(encoder, (AppleConfirmRequest) value);
            }

            @Override
            public Fd.b_2[] e() {
                return new Fd.b_2[]{t0_2.a};
            }

            @Override
            public AppleConfirmRequest d(e_2 decoder) {
                String receipt;
                int seen;
                t_2.h(decoder, "decoder");
                f_2 serialDesc = a();
                c_2 composite = decoder.d(serialDesc);
                if (composite.x()) {
                    receipt = composite.j(serialDesc, 0);
                    seen = 1;
                } else {
                    receipt = null;
                    boolean decoding = true;
                    seen = 0;
                    while (decoding) {
                        int index = composite.y(serialDesc);
                        if (index == -1) {
                            decoding = false;
                        } else if (index == 0) {
                            receipt = composite.j(serialDesc, 0);
                            // With a single field, assigning 1 is the same as setting bit 1.
                            seen = 1;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                composite.b(serialDesc);
                return new AppleConfirmRequest(seen, receipt, (p0_2) null);
            }

            public void encodeValue(Id.f_2 encoder, AppleConfirmRequest value) {
                t_2.h(encoder, "encoder");
                t_2.h(value, "value");
                f_2 serialDesc = a();
                Id.d_2 output = encoder.d(serialDesc);
                AppleConfirmRequest.write$Self(value, output, serialDesc);
                output.b(serialDesc);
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
            if (!t_2.d(this.receipt, ((AppleConfirmRequest) other).receipt)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.receipt.hashCode();
        }

        @Override
        public String toString() {
            return "Apple(receipt=" + this.receipt + ")";
        }

        public static final void write$Self(AppleConfirmRequest self, Id.d_2 output, f_2 serialDesc) {
            ConfirmSubscriptionRequest.write$Self((ConfirmSubscriptionRequest) self, output, serialDesc);
            output.C(serialDesc, 0, self.receipt);
        }
    }
}
