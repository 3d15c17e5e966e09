/*
 * Turns a timestamp into a label read from string resources. Times under a day get a relative
 * label and older ones a formatted calendar date, with resources read from the composition's
 * LocalContext.
 */
package app.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.core.StringResIds;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public abstract class ValuesKt {
    public static final String postCreationDate(ZonedDateTime date, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");

        composer.startReplaceGroup(-1334427906);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1334427906, changed, -1, "com.example.wla.android.common.ui.postCreationDate (Values.kt:11)");
        }

        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Resources resources = context.getResources();

        // Counts whole seconds from date to now; a date in the future gives a negative count and
        // so falls into the just-now case.
        long utcTimestamp = Duration.between(date, ZonedDateTime.now()).getSeconds();
        String result;

        // Thresholds are 60, 3600 and 86400 seconds. Integer division rounds down, so 119 s shows
        // 1 minute and 7199 s shows 1 hour.
        if (utcTimestamp < 60) {
            result = resources.getString(StringResIds.justNow);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
        } else if (utcTimestamp < 3600) {
            result = resources.getString(StringResIds.minutesAgo, (int) (utcTimestamp / 60));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
        } else if (utcTimestamp < 86400) {
            result = resources.getString(StringResIds.hoursAgo, (int) (utcTimestamp / 3600));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
        } else {
            // From one day on, the date is formatted as an abbreviated month in the default
            // locale, the day without padding, and a four-digit year.
            result = date.format(DateTimeFormatter.ofPattern("MMM d, yyyy"));
            kotlin.jvm.internal.Intrinsics.checkNotNull(result);
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        return result;
    }
}
