/*
 * Holds a single shared, untracked composable wrapper around OtherDownloadsPlaceholderLambda,
 * created once at class initialization; DownloadItem passes it to AsyncImage for every thumbnail.
 */
package app.offline.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class OtherDownloadsSingletons {
    public static final OtherDownloadsSingletons INSTANCE = new OtherDownloadsSingletons();
    public static Function3 downloadLambda;

    public final Function3 getDownloadLambda() {
        return downloadLambda;
    }

    static {
        downloadLambda = ComposableLambdaKt.composableLambdaInstance(-368590086, false, OtherDownloadsPlaceholderLambda.INSTANCE);
    }
}
