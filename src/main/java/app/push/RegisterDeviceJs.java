package app.push;

import Uc.r_2;
import Uc.y_2;

import Vc.CollectionsKt;

import analytics.events.FirebaseLogger;

import app.ui.DeviceInfo;

import id.Intrinsics;
import id.k_2;

import java.util.ArrayList;
import java.util.List;

import rd.h_2;

/**
 * Builds the JavaScript expression that registers a device with the
 * mobile web interface.
 *
 * The generated JS calls `MobileDevice.register(...)` with escaped,
 * single-quoted string arguments derived from the {@link DeviceInfo} fields.
 */
public final class RegisterDeviceJs {

    public static final Companion Companion = new Companion(null);

    public static final int CAPACITY;

    /**
     * Pairs of (unescaped, escaped) sequences for JavaScript string literals.
     */
    private final r_2[] escapePairs = new r_2[] {
            y_2.a("\\", "\\\\"),
            y_2.a("'",  "\\'"),
            y_2.a("\"", "\\\""),
            y_2.a("\b", "\\b"),
            y_2.a("\f", "\\f"),
            y_2.a("\n", "\\n"),
            y_2.a("\t", "\\t"),
            y_2.a("\r", "\\r")
    };

    static {
        CAPACITY = 8;
    }

    /**
     * Escapes a string so it is safe to embed in JS code.
     * Escapes backslashes, quotes, newlines, etc.
     */
    private String escapeString(String s) {
        for (r_2 pair : escapePairs) {
            // At most one error is logged per argument. Escaping below happens regardless.
            if (h_2.N(s, (CharSequence) pair.c(), false, 2, null)) {
                FirebaseLogger.INSTANCE
                        .logError(new Throwable("RegisterDeviceJS: argument: " + s + " contained invalid characters but was escaped anyway."));
                break;
            }
        }

        for (r_2 pair : escapePairs) {
            // Pairs are applied in array order, each over the result of the previous one.
            s = h_2.C(s, (String) pair.a(), (String) pair.b(), false, 4, null);
        }
        return s;
    }

    public final String buildRegisterScript(DeviceInfo device) {
        Intrinsics.checkNotNullParameter(device, "device");

        // Escape all string fields in case they contain quotes or control characters
        final List<String> args = escapeDeviceFields(device);
        // Joins with ", " and wraps each value in single quotes. Inner single quotes were already
        // escaped, so every literal stays closed.
        final String argList = CollectionsKt.e0(
                (Iterable) args,
                ", ",
                null,
                null,
                0,
                null,
                SingleQuote.INSTANCE,
                30,
                null
        );

        // For example: MobileDevice.register('android', 'id1', 'model', ...).
        return "MobileDevice.register(" + argList + ")";
    }

    public final List<String> escapeDeviceFields(DeviceInfo device) {
        Intrinsics.checkNotNullParameter(device, "device");
        // This order is the argument order the JavaScript function receives. Reordering changes
        // which value lands in which parameter.
        final Iterable<String> fields = (Iterable<String>) CollectionsKt.q(new String[] {
                device.getPlatform(),
                device.getDeviceId(),
                device.getDeviceModel(),
                device.getFirebaseToken(),
                device.getOsVersion(),
                device.getAppVersion(),
                device.getLocale()
        });
        final List<String> escaped = new ArrayList<>(
                CollectionsKt.y(fields, 10) // size used when the count is unknown
        );
        for (String field : fields) {
            escaped.add(escapeString(field));
        }
        return escaped;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(k_2 marker) {
            this();
        }
    }
}
