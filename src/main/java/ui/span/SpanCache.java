/*
 * Memoises Android spans per rich-text segment or link, so repeated renders get the same span
 * object back. Each kind of span has its own WeakHashMap, so a segment can hold both a
 * ClickableSpan and a URLSpan, and each entry disappears once its key is no longer strongly
 * reachable. Lookups use the keys' equals and hashCode.
 */
package ui.span;

import richtext.Link;
import richtext.Segment;
import richtext.Target;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;

import java.util.WeakHashMap;

public final class SpanCache {
    private final WeakHashMap linkSpans = new WeakHashMap();
    private final WeakHashMap urlSpans = new WeakHashMap();
    private final WeakHashMap clickableSpans = new WeakHashMap();

    /**
     * On a miss it wraps the segment's target in a ClickableLink and caches it under that segment.
     */
    public final ClickableSpan getClickableSpan(Segment.Clickable clickable) {
        WeakHashMap weakHashMap = this.clickableSpans;
        Object target = weakHashMap.get(clickable);
        if (target == null) {
            target = new ClickableLink((Target) clickable.getTarget());
            weakHashMap.put(clickable, target);
        }
        return (ClickableSpan) target;
    }

    /**
     * The segment's target must be a Target.Url; any other target throws ClassCastException on the
     * first lookup.
     */
    public final URLSpan getUrlSpan(Segment.Clickable clickable) {
        WeakHashMap weakHashMap = this.urlSpans;
        Object target = weakHashMap.get(clickable);
        if (target == null) {
            target = new URLSpan(((Target.Url) clickable.getTarget()).getUrl());
            weakHashMap.put(clickable, target);
        }
        return (URLSpan) target;
    }

    /**
     * Builds and caches a URLSpan from the link's URL the first time a given link is seen.
     */
    public final URLSpan getLinkSpan(Link link) {
        WeakHashMap weakHashMap = this.linkSpans;
        Object target = weakHashMap.get(link);
        if (target == null) {
            target = new URLSpan(link.getUrl());
            weakHashMap.put(link, target);
        }
        return (URLSpan) target;
    }
}
