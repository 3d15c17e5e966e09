package app.common.ui;

import K.K1_2;
import K.Q0_2;
import K.c1_2;
import K.y_2;

import Uc.F_2;

import W.b_2;

import app.theme.AppTheme;
import app.theme.ThemeHolder;

import d0.y0_2;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import t0.I_2;

public abstract class BoxesKt {
    /**
     * Draws content in a container with the theme's card shape, styled by variant. In defaults,
     * bit 0 means modifier was omitted, bit 1 variant, bit 2 content.
     */
    public static final void AppBox(androidx.compose.ui.e_2 modifier, ButtonVariant variant, hd.p_2 content,
            K.m_2 composer, int changed, int defaults) {
        int dirty = changed;
        K.m_2 restartComposer = composer.q(-2099139631);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.e_2 boxModifier;
        // A defaulted parameter writes 6 into its slot. Since 6 & 3 = 2, the same low bits as an
        // unchanged argument, an omitted parameter never blocks the skip.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            boxModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            boxModifier = modifier;
            dirty = (restartComposer.T(modifier) ? 4 : 2) | changed;
        } else {
            boxModifier = modifier;
        }
        int variantDefault = defaults & 2;
        ButtonVariant boxVariant;
        if (variantDefault != 0) {
            dirty |= 0x30;
            boxVariant = variant;
        } else if ((changed & 0x70) == 0) {
            boxVariant = variant;
            // Sets 32 when T reports true and 16 otherwise. A slot already filled in changed by
            // the caller is kept as is.
            dirty |= restartComposer.T(variant) ? 32 : 16;
        } else {
            boxVariant = variant;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.l(content) ? 256 : 128;
        }
        // Skips the body when no parameter changed
        if ((dirty & 0x2db) == 146 && restartComposer.v()) {
            restartComposer.C();
        } else {
            // Defaults are resolved only when the body runs. On the skip path boxModifier and
            // boxVariant keep the passed values.
            if (modifierDefault != 0) {
                boxModifier = androidx.compose.ui.e_2.a_5;
            }
            if (variantDefault != 0) {
                // An omitted variant falls back to Secondary.
                boxVariant = ButtonVariant.Secondary.INSTANCE;
            }
            if (K.p_2.H()) {
                K.p_2.Q(-2099139631, dirty, -1, "com.ixlator.wla.android.common.ui.AppBox (Boxes.kt:24)");
            }
            E.f_2 shape = E.g_2.c(ThemeHolder.getCurrent().getShapes().getCard());
            androidx.compose.ui.e_2 styledModifier;
            // Each branch pairs U with its own key and calls J before leaving. Keep keys distinct
            // and the calls balanced when adding a variant.
            if (Objects.equals(boxVariant, ButtonVariant.Tinted.INSTANCE)) {
                restartComposer.U(559370576);
                // Tinted and Outlined call only u.f_2.e with a border width of 1 and add nothing
                // through a_2.c. Tinted passes foreground with 0.2F; Outlined passes accentStrong.
                styledModifier = u.f_2.e(boxModifier, O0.i_2.k(1),
                        y0_2.k(AppTheme.INSTANCE.getColors(restartComposer, 6).getForeground(), 0.2F, 0.0F, 0.0F, 0.0F,
                                14, null), shape);
                restartComposer.J();
            } else if (Objects.equals(boxVariant, ButtonVariant.Outlined.INSTANCE)) {
                restartComposer.U(559376680);
                styledModifier = u.f_2.e(boxModifier, O0.i_2.k(1),
                        AppTheme.INSTANCE.getColors(restartComposer, 6).getAccentStrong(), shape);
                restartComposer.J();
            } else if (Objects.equals(boxVariant, ButtonVariant.Secondary.INSTANCE)) {
                restartComposer.U(559382374);
                // Secondary calls only a_2.c, with foreground and 0.1F, and no u.f_2.e.
                styledModifier = androidx.compose.foundation.a_2.c(boxModifier,
                        y0_2.k(AppTheme.INSTANCE.getColors(restartComposer, 6).getForeground(), 0.1F, 0.0F, 0.0F, 0.0F,
                                14, null), shape);
                restartComposer.J();
            } else if (Objects.equals(boxVariant, ButtonVariant.Primary.INSTANCE)) {
                restartComposer.U(559394770);
                float borderWidth = O0.i_2.k(1);
                AppTheme theme = AppTheme.INSTANCE;
                // Primary, Ghost and Disabled apply u.f_2.e first and then wrap it in a_2.c with
                // the same foreground and 0.1F. They differ only in the color given to u.f_2.e.
                styledModifier = androidx.compose.foundation.a_2.c(u.f_2.e(boxModifier, borderWidth,
                        y0_2.k(theme.getColors(restartComposer, 6).getForeground(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null),
                        shape),
                        y0_2.k(theme.getColors(restartComposer, 6).getForeground(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null),
                        shape);
                restartComposer.J();
            } else if (Objects.equals(boxVariant, ButtonVariant.Ghost.INSTANCE)) {
                restartComposer.U(559406674);
                float borderWidth = O0.i_2.k(1);
                AppTheme theme = AppTheme.INSTANCE;
                styledModifier = androidx.compose.foundation.a_2.c(
                        u.f_2.e(boxModifier, borderWidth, theme.getColors(restartComposer, 6).getOutline(), shape),
                        y0_2.k(theme.getColors(restartComposer, 6).getForeground(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null),
                        shape);
                restartComposer.J();
            } else {
                // A null variant, or any implementation not listed above, reaches this throw. J is
                // called first, so the U opened here is matched.
                if (!Objects.equals(boxVariant, ButtonVariant.Disabled.INSTANCE)) {
                    restartComposer.U(559326463);
                    restartComposer.J();
                    throw new NoWhenBranchMatchedException();
                }
                restartComposer.U(559418738);
                float borderWidth = O0.i_2.k(1);
                AppTheme theme = AppTheme.INSTANCE;
                styledModifier = androidx.compose.foundation.a_2.c(
                        u.f_2.e(boxModifier, borderWidth, theme.getColors(restartComposer, 6).getAccentStrong(), shape),
                        y0_2.k(theme.getColors(restartComposer, 6).getForeground(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null),
                        shape);
                restartComposer.J();
            }
            // Content is placed with b_2.a.n(); the buttons use b_2.a.d() instead.
            I_2 measurePolicy = androidx.compose.foundation.layout.f_2.h(b_2.a.n(), false);
            int compositeKeyHash = K.k_2.a(restartComposer, 0);
            y_2 localMap = restartComposer.G();
            androidx.compose.ui.e_2 materialized = androidx.compose.ui.c_2.e(restartComposer, styledModifier);
            v0.g_2.a_2 nodeCompanion = v0.g_2.s;
            hd.a_2 nodeConstructor = nodeCompanion.a();
            if (!(restartComposer.x() instanceof K.g_2)) {
                K.k_2.c();
            }
            restartComposer.u();
            if (restartComposer.m()) {
                restartComposer.s(nodeConstructor);
            } else {
                restartComposer.I();
            }
            K.m_2 updater = K1_2.a(restartComposer);
            K1_2.c(updater, measurePolicy, nodeCompanion.e());
            K1_2.c(updater, localMap, nodeCompanion.g());
            hd.p_2 setKeyHash = nodeCompanion.b();
            // The key hash is written only when m() is true or the stored value differs, so an
            // unchanged hash causes no write.
            if (updater.m() || !Objects.equals(updater.f(), compositeKeyHash)) {
                updater.K(compositeKeyHash);
                updater.B(compositeKeyHash, setKeyHash);
            }
            K1_2.c(updater, materialized, nodeCompanion.f());
            androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
            // The content slot (256 or 128) shifted right by 6 gives 4 or 2, the first-parameter
            // position; & 0xe drops every other bit.
            content.invoke(restartComposer, dirty >> 6 & 0xe);
            restartComposer.R();
            if (K.p_2.H()) {
                K.p_2.P();
            }
        }
        ButtonVariant finalVariant = boxVariant;
        c1_2 scope = restartComposer.z();
        if (scope != null) {
            androidx.compose.ui.e_2 finalModifier = boxModifier;
            // Recomposes with the same arguments
            final class Restart extends id.u_2 implements hd.p_2 {
                Restart() {
                    super(2);
                }

                public final void invoke(K.m_2 nextComposer, int force) {
                    // defaults is passed on unchanged, so omitted parameters are resolved again on
                    // the restarted call. changed is reused here, not dirty.
                    BoxesKt.AppBox(finalModifier, finalVariant, content, nextComposer, Q0_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((K.m_2) o, ((Number) o1).intValue());
                    return F_2.a;
                }
            }
            scope.a(new Restart());
        }
    }
}
