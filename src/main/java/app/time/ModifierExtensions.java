package app.time;

import K.m_2;
import K.p_2;

import androidx.compose.foundation.c_2;
import androidx.compose.ui.e_2;

import hd.Function0;
import hd.Function3;

import id.Intrinsics;

import Uc.Unit;

import x.j_2;
import x.k_2;

public abstract class ModifierExtensions {
    /**
     * The work is done inside a composed modifier, so each use of this modifier gets its own
     * remembered interaction source.
     */
    public static final e_2 noRippleClickable(e_2 modifier) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        return androidx.compose.ui.c_2.c(modifier, null, new Function3() {
            @Override // hd.Function3
            public /* bridge */ /* synthetic */ Object invoke(Object obj, Object obj2, Object obj3) {
                return invoke((e_2) obj, (m_2) obj2, ((Number) obj3).intValue());
            }

            public final e_2 invoke(e_2 composed, m_2 composer, int i) {
                Intrinsics.checkNotNullParameter(composed, "$this$composed");
                // Each U call is paired with a later J call. Adding or removing one without its
                // pair unbalances them.
                composer.U(-1007176604);
                if (p_2.H()) {
                    p_2.Q(-1007176604, i, -1, "com.example.app.android.extensions.noRippleClickable.<anonymous> (ModifierExtensions.kt:17)");
                }
                composer.U(-619893061);
                Object remembered = composer.f();
                // A new interaction source is made only when f() returns the marker from
                // m_2.a.a(). Otherwise the stored object is reused.
                if (remembered == m_2.a.a()) {
                    remembered = j_2.a();
                    composer.K(remembered);
                }
                k_2 interactionSource = (k_2) remembered;
                composer.J();
                // The click action passed here is an empty lambda.
                e_2 result = c_2.b(composed, interactionSource, null, true, null, null, new Function0() {
                    @Override // hd.Function0
                    public /* bridge */ /* synthetic */ Object invoke() {
                        doNothing();
                        return Unit.INSTANCE;
                    }

                    public final void doNothing() {
                    }
                }, 24, null);
                // P runs only when H() is true, which matches the Q call above.
                if (p_2.H()) {
                    p_2.P();
                }
                composer.J();
                return result;
            }
        }, 1, null);
    }
}
