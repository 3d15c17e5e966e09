/*
 * Provides one shared zero-argument function that does nothing and returns Unit; FullScreenDialog
 * uses it as its default back handler.
 */
package app.video;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpBackPressedHandler extends Lambda implements Function0 {
    public static final NoOpBackPressedHandler instance = new NoOpBackPressedHandler();

    NoOpBackPressedHandler() {
        super(0);
    }

    public final void noOp() {
    }

    @Override
    public Object invoke() {
        noOp();
        return Unit.INSTANCE;
    }
}
