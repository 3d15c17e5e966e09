/*
 * Composes the label of the first entry in an item's menu. The status captured at construction is
 * looked up in DownloadItemKt.WhenMappings: the value 1, which that table gives only to
 * DOWNLOADING, selects cancel_download, and every other status selects delete_download. The text
 * uses the theme's onBackground colour and TextUnitKt.d(18).
 */
package app.offline.ui;

import I.TextKt;

import K.Composer;
import K.ComposerKt;

import O0.TextUnitKt;

import app.core.StringResIds;
import app.offline.download.DownloadStatus;
import app.theme.AppTheme;

import id.Intrinsics;
import id.Lambda;

import hd.Function3;

import y.RowScope;

import Uc.Unit;

import y0.StringResources_androidKt;

final class ItemPopupMenuLabel extends Lambda implements Function3 {
    final DownloadStatus $itemStatus;

    ItemPopupMenuLabel(DownloadStatus downloadStatus) {
        super(3);
        this.$itemStatus = downloadStatus;
    }

    @Override
    public Object f(Object obj, Object obj2, Object obj3) {
        return b((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
    }

    public final Unit b(RowScope rowScope, Composer composer, int i) {
        Intrinsics.h(rowScope, "$this$DropdownMenuItem");
        if ((i & 81) != 16 || !composer.v()) {
            if (ComposerKt.H()) {
                ComposerKt.Q(43433757, i, -1, "com.example.app.offline.ui.ItemPopupMenu.<anonymous>.<anonymous>.<anonymous> (DownloadItem.kt:189)");
            }
            // A status that the table does not list reads 0 and therefore shows delete_download.
            // NO_ACCESS and FAILED also show it.
            TextKt.b(StringResources_androidKt.a(DownloadItemKt.WhenMappings.$SwitchMap$app$offline$download$DownloadStatus[this.$itemStatus.ordinal()] == 1 ? StringResIds.cancel_download : StringResIds.delete_download, composer, 0), null, AppTheme.INSTANCE.getColors(composer, 6).getOnBackground(), TextUnitKt.d(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        } else {
            composer.C();
        }
        return Unit.INSTANCE;
    }
}
