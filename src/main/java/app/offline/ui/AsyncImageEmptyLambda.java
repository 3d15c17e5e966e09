/*
 * Empty composable slot for an image load: it runs the usual skip check and records trace start
 * and end while tracing is on, but emits no UI. DownloadItemSingletons wraps the shared INSTANCE
 * once, using the same group key this body passes to its trace start, and callers reach it only
 * through that wrapper.
 */
package app.offline.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import coil3.compose.SubcomposeAsyncImageScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AsyncImageEmptyLambda extends Lambda implements Function3 {
    public static final AsyncImageEmptyLambda INSTANCE = new AsyncImageEmptyLambda();

    AsyncImageEmptyLambda() {
        super(3);
    }

    public final void content(SubcomposeAsyncImageScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$AsyncImage");
        // Because & binds tighter than ^, the body is skipped only when (changed & 0x51) equals
        // exactly 0x10 and the composer is skipping; changed 0x10 can skip, while 0x11 or 0x40
        // always runs the body.
        if ((changed & 0x51 ^ 0x10) != 0 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1480619036, changed, -1, "com.example.app.android.offline.ui.ComposableSingletons$DownloadItemKt.lambda-4.<anonymous> (DownloadItem.kt:335)");
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Unboxes the generic Function3 arguments; a third argument that is not a Number throws
        // ClassCastException here.
        this.content((SubcomposeAsyncImageScope)scope, (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
