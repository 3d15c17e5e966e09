/*
 * Opens the app's store page when invoked as a zero-argument callback. The URL comes from the
 * activity's GooglePlayUrlGenerator, and the VIEW intent is pinned to a single package.
 */
package com.ixlator.wla.android.common.killswitch;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OpenPlayStoreAction extends Lambda implements Function0 {
    final UpgradeVersionActivity activity;

    OpenPlayStoreAction(UpgradeVersionActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void openPlayStore() {
        // If no activity in that package handles the intent, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        Intent intent = (new Intent("android.intent.action.VIEW")).setData(Uri.parse(this.activity.getGooglePlayUrlGenerator().generateUrl())).setPackage("com.android.vending");
        this.activity.startActivity(intent);
    }

    @Override
    public Object invoke() {
        this.openPlayStore();
        // Returns Unit to fit the Kotlin function type.
        return Unit.INSTANCE;
    }
}
