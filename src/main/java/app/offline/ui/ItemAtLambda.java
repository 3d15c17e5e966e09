/*
 * Adapts a per-item function to the index-based form the lazy list asks for: for an index, it
 * applies the wrapped function to that element of the captured list. For example, index 2 yields
 * contentType(items.get(2)).
 */
package app.offline.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemAtLambda extends Lambda implements Function1 {
    final Function1 val$contentType;
    final List val$items;

    public ItemAtLambda(Function1 contentType, List items) {
        super(1);
        this.val$contentType = contentType;
        this.val$items = items;
    }

    public final Object invokeAt(int index) {
        return this.val$contentType.invoke(this.val$items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return this.invokeAt(((Number)index).intValue());
    }
}
