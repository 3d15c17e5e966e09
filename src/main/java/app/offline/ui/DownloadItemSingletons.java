/*
 * Holds the four composable lambdas of the download item UI as process-wide singletons. The static
 * initializer wraps each stateless lambda INSTANCE in a ComposableLambda exactly once, with the
 * same key that lambda passes to its trace start. The getters hand out those shared wrappers, so
 * every composition receives the same instance.
 */
package app.offline.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class DownloadItemSingletons {
    public static final DownloadItemSingletons INSTANCE = new DownloadItemSingletons();
    public static Function3 dropdownItemLambda;
    public static Function3 asyncImageLambda;
    public static Function3 asyncImageOverlayLambda;
    public static Function3 asyncImageEmptyLambda;

    public final Function3 getDropdownItemLambda() {
        return dropdownItemLambda;
    }

    public final Function3 getAsyncImageLambda() {
        return asyncImageLambda;
    }

    public final Function3 getAsyncImageOverlayLambda() {
        return asyncImageOverlayLambda;
    }

    public final Function3 getAsyncImageEmptyLambda() {
        return asyncImageEmptyLambda;
    }

    static {
        // The false argument creates untracked wrappers, which suits bodies that capture no state
        // and never need replacing.
        dropdownItemLambda = ComposableLambdaKt.composableLambdaInstance(-997611592, false, DropdownItemLambda.INSTANCE);
        asyncImageLambda = ComposableLambdaKt.composableLambdaInstance(-377970556, false, AsyncImagePlaceholderLambda.INSTANCE);
        asyncImageOverlayLambda = ComposableLambdaKt.composableLambdaInstance(-1366429331, false, AsyncImageOverlayLambda.INSTANCE);
        asyncImageEmptyLambda = ComposableLambdaKt.composableLambdaInstance(-1480619036, false, AsyncImageEmptyLambda.INSTANCE);
    }
}
