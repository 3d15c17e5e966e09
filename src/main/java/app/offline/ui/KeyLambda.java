/*
 * Returns null for every item; the downloads list uses it as its content type mapper, so all items
 * share one content type.
 */
package app.offline.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeyLambda extends Lambda implements Function1 {
    public static final KeyLambda INSTANCE = new KeyLambda();

    public KeyLambda() {
        super(1);
    }

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
