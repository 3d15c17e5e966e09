/*
 * Retry action for an item's menu, built only for FAILED items: it closes the menu through
 * DownloadItemKt.setMenuExpanded(false), then calls the captured onRetryClicked, in that order.
 */
package app.offline.ui;

import K.MutableState;

import hd.Function0;

import id.Lambda;

import Uc.Unit;

final class ItemPopupMenuRetryAction extends Lambda implements Function0 {
    final Function0 $onRetryClicked;
    final MutableState<Boolean> $expanded$delegate;

    ItemPopupMenuRetryAction(Function0 function0, MutableState<Boolean> mutableState) {
        super(0);
        this.$onRetryClicked = function0;
        this.$expanded$delegate = mutableState;
    }

    public final void b() {
        DownloadItemKt.setMenuExpanded(this.$expanded$delegate, false);
        this.$onRetryClicked.d();
    }

    @Override
    public Object d() {
        b();
        return Unit.INSTANCE;
    }
}
