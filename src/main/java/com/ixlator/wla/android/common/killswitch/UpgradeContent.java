/*
 * Composable body that UpgradeVersionActivity places inside the app theme. It shows UpgradeScreen
 * and passes an OpenPlayStoreAction bound to the activity as the screen's callback.
 */
package com.ixlator.wla.android.common.killswitch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import upgrade.UpgradeScreenKt;

final class UpgradeContent extends Lambda implements Function2 {

    final UpgradeVersionActivity activity;

    UpgradeContent(UpgradeVersionActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final void renderContent(Composer $composer, int $changed) {
        // Skips work when the changed bits mark the inputs unchanged and the composer allows
        // skipping; otherwise it emits UpgradeScreen.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key equals the key UpgradeVersionActivity passes to
                // rememberComposableLambda for this body.
                ComposerKt.traceEventStart(1977847523, $changed, -1, "com.ixlator.wla.android.common.killswitch.UpgradeVersionActivity.onCreate.<anonymous>.<anonymous> (UpgradeVersionActivity.kt:24)");
            }

            // A new action object is built on each composition, and it reads the URL only when
            // invoked.
            UpgradeScreenKt.UpgradeScreen(new OpenPlayStoreAction(this.activity), $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(final Object composer, final Object changed) {
        this.renderContent((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
