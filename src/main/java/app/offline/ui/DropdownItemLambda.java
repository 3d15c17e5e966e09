/*
 * Content slot for a dropdown menu item, taking a RowScope receiver, that shows a single line of
 * text. The text is the retry label string from resources, drawn in the theme's text color at
 * 18sp. It uses the same skip rule as the image slot lambdas. DownloadItemSingletons exposes it as
 * dropdownItemLambda, a shared and untracked composable wrapper.
 */
package app.offline.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import app.core.R;
import app.core.StringResIds;
import app.common.ui.ComposeInterop;
import app.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DropdownItemLambda extends Lambda implements Function3 {
    public static final DropdownItemLambda INSTANCE = new DropdownItemLambda();

    DropdownItemLambda() {
        super(3);
    }

    public final void content(RowScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenuItem");
        // Re-emission is skipped only when (changed & 0x51) equals 0x10 and the composer is
        // skipping; for example changed 0x11 always composes the label again.
        if ((changed & 0x51 ^ 0x10) != 0 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-997611592, changed, -1, "com.example.app.android.offline.ui.ComposableSingletons$DownloadItemKt.lambda-1.<anonymous> (DownloadItem.kt:206)");
            }

            // Resolving the string during composition means it follows the current configuration's
            // resources whenever this body runs.
            String label = StringResources_androidKt.stringResource(StringResIds.retryLabel, composer, 0);
            AppTheme theme = AppTheme.INSTANCE;
            // The label is drawn with the theme's text color and an 18sp size; the remaining text
            // options are left at the values passed here.
            ComposeInterop.text(label, null, theme.getColors(composer, 6).getText(), TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Boxed arguments from the Function3 call are cast and unboxed before content runs.
        this.content((RowScope)scope, (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
