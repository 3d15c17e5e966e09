package app.common.ui;

import Uc.F_2;

import y.J_2;

final class PreviewBoxContent extends id.u_2 implements hd.q_2 {
    public static final PreviewBoxContent INSTANCE = new PreviewBoxContent();

    PreviewBoxContent() {
        super(3);
    }

    public final void invoke(J_2 boxScope, K.m_2 composer, int changed) {
        // Skips when changed & 0x51 is 16, meaning bit 4 is set and bits 0 and 6 are clear.
        // Neither path emits any content.
        if ((changed & 0x51) == 16 && composer.v()) {
            composer.C();
        } else {
            if (K.p_2.H()) {
                K.p_2.Q(1647713896, changed, -1,
                        "com.ixlator.wla.android.common.ui.ComposableSingletons$MainKt.lambda-1.<anonymous> (Main.kt:37)");
            }
            if (K.p_2.H()) {
                K.p_2.P();
            }
        }
    }

    @Override
    public Object f(Object o, Object o1, Object o2) {
        invoke((J_2) o, (K.m_2) o1, ((Number) o2).intValue());
        return F_2.a;
    }
}
