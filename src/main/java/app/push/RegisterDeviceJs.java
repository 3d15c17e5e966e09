package app.push;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import analytics.events.FirebaseLogger;

import app.ui.DeviceInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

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
    private final Pair[] escapePairs = new Pair[] {
            TuplesKt.to("\\", "\\\\"),
            TuplesKt.to("'",  "\\'"),
            TuplesKt.to("\"", "\\\""),
            TuplesKt.to("\b", "\\b"),
            TuplesKt.to("\f", "\\f"),
            TuplesKt.to("\n", "\\n"),
            TuplesKt.to("\t", "\\t"),
            TuplesKt.to("\r", "\\r")
    };

    static {
        CAPACITY = 8;
    }

    /**
     * Escapes a string so it is safe to embed in JS code.
     * Escapes backslashes, quotes, newlines, etc.
     */
    private String escapeString(String s) {
        for (Pair pair : escapePairs) {
            // At most one error is logged per argument. Escaping below happens regardless.
            if (StringsKt.contains(s, (CharSequence) pair.getFirst(), false)) {
                FirebaseLogger.INSTANCE
                        .logError(new Throwable("RegisterDeviceJS: argument: " + s + " contained invalid characters but was escaped anyway."));
                break;
            }
        }

        for (Pair pair : escapePairs) {
            // Pairs are applied in array order, each over the result of the previous one.
            s = StringsKt.replace(s, (String) pair.getFirst(), (String) pair.getSecond(), false);
        }
        return s;
    }

    public final String buildRegisterScript(DeviceInfo device) {
        Intrinsics.checkNotNullParameter(device, "device");

        // Escape all string fields in case they contain quotes or control characters
        final List<String> args = escapeDeviceFields(device);
        // Joins with ", " and wraps each value in single quotes. Inner single quotes were already
        // escaped, so every literal stays closed.
        final String argList = CollectionsKt.joinToString(
                (Iterable) args,
                ", ",
                "",
                "",
                -1,
                "...",
                SingleQuote.INSTANCE
        );

        // For example: MobileDevice.register('android', 'id1', 'model', ...).
        return "MobileDevice.register(" + argList + ")";
    }

    public final List<String> escapeDeviceFields(DeviceInfo device) {
        Intrinsics.checkNotNullParameter(device, "device");
        // This order is the argument order the JavaScript function receives. Reordering changes
        // which value lands in which parameter.
        final Iterable<String> fields = (Iterable<String>) CollectionsKt.listOf(new String[] {
                device.getPlatform(),
                device.getDeviceId(),
                device.getDeviceModel(),
                device.getFirebaseToken(),
                device.getOsVersion(),
                device.getAppVersion(),
                device.getLocale()
        });
        final List<String> escaped = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(fields, 10) // size used when the count is unknown
        );
        for (String field : fields) {
            escaped.add(escapeString(field));
        }
        return escaped;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
