package app.video;

import Uc.F_2;

import hd.a_2;
import id.u_2;

/**
 * Shared default back handler. Invoking it has no effect.
 */
final class NoOpBackPressedHandler extends u_2 implements a_2 {
    public static final NoOpBackPressedHandler instance = new NoOpBackPressedHandler();

    NoOpBackPressedHandler() {
        super(0);
    }

    public final void noOp() {
    }

    @Override
    public Object d() {
        noOp();
        return F_2.a;
    }
}
