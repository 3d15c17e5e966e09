/*
 * Composable slot for an image load that draws a faint tile. It emits a Box with no children whose
 * modifier fades to 0.15 alpha and fills a white background with 4-radius rounded corners, so the
 * image area shows as a translucent rounded rectangle. DownloadItemSingletons wraps INSTANCE once
 * as asyncImageOverlayLambda. invoke only unboxes the generic arguments and forwards them to
 * content.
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

final class AsyncImageOverlayLambda extends Lambda implements Function3 {
    public static final AsyncImageOverlayLambda INSTANCE = new AsyncImageOverlayLambda();

    AsyncImageOverlayLambda() {
        super(3);
    }

    public final void content(SubcomposeAsyncImageScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$AsyncImage");
        // Skips only when (changed & 0x51) is exactly 0x10 and the composer is skipping; with
        // changed 0x11 or 0x40 the tile is emitted again.
        if ((changed & 0x51 ^ 0x10) != 0 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1366429331, changed, -1, "com.example.app.android.offline.ui.ComposableSingletons$DownloadItemKt.lambda-3.<anonymous> (DownloadItem.kt:319)");
            }

            Modifier modifier = Modifier.Companion;
            float alpha = 0.15F;
            // Alpha comes first in the modifier chain, so the white background drawn after it is
            // faded to 15% instead of drawn opaque.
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
        // The cast on the third argument fails with ClassCastException if it is not a Number.
        this.content((SubcomposeAsyncImageScope)scope, (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
