/*
 * Content lambda that calls a sheets library function with the theme's sheet colour, passing the
 * current composer through. EmojiSingletons wraps INSTANCE under the key 361573359, the same
 * number passed to p_2.Q here.
 */
package app.emoji;

import K.m_2;
import K.p_2;

import Uc.Unit;

import app.theme.AppTheme;

import hd.Function2;

/**
 * Composable content lambda that renders a sheets library element using a colour from the app theme.
 */
final class EmojiSheetLambda extends id.Lambda implements Function2 {
    public static final EmojiSheetLambda INSTANCE = new EmojiSheetLambda();

    EmojiSheetLambda() {
        super(2);
    }

    public final void content(m_2 $composer, final int $changed) {
        // Mask 11 keeps bits 0, 1 and 3; only a result of 2 takes this branch. So $changed 2, or 6
        // (6 & 11 = 2), qualifies when $composer.v() is true, while 3 gives 3 and goes on to the
        // library call.
        if (($changed & 11) == 2 && $composer.v()) {
            $composer.C();
        } else {
            if (p_2.H()) {
                p_2.Q(361573359,  $changed, -1, "com.ixlator.wla.android.emoji.ui.ComposableSingletons$EmojiKt.lambda-1.<anonymous> (Emoji.kt:71)");
            }

            // Reads the sheet colour from AppTheme through the current composer and passes it as
            // the fifth argument.
            com.dokar.sheets.b_2.a(null, 0.0F, 0.0F, 0.0F, AppTheme.INSTANCE.getColors($composer, 6).getSheetColor(), $composer, 0, 0x0F);

            if (p_2.H()) {
                p_2.P();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o2) {
        content((m_2) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

}
