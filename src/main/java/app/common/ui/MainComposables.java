/*
 * Holds two composable lambda singletons created once at class initialization, wrapping
 * PreviewBoxContent and PreviewButtonContent. Their keys, 1647713896 and 759190550, are the same
 * keys those lambdas pass to traceEventStart. The getters return the current values of the static
 * fields.
 */
package app.common.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MainComposables {
    public static final MainComposables INSTANCE = new MainComposables();
    public static kotlin.jvm.functions.Function3 previewBoxContent = ComposableLambdaKt.composableLambdaInstance(1647713896, false, PreviewBoxContent.INSTANCE);
    public static kotlin.jvm.functions.Function2 previewButtonContent = ComposableLambdaKt.composableLambdaInstance(759190550, false, PreviewButtonContent.INSTANCE);

    public final kotlin.jvm.functions.Function3 getPreviewBoxContent() {
        return previewBoxContent;
    }

    public final kotlin.jvm.functions.Function2 getPreviewButtonContent() {
        return previewButtonContent;
    }
}
