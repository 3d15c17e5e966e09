/*
 * Holds an access-token and refresh-token pair and maps it with kotlinx.serialization under the
 * element names access_token and refresh_token. For decoding, the nested serializer reads both
 * strings while recording a bit mask of which ones it saw. It then passes both to the
 * mask-checking constructor, which rejects input missing either element. For encoding, serialize
 * opens a structure and lets write$Self$app_release emit both elements in index order before
 * closing it. The Companion hands out the single serializer instance, and the descriptor marks
 * neither element as optional.
 */
package oauth;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class AuthorizationCodeResponse {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String accessToken;
    private final String refreshToken;

    /**
     * Bit 0 of seen1 records access_token and bit 1 records refresh_token. Both are required, so
     * the masked value must equal 3. For example, seen1 = 1 gives 1 & 3 = 1, and
     * throwMissingFieldException then reports refresh_token as missing. Bits above the lowest two
     * do not affect the check.
     */
    public /* synthetic */ AuthorizationCodeResponse(int seen1, String accessToken, String refreshToken, SerializationConstructorMarker serializationConstructorMarker) {
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, AuthorizationCodeResponseSerializer.INSTANCE.getDescriptor());
        }
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    /**
     * Indices 0 and 1 match the order in which the descriptor added its elements. The caller must
     * already have opened the structure and is responsible for closing it afterwards.
     */
    public static final /* synthetic */ void write$Self$app_release(AuthorizationCodeResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.accessToken);
        output.encodeStringElement(serialDesc, 1, self.refreshToken);
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthorizationCodeResponse)) {
            return false;
        }
        AuthorizationCodeResponse that = (AuthorizationCodeResponse) other;
        if (!Intrinsics.areEqual(this.accessToken, that.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, that.refreshToken)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Both fields are dereferenced without a null check. Combining them with the multiplier 31
        // keeps the hash consistent with equals, which compares the same two fields.
        return (this.accessToken.hashCode() * 31) + this.refreshToken.hashCode();
    }

    public String toString() {
        // The result contains both token strings exactly as stored.
        return "AuthorizationCodeResponse(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return AuthorizationCodeResponseSerializer.INSTANCE;
        }
    }

    /**
     * A single shared instance does all conversion, and the Companion's serializer() returns this
     * same object.
     */
    public static final class AuthorizationCodeResponseSerializer implements GeneratedSerializer {
        public static final AuthorizationCodeResponseSerializer INSTANCE = new AuthorizationCodeResponseSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private AuthorizationCodeResponseSerializer() {
        }

        static {
            // Element indices follow addElement order, so access_token is 0 and refresh_token is
            // 1. The false flag marks each element as required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixlator.wla.sharedlibrary.oauth.api.model.AuthorizationCodeResponse", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("access_token", false);
            pluginGeneratedSerialDescriptor.addElement("refresh_token", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        public KSerializer[] childSerializers() {
            // The order must match the descriptor's element indices; both elements are plain
            // strings.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        public AuthorizationCodeResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            String accessToken;
            String refreshToken;
            int seen;
            // When the decoder promises elements in declared order, both strings are read directly
            // and every bit is marked seen without consulting element indices.
            if (composite.decodeSequentially()) {
                accessToken = composite.decodeStringElement(desc, 0);
                refreshToken = composite.decodeStringElement(desc, 1);
                seen = 3;
            } else {
                boolean readAll = true;
                seen = 0;
                accessToken = null;
                refreshToken = null;
                // The loop ends when decodeElementIndex returns -1. Each known index stores its
                // value and sets its bit. A repeated key overwrites the earlier value and sets the
                // same bit again. Any other index throws UnknownFieldException.
                while (readAll) {
                    int index = composite.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            readAll = false;
                            break;
                        case 0:
                            accessToken = composite.decodeStringElement(desc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            refreshToken = composite.decodeStringElement(desc, 1);
                            seen |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a missing element surfaces from the
            // constructor's mask check. For example, input with only access_token yields seen = 1,
            // and construction then throws.
            composite.endStructure(desc);
            return new AuthorizationCodeResponse(seen, accessToken, refreshToken, (SerializationConstructorMarker) null);
        }

        public void serialize(Encoder encoder, Object value) {
            // This bridges the untyped interface method to the typed overload. A value of any
            // other type fails the cast with ClassCastException.
            serialize(encoder, (AuthorizationCodeResponse) value);
        }

        public void serialize(Encoder encoder, AuthorizationCodeResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            AuthorizationCodeResponse.write$Self$app_release(value, output, desc);
            output.endStructure(desc);
        }
    }
}
