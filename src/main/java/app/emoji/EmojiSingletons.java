/*
 * Holds the two content lambdas as static fields, each wrapped by S.c_2.c with false and the same
 * integer key its lambda passes to p_2.Q; the instance getters simply return those static fields.
 */
package app.emoji;

public final class EmojiSingletons {

    public final hd.Function2 getEmojiSheetLambda() {
        return emojiSheetLambda;
    }

    public final hd.Function3 getEmojiImageLambda() {
        return emojiImageLambda;
    }

    public static final EmojiSingletons instance = new EmojiSingletons();

    public static hd.Function2 emojiSheetLambda = S.c_2.c(361573359, false, EmojiSheetLambda.INSTANCE);
    public static hd.Function3 emojiImageLambda = S.c_2.c(-273097, false, EmojiImageLambda.INSTANCE);

}
