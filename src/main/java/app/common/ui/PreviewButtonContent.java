package app.common.ui;

import Uc.F_2;

final class PreviewButtonContent extends id.u_2 implements hd.p_2 {
    public static final PreviewButtonContent INSTANCE = new PreviewButtonContent();

    PreviewButtonContent() {
        super(2);
    }

    public final void invoke(K.m_2 composer, int changed) {
        // Skips when changed & 0xb is 2, meaning bit 1 is set and bits 0 and 3 are clear. Neither
        // path emits any content.
        if ((changed & 0xb) == 2 && composer.v()) {
            composer.C();
        } else {
            if (K.p_2.H()) {
                K.p_2.Q(759190550, changed, -1,
                        "com.ixlator.wla.android.common.ui.ComposableSingletons$MainKt.lambda-2.<anonymous> (Main.kt:49)");
            }
            if (K.p_2.H()) {
                K.p_2.P();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((K.m_2) o, ((Number) o1).intValue());
        return F_2.a;
    }
}
