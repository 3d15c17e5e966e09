package ui.view.tags;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Keeps listeners in registration order. Duplicates are kept, so a listener added twice runs
 * twice.
 */
final class ListenerList {

    private final ArrayList listeners = new ArrayList();

    public final void addListener(ViewDetachListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.add(listener);
    }

    public final void notifyListeners() {
        // Notify in reverse order of registration
        for (int index = CollectionsKt.getLastIndex(this.listeners); -1 < index; index--) {
            ((ViewDetachListener) this.listeners.get(index)).onDetached();
        }
    }

    public final void removeListener(ViewDetachListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // ArrayList.remove(Object) drops only the first entry that is equal to it.
        this.listeners.remove(listener);
    }
}
