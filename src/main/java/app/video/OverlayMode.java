/*
 * Lists three overlay states, and entries caches values() once as an EnumEntries list.
 */
package app.video;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OverlayMode {
    Hidden,
    MiniPlayer,
    FullPlayer;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
