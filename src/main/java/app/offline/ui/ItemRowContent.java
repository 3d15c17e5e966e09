/*
 * Item body for each index of the downloads LazyRow. It derives change flags for the item scope
 * and the index, and skips when neither changed. Otherwise it takes the download at that index
 * from the captured list and composes DownloadItem with an OnClickAction that binds the captured
 * callback to that download.
 */
package app.offline.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.offline.download.DownloadData;

import kotlin.Unit;

public final class ItemRowContent extends Lambda implements Function4 {
    final List val$items;
    final Function1 val$onDownloadClick;

    public ItemRowContent(List items, Function1 onDownloadClick) {
        super(4);
        this.val$items = items;
        this.val$onDownloadClick = onDownloadClick;
    }

    public final void content(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        // When the caller sent no flags for the scope, the composer compares it: 4 if it changed,
        // 2 if it is the same; the index goes through the same check with 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skipping needs bits 128, 16 and 2 set and no force bit; for example changed 128 with an
        // unchanged scope and index gives 128|2|16 = 146, and 146 & 147 = 146.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }

            // The index lies within the list size given to items, since the list is read from the
            // same State in the same content pass.
            DownloadData download = (DownloadData)this.val$items.get(index);
            composer.startReplaceGroup(2100886121);
            // Passing 8 leaves DownloadItem's onClick bits at zero, so DownloadItem compares the
            // new OnClickAction itself before deciding whether to rebuild its cached click lambda.
            DownloadsKt.access$DownloadItem(download, new OnClickAction(this.val$onDownloadClick, download), composer, 8);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        this.content((LazyItemScope)itemScope, ((Number)index).intValue(), (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
