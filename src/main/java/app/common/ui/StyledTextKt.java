package app.common.ui;

import G0.B_2;

import I.J0_2;

import K.K1_2;
import K.Q0_2;
import K.c1_2;
import K.y_2;

import Uc.F_2;

import W.b_2;

import androidx.compose.ui.c_2;

import app.theme.AppTypography;

import java.util.Locale;

import t0.I_2;

public abstract class StyledTextKt {
    /**
     * Draws text inside a box. It appends the style's modifier to the caller's modifier and
     * upper-cases the text when the style asks for it.
     */
    public static final void StyledText(
            androidx.compose.ui.e_2 modifier,
            String text,
            long fontSize,
            AppTypography.TypographyStyle style,
            int textAlign,
            M0.j_2 textDecoration,
            B_2 fontWeight,
            int maxLines,
            int overflow,
            K.m_2 composer,
            int changed,
            int defaults
    ) {
        id.t_2.h(text, "text");
        id.t_2.h(style, "style");

        K.m_2 composer0 = composer.q(70467239);

        int changed1 = changed;
        // Nine parameters each own a 3-bit slot from bit 1; 6 and its shifted forms mark a
        // defaulted slot.
        if ((defaults & 1) != 0) {
            changed1 |= 6;
        } else if ((changed & 14) == 0) {
            changed1 |= (composer0.T(modifier)) ? 4 : 2;
        }

        if ((defaults & 2) != 0) {
            changed1 |= 48;
        } else if ((changed & 112) == 0) {
            changed1 |= (composer0.T(text)) ? 32 : 16;
        }

        if ((defaults & 4) != 0) {
            changed1 |= 384;
        } else if ((changed & 896) == 0) {
            changed1 |= (composer0.j(fontSize)) ? 256 : 128;
        }

        if ((defaults & 8) != 0) {
            changed1 |= 3072;
        } else if ((changed & 7168) == 0) {
            changed1 |= (composer0.T(style)) ? 2048 : 1024;
        }

        // Unlike the others, a defaulted textAlign gets 8192 instead of a default marker. The slot
        // is cleared again once the default is resolved.
        if ((changed & 57344) == 0) {
            changed1 |= ((defaults & 16) == 0 && composer0.i(textAlign)) ? 16384 : 8192;
        }

        if ((defaults & 32) != 0) {
            changed1 |= 196608;
        } else if ((changed & 458752) == 0) {
            changed1 |= (composer0.T(textDecoration)) ? 131072 : 65536;
        }

        if ((defaults & 64) != 0) {
            changed1 |= 1572864;
        } else if ((changed & 3670016) == 0) {
            changed1 |= (composer0.T(fontWeight)) ? 1048576 : 524288;
        }

        if ((defaults & 128) != 0) {
            changed1 |= 12582912;
        } else if ((changed & 29360128) == 0) {
            changed1 |= (composer0.i(maxLines)) ? 8388608 : 4194304;
        }

        if ((defaults & 256) != 0) {
            changed1 |= 100663296;
        } else if ((changed & 234881024) == 0) {
            changed1 |= (composer0.i(overflow)) ? 67108864 : 33554432;
        }

        // Masked with 0xB6DB6DB the flags must equal 0x2492492: bit 0 clear and each slot's low
        // bit set with its top bit clear.
        if ((191739611 & changed1) == 38347922 && composer0.v()) {
            composer0.C();
        } else {
            composer0.p();

            // With bit 0 of changed set and composer0.H() false, defaults are not evaluated and
            // the passed values are kept. Only the textAlign slot is still cleared.
            if ((changed & 1) != 0 && !composer0.H()) {
                composer0.C();
                if ((defaults & 16) != 0) {
                    // -57345 is ~57344 and empties bits 13–15, the textAlign slot.
                    changed1 = changed1 & -57345;
                }
            } else {
                if ((defaults & 1) != 0) {
                    modifier = androidx.compose.ui.e_2.a_5;
                }
                if ((defaults & 16) != 0) {
                    textAlign = M0.i_2.b.f();
                    changed1 = changed1 & -57345;
                }
                if ((defaults & 32) != 0) {
                    textDecoration = null;
                }
                if ((defaults & 64) != 0) {
                    fontWeight = null;
                }
                if ((defaults & 128) != 0) {
                    // Integer.MAX_VALUE leaves the line count unlimited.
                    maxLines = Integer.MAX_VALUE;
                }
                if ((defaults & 256) != 0) {
                    overflow = M0.r_2.a.a();
                }
            }

            composer0.S();

            if (K.p_2.H()) {
                K.p_2.Q(70467239, changed1, -1, "com.example.wla.android.common.ui.StyledText (Texts.kt:24)");
            }

            androidx.compose.ui.e_2 resultModifier = modifier;

            I_2 measurePolicy = androidx.compose.foundation.layout.f_2.h(
                    b_2.a.n(),
                    false
            );

            int compensation = K.k_2.a(composer0, 0);

            final y_2 currentCompositionLocalMap = composer0.G();

            final androidx.compose.ui.e_2 modifier0 = c_2.e(composer0, androidx.compose.ui.e_2.a_5);
            v0.g_2.a_2 nodeCompanion = v0.g_2.s;
            final hd.a_2 constructor = nodeCompanion.a();

            if (!(composer0.x() instanceof K.g_2)) {
                K.k_2.c();
            }

            composer0.u();

            if (composer0.m()) {
                composer0.s(constructor);
            } else {
                composer0.I();
            }

            K.m_2 composer1 = K1_2.a(composer0);

            K1_2.c(composer1, measurePolicy, nodeCompanion.e());
            K1_2.c(composer1, currentCompositionLocalMap, nodeCompanion.g());

            final hd.p_2 setCompensatedComposition = nodeCompanion.b();

            if (composer1.m() || !id.t_2.d(composer1.f(), compensation)) {
                composer1.K(compensation);

                composer1.B(compensation, setCompensatedComposition);
            }

            K1_2.c(composer1, modifier0, nodeCompanion.f());

            final androidx.compose.foundation.layout.h_2 scope = androidx.compose.foundation.layout.h_2.a;

            // The style's modifier is chained after the caller's modifier.
            final androidx.compose.ui.e_2 styledModifier = resultModifier.c(style.a());

            final String displayText;
            if (style.c()) {
                String upperCase = text.toUpperCase(Locale.ROOT);
                id.t_2.g(upperCase, "toUpperCase(...)");
                displayText = upperCase;
            } else {
                displayText = text;
            }

            final C0.I_2 textStyle = style.b();

            // Only the fontSize, fontWeight, textDecoration, textAlign, overflow and maxLines
            // slots are forwarded; text and modifier may differ from the inputs. For example,
            // textAlign bits 13–15 shift left 15 to bits 28–30, the tenth argument. Overflow bits
            // 25–27 shift right 21 to bits 4–6 of the second word.
            J0_2.b(
                    displayText,
                    styledModifier,
                    fontSize,
                    0L,
                    null,
                    fontWeight,
                    null,
                    0L,
                    textDecoration,
                    M0.i_2.h(
                            textAlign
                    ),
                    0L,
                    overflow,
                    false,
                    maxLines,
                    0,
                    null,
                    textStyle,
                    composer0,
                    (changed1 & 896) | ((changed1 >> 3) & 458752) | ((changed1 << 9) & 234881024) | ((changed1 << 15) & 1879048192),
                    (changed1 >> 21) & 112 | ((changed1 >> 12) & 7168),
                    54488
            );

            composer0.R();

            if (K.p_2.H()) {
                K.p_2.P();
            }
        }

        c1_2 lastArguments = composer0.z();

        if (lastArguments != null) {
            // Values are captured after default resolution, so the restart passes the same
            // resolved arguments.
            androidx.compose.ui.e_2 restartModifier = modifier;
            int restartTextAlign = textAlign;
            M0.j_2 restartTextDecoration = textDecoration;
            B_2 restartFontWeight = fontWeight;
            int restartMaxLines = maxLines;
            int restartOverflow = overflow;

            class videoView extends id.u_2 implements hd.p_2 {
                videoView() {
                    super(2);
                }

                public final void content(K.m_2 it, int i) {
                    // The re-run forces bit 0 and keeps the same defaults mask.
                    StyledTextKt.StyledText(
                            restartModifier,
                            text,
                            fontSize,
                            style,
                            restartTextAlign,
                            restartTextDecoration,
                            restartFontWeight,
                            restartMaxLines,
                            restartOverflow,
                            it,
                            Q0_2.a(changed | 1),
                            defaults
                    );
                }

                @Override
                public Object invoke(Object obj1, Object obj2) {
                    content((K.m_2) obj1, ((Number)obj2).intValue());
                    return F_2.a;
                }
            }

            lastArguments.a(new videoView());
        }
    }
}
