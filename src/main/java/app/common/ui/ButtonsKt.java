package app.common.ui;

import K.K1_2;
import K.Q0_2;
import K.c1_2;
import K.y_2;

import Uc.F_2;

import W.b_2;

import app.theme.AppTheme;
import app.theme.AppTypography.TypographyStyle;
import app.theme.ThemeHolder;

import d0.y0_2;

import java.util.Objects;

import t0.I_2;

public abstract class ButtonsKt {
    /**
     * Pill-shaped button showing text. Defaults bits 0 and 2 replace modifier and enabled; bits 1,
     * 3 and 4 only mark onClick, text and buttonStyle, which are used as passed.
     */
    public static final void StyledButton(androidx.compose.ui.e_2 modifier, hd.a_2 onClick, boolean enabled, String text,
            ButtonStyle buttonStyle, K.m_2 composer, int changed, int defaults) {
        int dirty = changed;
        K.m_2 restartComposer = composer.q(729161712);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.e_2 buttonModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            buttonModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            buttonModifier = modifier;
            dirty = (restartComposer.T(modifier) ? 4 : 2) | changed;
        } else {
            buttonModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.l(onClick) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            // enabled is checked with c rather than T; its slot holds 256 or 128.
            dirty |= restartComposer.c(enabled) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.T(text) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= restartComposer.T(buttonStyle) ? 16384 : 8192;
        }
        // Skips the body when no parameter changed
        if ((0xb6db & dirty) == 9362 && restartComposer.v()) {
            restartComposer.C();
        } else {
            if (modifierDefault != 0) {
                buttonModifier = androidx.compose.ui.e_2.a_5;
            }
            // An omitted enabled becomes true, and only on the path that runs the body.
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (K.p_2.H()) {
                K.p_2.Q(729161712, dirty, -1, "com.ixlator.wla.android.common.ui.StyledButton (Buttons.kt:33)");
            }
            androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_5;
            // Clip and background both use the theme's pill shape.
            androidx.compose.ui.e_2 clipped = a0.e_2.a(companion,
                    E.g_2.c(ThemeHolder.getCurrent().getShapes().getPill()));
            long backgroundColor;
            // Enabled draws accentStrong behind onAccent text; disabled draws muted behind
            // foreground with 0.5F. Both U calls close at the shared J below.
            if (enabled) {
                restartComposer.U(82422337);
                backgroundColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getAccentStrong();
            } else {
                restartComposer.U(82423284);
                backgroundColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getMuted();
            }
            restartComposer.J();
            androidx.compose.ui.e_2 withBackground = androidx.compose.foundation.a_2.d(clipped, backgroundColor, null, 2,
                    null);
            restartComposer.U(82425927);
            // True only when the onClick slot holds 32. A defaulted slot (0x30) or an unchanged
            // one (16) keeps the stored handler.
            boolean onClickChanged = (dirty & 0x70) == 32;
            Object clickHandler = restartComposer.f();
            // The wrapper captures the onClick of the pass that built it. A new onClick takes
            // effect only through this rebuild; otherwise the stored instance is reused.
            if (onClickChanged || clickHandler == K.m_2.a.a()) {
                final class ClickHandler extends id.u_2 implements hd.a_2 {
                    ClickHandler() {
                        super(0);
                    }

                    public final void handleClick() {
                        onClick.d();
                    }

                    @Override
                    public Object d() {
                        handleClick();
                        return F_2.a;
                    }
                }
                clickHandler = new ClickHandler();
                restartComposer.K(clickHandler);
            }
            hd.a_2 rememberedOnClick = (hd.a_2) clickHandler;
            restartComposer.J();
            // enabled is passed to c_2.d with the reused handler. buttonModifier is chained after
            // clip, background and click handling, not before.
            androidx.compose.ui.e_2 clickableModifier = androidx.compose.foundation.c_2
                    .d(withBackground, enabled, null, null, rememberedOnClick, 6, null).c(buttonModifier);
            I_2 measurePolicy = androidx.compose.foundation.layout.f_2.h(b_2.a.d(), false);
            int compositeKeyHash = K.k_2.a(restartComposer, 0);
            y_2 localMap = restartComposer.G();
            androidx.compose.ui.e_2 materialized = androidx.compose.ui.c_2.e(restartComposer, clickableModifier);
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
            if (updater.m() || !Objects.equals(updater.f(), compositeKeyHash)) {
                updater.K(compositeKeyHash);
                updater.B(compositeKeyHash, setKeyHash);
            }
            K1_2.c(updater, materialized, nodeCompanion.f());
            androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
            long textColor;
            if (enabled) {
                restartComposer.U(-1818035486);
                textColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getOnAccent();
            } else {
                restartComposer.U(-1818034069);
                textColor = y0_2.k(AppTheme.INSTANCE.getColors(restartComposer, 6).getForeground(), 0.5F, 0.0F, 0.0F,
                        0.0F, 14, null);
            }
            restartComposer.J();
            TypographyStyle typographyStyle = buttonStyle.getTextStyle();
            // Padding from buttonStyle surrounds the text. The text slot (2048 or 1024) shifted
            // right by 6 gives 32 or 16, StyledText's second slot, where text sits.
            StyledTextKt.StyledText(androidx.compose.foundation.layout.p_2.h(companion, buttonStyle.getPaddingValues()),
                    text, textColor, typographyStyle, M0.i_2.b.a(), null, null, 0, 0, restartComposer,
                    dirty >> 6 & 0x70, 480);
            restartComposer.R();
            if (K.p_2.H()) {
                K.p_2.P();
            }
        }
        c1_2 scope = restartComposer.z();
        if (scope != null) {
            androidx.compose.ui.e_2 finalModifier = buttonModifier;
            boolean finalEnabled = enabled;
            // Recomposes with the same arguments
            final class Restart extends id.u_2 implements hd.p_2 {
                Restart() {
                    super(2);
                }

                public final void invoke(K.m_2 nextComposer, int force) {
                    // finalEnabled is whatever this pass held. defaults still carries bit 2, so an
                    // omitted enabled is reset to true on the restarted call.
                    ButtonsKt.StyledButton(finalModifier, onClick, finalEnabled, text, buttonStyle, nextComposer,
                            Q0_2.a(changed | 1), defaults);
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

    /**
     * Pill button with a surface fill and border and no enabled parameter. Defaults bit 0 replaces
     * modifier; bits 1 to 3 only mark onClick, text and buttonStyle.
     */
    public static final void StyledSecondaryButton(androidx.compose.ui.e_2 modifier, hd.a_2 onClick, String text,
            ButtonStyle buttonStyle, K.m_2 composer, int changed, int defaults) {
        int dirty = changed;
        K.m_2 restartComposer = composer.q(-323888962);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.e_2 buttonModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            buttonModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            buttonModifier = modifier;
            dirty = (restartComposer.T(modifier) ? 4 : 2) | changed;
        } else {
            buttonModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.l(onClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.T(text) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.T(buttonStyle) ? 2048 : 1024;
        }
        // Skips the body when no parameter changed
        if ((dirty & 0x16db) == 1170 && restartComposer.v()) {
            restartComposer.C();
        } else {
            if (modifierDefault != 0) {
                buttonModifier = androidx.compose.ui.e_2.a_5;
            }
            if (K.p_2.H()) {
                K.p_2.Q(-323888962, dirty, -1,
                        "com.ixlator.wla.android.common.ui.StyledSecondaryButton (Buttons.kt:60)");
            }
            androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_5;
            androidx.compose.ui.e_2 clipped = a0.e_2.a(companion,
                    E.g_2.c(ThemeHolder.getCurrent().getShapes().getPill()));
            AppTheme theme = AppTheme.INSTANCE;
            // Fill is surface. The border is width 1 with foreground and 0.3F, on the pill shape,
            // which is looked up a second time for the border.
            androidx.compose.ui.e_2 bordered = u.f_2.e(androidx.compose.foundation.a_2.d(clipped,
                    theme.getColors(restartComposer, 6).getSurface(), null, 2, null), O0.i_2.k(1),
                    y0_2.k(theme.getColors(restartComposer, 6).getForeground(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null),
                    E.g_2.c(ThemeHolder.getCurrent().getShapes().getPill()));
            restartComposer.U(1474520363);
            boolean onClickChanged = (dirty & 0x70) == 32;
            Object clickHandler = restartComposer.f();
            // Same rule as StyledButton: only a changed onClick (slot 32), or a stored value equal
            // to K.m_2.a.a(), builds a new wrapper.
            if (onClickChanged || clickHandler == K.m_2.a.a()) {
                final class ClickHandler extends id.u_2 implements hd.a_2 {
                    ClickHandler() {
                        super(0);
                    }

                    public final void handleClick() {
                        onClick.d();
                    }

                    @Override
                    public Object d() {
                        handleClick();
                        return F_2.a;
                    }
                }
                clickHandler = new ClickHandler();
                restartComposer.K(clickHandler);
            }
            hd.a_2 rememberedOnClick = (hd.a_2) clickHandler;
            restartComposer.J();
            androidx.compose.ui.e_2 clickableModifier = androidx.compose.foundation.c_2
                    .d(bordered, false, null, null, rememberedOnClick, 7, null).c(buttonModifier);
            I_2 measurePolicy = androidx.compose.foundation.layout.f_2.h(b_2.a.d(), false);
            int compositeKeyHash = K.k_2.a(restartComposer, 0);
            y_2 localMap = restartComposer.G();
            androidx.compose.ui.e_2 materialized = androidx.compose.ui.c_2.e(restartComposer, clickableModifier);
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
            if (updater.m() || !Objects.equals(updater.f(), compositeKeyHash)) {
                updater.K(compositeKeyHash);
                updater.B(compositeKeyHash, setKeyHash);
            }
            K1_2.c(updater, materialized, nodeCompanion.f());
            androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
            // Text color is plain foreground in every case.
            long textColor = theme.getColors(restartComposer, 6).getForeground();
            TypographyStyle typographyStyle = buttonStyle.getTextStyle();
            // Here text sits in slot 256 or 128, so a shift of 3 rather than 6 moves it to
            // StyledText's 32 or 16.
            StyledTextKt.StyledText(androidx.compose.foundation.layout.p_2.h(companion, buttonStyle.getPaddingValues()),
                    text, textColor, typographyStyle, M0.i_2.b.a(), null, null, 0, 0, restartComposer,
                    dirty >> 3 & 0x70, 480);
            restartComposer.R();
            if (K.p_2.H()) {
                K.p_2.P();
            }
        }
        c1_2 scope = restartComposer.z();
        if (scope != null) {
            androidx.compose.ui.e_2 finalModifier = buttonModifier;
            // Recomposes with the same arguments
            final class Restart extends id.u_2 implements hd.p_2 {
                Restart() {
                    super(2);
                }

                public final void invoke(K.m_2 nextComposer, int force) {
                    // defaults is passed unchanged, so an omitted modifier is resolved again on
                    // the restarted call.
                    ButtonsKt.StyledSecondaryButton(finalModifier, onClick, text, buttonStyle, nextComposer,
                            Q0_2.a(changed | 1), defaults);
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
