/*
 * Composable lambda of three arguments (a RowScope receiver, the composer and change flags) whose
 * body emits nothing. It only opens and closes a trace section when tracing is on. The bridging
 * invoke unboxes the flags and returns Unit.
 */
package app.common.ui;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

final class PreviewBoxContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final PreviewBoxContent INSTANCE = new PreviewBoxContent();

    PreviewBoxContent() {
        super(3);
    }

    public final void invoke(RowScope boxScope, Composer composer, int changed) {
        // Mask 0x51 checks only the force bit and bits 4 and 6; the value 16 requires bit 4 set
        // and the other two clear. Only then, with a skipping composer, is the group skipped.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1647713896, changed, -1,
                        "com.ixlator.wla.android.common.ui.ComposableSingletons$MainKt.lambda-1.<anonymous> (Main.kt:37)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
