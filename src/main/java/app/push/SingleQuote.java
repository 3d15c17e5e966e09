/*
 * Wraps a string in single quotes, so invoke("abc") returns 'abc'. RegisterDeviceJs passes it to
 * joinToString to quote each escaped argument.
 */
package app.push;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SingleQuote extends Lambda implements Function1 {
    public static final SingleQuote INSTANCE = new SingleQuote();

    SingleQuote() {
        super(1);
    }

    public final CharSequence invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return "'" + it + "'";
    }

    @Override
    public Object invoke(Object o) {
        // The generic entry point casts to String, so a non-string argument throws
        // ClassCastException.
        return invoke((String) o);
    }
}
