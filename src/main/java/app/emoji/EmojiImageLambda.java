/*
 * Content lambda with three arguments: a scope receiver, a composer and a change bitmask; it draws
 * nothing of its own. EmojiSingletons wraps INSTANCE under the key -273097, the same number passed
 * to p_2.Q here.
 */
package app.emoji;

import K.m_2;
import K.p_2;

import Q2.v_2;

import Uc.Unit;

import hd.Function3;

import id.Intrinsics;

/**
 * Composable content lambda for the {@code $this$AsyncImage} scope; it draws nothing and only emits trace events.
 */
final class EmojiImageLambda extends id.Lambda implements Function3 {
    public static final EmojiImageLambda INSTANCE = new EmojiImageLambda();

    EmojiImageLambda() {
        super(3);
    }

    public final void content(v_2 scope, m_2 $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$AsyncImage");
        // 0x51 is 81 and keeps bits 0, 4 and 6; only a result of exactly 16 takes this branch. For
        // example, $changed 16 gives 16 and takes it when $composer.v() is true, while 17 gives 17
        // and goes to the else branch.
        if (($changed & 0x51) == 16 && $composer.v()) {
            $composer.C();
        } else {
            if (p_2.H()) {
                p_2.Q(-273097, $changed, -1, "com.ixlator.wla.android.emoji.ui.ComposableSingletons$EmojiKt.lambda-2.<anonymous> (Emoji.kt:239)");
            }

            if (p_2.H()) {
                p_2.P();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The boxed Number is unwrapped to an int, so a null third argument throws
        // NullPointerException.
        content((v_2) o, (m_2) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
