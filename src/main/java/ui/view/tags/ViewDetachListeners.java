package ui.view.tags;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/**
 * Keeps per-view detach listeners and a Boolean flag in view tags, so this state lives on the view
 * itself and needs no separate map.
 */
public abstract class ViewDetachListeners {

    private static final int listenerTagKey = ViewTagIds.listenerTag;

    private static final int flagTagKey = ViewTagIds.flagTag;

    public static final void addDetachListener(View v, ViewDetachListener l) {
        Intrinsics.checkNotNullParameter(v, "<this>");
        Intrinsics.checkNotNullParameter(l, "listener");
        getOrCreateListenerList(v).addListener(l);
    }

    public static final void notifyDetachedRecursively(View v) {
        Intrinsics.checkNotNullParameter(v, "<this>");
        // Each view the sequence yields has its listeners run; a view with none gets an empty list
        // attached first.
        Iterator iterator = ViewKt.getAllViews(v).iterator();
        while (iterator.hasNext()) {
            getOrCreateListenerList((View) iterator.next()).notifyListeners();
        }
    }

    public static final void notifyDetachedChildren(ViewGroup vg) {
        Intrinsics.checkNotNullParameter(vg, "<this>");
        Iterator iterator = ViewGroupKt.getChildren(vg).iterator();
        while (iterator.hasNext()) {
            getOrCreateListenerList((View) iterator.next()).notifyListeners();
        }
    }

    /**
     * Creates and attaches the list only on first use, so every later caller gets the same
     * instance. Even remove and notify attach an empty list to a view that had none.
     */
    private static final ListenerList getOrCreateListenerList(View view) {
        int key = listenerTagKey;
        Object tag = view.getTag(key);
        ListenerList list = (ListenerList) tag;
        if (list != null) {
            return list;
        }
        ListenerList listenerList = new ListenerList();
        view.setTag(key, listenerList);
        return listenerList;
    }

    /**
     * A missing tag, or a tag that is not a Boolean, reads as false.
     */
    public static final boolean isFlagged(View v) {
        Intrinsics.checkNotNullParameter(v, "<this>");
        Object tagObject = v.getTag(flagTagKey);
        Boolean flag = tagObject instanceof Boolean ? (Boolean) tagObject : null;
        if (flag != null) {
            return flag.booleanValue();
        }
        return false;
    }

    public static final boolean hasFlaggedParent(View v) {
        Intrinsics.checkNotNullParameter(v, "<this>");
        // Items in the sequence that are not Views are skipped. Returns true at the first flagged
        // one.
        Iterator iterator = ViewKt.getAncestors(v).iterator();
        while (iterator.hasNext()) {
            Object parent = iterator.next();
            if (parent instanceof View && isFlagged((View) parent)) {
                return true;
            }
        }
        return false;
    }

    public static final void removeDetachListener(View v, ViewDetachListener l) {
        Intrinsics.checkNotNullParameter(v, "<this>");
        Intrinsics.checkNotNullParameter(l, "listener");
        getOrCreateListenerList(v).removeListener(l);
    }

    public static final void setFlag(View v, boolean flag) {
        Intrinsics.checkNotNullParameter(v, "<this>");
        v.setTag(flagTagKey, Boolean.valueOf(flag));
    }
}
