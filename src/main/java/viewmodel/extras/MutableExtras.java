/*
 * Editable extras that copy the entries of an initial Extras into their own map when constructed.
 * After that, set and get work on this copy alone, so later changes to the source do not reach it.
 */
package viewmodel.extras;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends Extras {
    public MutableExtras(Extras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        getValues().putAll(initialExtras.getValues());
    }

    @Override
    public Object get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return getValues().get(key);
    }

    public final void set(Key key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Replaces any earlier value under the same key; null values are stored as given.
        getValues().put(key, value);
    }

    public MutableExtras() {
        this(Extras.EmptyExtras.INSTANCE);
    }

    public MutableExtras(Extras initialExtras, int mask, DefaultConstructorMarker marker) {
        // When bit 1 of mask is set, the copy starts from EmptyExtras instead of the given extras.
        this((mask & 1) != 0 ? Extras.EmptyExtras.INSTANCE : initialExtras);
    }
}
