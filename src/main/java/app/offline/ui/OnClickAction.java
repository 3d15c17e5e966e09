/*
 * Binds one download to a single-argument click callback; invoking it calls that callback with the
 * download. ItemRowContent creates one for each composed item and hands it to DownloadItem as a
 * no-argument click action.
 */
package app.offline.ui;

import app.offline.download.DownloadData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OnClickAction extends Lambda implements Function0 {
    final Function1 val$onDownloadClick;
    final DownloadData val$download;

    OnClickAction(Function1 onDownloadClick, DownloadData download) {
        super(0);
        this.val$onDownloadClick = onDownloadClick;
        this.val$download = download;
    }

    public final void click() {
        this.val$onDownloadClick.invoke(this.val$download);
    }

    @Override
    public Object invoke() {
        click();
        return Unit.INSTANCE;
    }
}
