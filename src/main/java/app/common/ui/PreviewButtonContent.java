/*
 * Composable lambda of two arguments (the composer and change flags) whose body emits nothing
 * beyond an optional trace section; the bridging invoke unboxes the flags and returns Unit.
 */
package app.common.ui;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

final class PreviewButtonContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final PreviewButtonContent INSTANCE = new PreviewButtonContent();

    PreviewButtonContent() {
        super(2);
    }

    public final void invoke(Composer composer, int changed) {
        // Mask 0xb covers the force bit and bits 1 and 3; the value 2 requires bit 1 set and the
        // others clear. Only then, with a skipping composer, is the group skipped.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(759190550, changed, -1,
                        "com.ixlator.wla.android.common.ui.ComposableSingletons$MainKt.lambda-2.<anonymous> (Main.kt:49)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
