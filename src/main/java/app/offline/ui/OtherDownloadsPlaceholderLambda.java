/*
 * Composable slot for an image load that draws a faint placeholder tile. It emits an empty Box
 * whose modifier applies 0.15 alpha over a white background with 4-radius rounded corners, giving
 * a translucent rounded rectangle. OtherDownloadsSingletons wraps INSTANCE once, and DownloadItem
 * passes that wrapper to AsyncImage for every thumbnail. invoke unboxes the generic Function3
 * arguments and calls content.
 */
package app.offline.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import app.common.ui.ComposeInterop;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import coil3.compose.SubcomposeAsyncImageScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OtherDownloadsPlaceholderLambda extends Lambda implements Function3 {
    public static final OtherDownloadsPlaceholderLambda INSTANCE = new OtherDownloadsPlaceholderLambda();

    OtherDownloadsPlaceholderLambda() {
        super(3);
    }

    public final void content(SubcomposeAsyncImageScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$AsyncImage");
        // The tile is left as it is only when (changed & 0x51) is exactly 0x10 and the composer is
        // skipping; changed 0x11 or 0x40 makes it be emitted again.
        if ((changed & 0x51 ^ 0x10) != 0 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-368590086, changed, -1, "com.example.app.android.offline.ui.ComposableSingletons$OtherDownloadsKt.lambda-1.<anonymous> (OtherDownloads.kt:89)");
            }

            Modifier modifier = Modifier.Companion;
            float alpha = 0.15F;
            // Because the alpha modifier precedes the background, the white fill is drawn at 15%
            // opacity, and the 4-radius corners follow the thumbnail's rounded clip.
            BoxKt.Box(ComposeInterop.background(AlphaKt.alpha(modifier, alpha), OfflineColors.white(), ComposeInterop.roundedCornerShape(4F)), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // A non-Number third argument makes this cast throw ClassCastException before content
        // runs.
        this.content((SubcomposeAsyncImageScope)scope, (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
