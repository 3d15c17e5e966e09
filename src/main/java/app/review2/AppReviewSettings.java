package app.review2;

import Hd.f_2;

import Id.c_2;
import Id.d_2;
import Id.e_2;

import Jd.e0_2;
import Jd.f0_2;
import Jd.i_2;
import Jd.p0_2;
import Jd.z_2;

import id.k_2;

import kotlinx.serialization.UnknownFieldException;

/**
 * A serializable settings object holding only popupEnabled. Equality, hash and toString depend on
 * that flag alone.
 */
public final class AppReviewSettings {

    private final boolean popupEnabled;
    public static final AppReviewSettingsCompanion Companion = new AppReviewSettingsCompanion(null);

    /**
     * Deserialization constructor. seen is a bitmask of elements read, and bit 0 stands for
     * popupEnabled.
     */
    public AppReviewSettings(int seen, boolean popupEnabled, p0_2 serializationConstructorMarker) {
        // Bit 0 of seen marks popupEnabled as present in the input
        if (1 != (seen & 1)) {
            // This runs only when bit 0 is clear, meaning the input lacked popupEnabled. It passes
            // the seen mask, the required mask 1 and the descriptor.
            e0_2.a(seen, 1, AppReviewSettingsSerializer.instance.a());
        }
        this.popupEnabled = popupEnabled;
    }

    public static final void writeSelf(AppReviewSettings selfSettings, d_2 output, f_2 serialDesc) {
        // Writes the only element at index 0. The index must match the descriptor and the decoder.
        output.B(serialDesc, 0, selfSettings.popupEnabled);
    }

    public final boolean getPopupEnabled() {
        return this.popupEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppReviewSettings)) {
            return false;
        }
        return this.popupEnabled == ((AppReviewSettings) other).popupEnabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.popupEnabled);
    }

    @Override
    public String toString() {
        return "AppReviewSettings(popupEnabled=" + this.popupEnabled + ")";
    }

    public static final class AppReviewSettingsCompanion {
        private AppReviewSettingsCompanion() {
        }

        public final Fd.b_2 serializer() {
            return AppReviewSettingsSerializer.instance;
        }

        public /* synthetic */ AppReviewSettingsCompanion(k_2 marker) {
            this();
        }
    }

    public static final class AppReviewSettingsSerializer implements z_2 {
        private static final f0_2 descriptor;
        public static final AppReviewSettingsSerializer instance;

        private AppReviewSettingsSerializer() {
        }

        static {
            AppReviewSettingsSerializer appReviewSettingsSerializer = new AppReviewSettingsSerializer();
            instance = appReviewSettingsSerializer;
            // Descriptor with one element under this serial name. Changing the name or the count
            // changes the serialized form.
            f0_2 pluginDescriptor = new f0_2("com.ixlator.wla.sharedlibrary.review.model.AppReviewSettings", appReviewSettingsSerializer, 1);
            pluginDescriptor.n("popupEnabled", false);
            descriptor = pluginDescriptor;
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
            serializeValue(encoder, (AppReviewSettings) value);
        }

        @Override
        public Fd.b_2[] e() {
            // There is one element serializer, matching the single descriptor element at index 0.
            return new Fd.b_2[]{i_2.a};
        }

        @Override
        public AppReviewSettings d(e_2 decoder) {
            f_2 serialDesc = a();
            c_2 input = decoder.d(serialDesc);
            // When x() is false, elements are read by index in a loop. Otherwise only index 0 is
            // read and seen is forced to 1.
            if (!input.x()) {
                // Read elements by index until the decoder reports the end
                int reading = 1;
                int seen = 0;
                boolean popupEnabled = false;
                while (reading != 0) {
                    int index = input.y(serialDesc);
                    // -1 ends the loop. If index 0 never appeared, seen stays 0 and the
                    // constructor's presence check runs.
                    if (index == -1) {
                        reading = 0;
                    } else {
                        if (index != 0) {
                            // Any index other than 0 is rejected, so extra fields fail rather than
                            // being skipped.
                            throw new UnknownFieldException(index);
                        }
                        // A repeated index 0 overwrites the earlier value, so the last one read
                        // wins.
                        popupEnabled = input.f(serialDesc, 0);
                        seen = 1;
                    }
                }
                input.b(serialDesc);
                return new AppReviewSettings(seen, popupEnabled, null);
            }
            boolean popupEnabled = input.f(serialDesc, 0);
            input.b(serialDesc);
            // Passes seen as 1 because the element was read directly, so the presence check is
            // skipped.
            return new AppReviewSettings(1, popupEnabled, null);
        }

        public void serializeValue(Id.f_2 encoder, AppReviewSettings value) {
            f_2 serialDesc = a();
            d_2 output = encoder.d(serialDesc);
            AppReviewSettings.writeSelf(value, output, serialDesc);
            output.b(serialDesc);
        }
    }

}
