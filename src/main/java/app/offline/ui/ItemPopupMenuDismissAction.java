/*
 * Delete action for an item's menu: it first sets the shared open flag to false through
 * DownloadItemKt.setMenuExpanded, then calls the captured onDeleteClicked, so the menu closes
 * before the delete handler runs.
 */
package app.offline.ui;

import K.MutableState;

import hd.Function0;

import id.Lambda;

import Uc.Unit;

final class ItemPopupMenuDismissAction extends Lambda implements Function0 {
    final Function0 $onDeleteClicked;
    final MutableState<Boolean> $expanded$delegate;

    ItemPopupMenuDismissAction(Function0 function0, MutableState<Boolean> mutableState) {
        super(0);
        this.$onDeleteClicked = function0;
        this.$expanded$delegate = mutableState;
    }

    public final void b() {
        DownloadItemKt.setMenuExpanded(this.$expanded$delegate, false);
        this.$onDeleteClicked.d();
    }

    @Override
    public Object d() {
        b();
        return Unit.INSTANCE;
    }
}
