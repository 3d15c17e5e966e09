package app.time;

import app.core.MenuResIds;
import app.core.StringResIds;

import analytics.events.FirebaseLogger;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

public abstract class TimeFormatting {
    public static final String formatDate(LocalDateTime localDateTime) {
        Intrinsics.checkNotNullParameter(localDateTime, "<this>");
        // Locale.ENGLISH keeps the English month abbreviation whatever the device locale is.
        String fmt = localDateTime.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH));
        Intrinsics.checkNotNullExpressionValue(fmt, "format(...)");
        return fmt;
    }

    public static final String formatRelativeTime(LocalDateTime localDateTime, Context context, LocalDateTime toDate) {
        String string;
        Intrinsics.checkNotNullParameter(localDateTime, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(toDate, "toDate");
        // Both counts are whole units that drop any remainder. The day-based ranges take over only
        // after 151170 s (about 42 hours).
        long seconds = ChronoUnit.SECONDS.between(localDateTime, toDate);
        long days = ChronoUnit.DAYS.between(localDateTime, toDate);
        if (0 <= seconds ? seconds < 30 : false) {
            String string2 = context.getString(StringResIds.justNow);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            return string2;
        }
        if (30 <= seconds ? seconds < 90 : false) {
            String quantityString = context.getResources().getQuantityString(MenuResIds.minutes, 1, 1);
            Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
            return quantityString;
        }
        if (90 <= seconds ? seconds < 120 : false) {
            String quantityString2 = context.getResources().getQuantityString(MenuResIds.minutes, 2, 2);
            Intrinsics.checkNotNullExpressionValue(quantityString2, "getQuantityString(...)");
            return quantityString2;
        }
        // Minutes drop the remainder: 2669 s gives 44. From 2670 s (44.5 min) the output switches
        // to one hour.
        if (120 <= seconds ? seconds < 2670 : false) {
            int i = (int) (seconds / 60.0d);
            String quantityString3 = context.getResources().getQuantityString(MenuResIds.minutes, i, Integer.valueOf(i));
            Intrinsics.checkNotNull(quantityString3);
            return quantityString3;
        }
        if (2670 <= seconds ? seconds < 5370 : false) {
            String quantityString4 = context.getResources().getQuantityString(MenuResIds.hours, 1, 1);
            Intrinsics.checkNotNullExpressionValue(quantityString4, "getQuantityString(...)");
            return quantityString4;
        }
        // 5370 s is 1 h 29.5 min, so this range starts at 2 hours. 86369 s gives 23.
        if (5370 <= seconds ? seconds < 86370 : false) {
            int i2 = Math.max(2, (int) (seconds / 3600.0d));
            String quantityString5 = context.getResources().getQuantityString(MenuResIds.hours, i2, Integer.valueOf(i2));
            Intrinsics.checkNotNull(quantityString5);
            return quantityString5;
        }
        // 86370 s is 23 h 59.5 min. "1 day" is shown from there until 151170 s.
        if (86370 <= seconds ? seconds < 151170 : false) {
            String quantityString6 = context.getResources().getQuantityString(MenuResIds.days, 1, 1);
            Intrinsics.checkNotNullExpressionValue(quantityString6, "getQuantityString(...)");
            return quantityString6;
        }
        if (1 <= days ? days < 30 : false) {
            String quantityString7 = context.getResources().getQuantityString(MenuResIds.days, (int) days, Integer.valueOf((int) days));
            Intrinsics.checkNotNullExpressionValue(quantityString7, "getQuantityString(...)");
            return quantityString7;
        }
        if (30 <= days ? days < 45 : false) {
            String quantityString8 = context.getResources().getQuantityString(MenuResIds.aboutMonths, 1, 1);
            Intrinsics.checkNotNullExpressionValue(quantityString8, "getQuantityString(...)");
            return quantityString8;
        }
        if (45 <= days ? days < 60 : false) {
            String quantityString9 = context.getResources().getQuantityString(MenuResIds.aboutMonths, 2, 2);
            Intrinsics.checkNotNullExpressionValue(quantityString9, "getQuantityString(...)");
            return quantityString9;
        }
        if (60 <= days ? days < 365 : false) {
            // 200 days gives 6 months, because 200 / 30 = 6.67 is cut down to 6.
            String quantityString10 = context.getResources().getQuantityString(MenuResIds.months, (int) (days / 30.0d), Integer.valueOf((int) (days / 30.0d)));
            Intrinsics.checkNotNull(quantityString10);
            return quantityString10;
        }
        if (365 <= days ? days < 455 : false) {
            String quantityString11 = context.getResources().getQuantityString(MenuResIds.years, 1, 1);
            Intrinsics.checkNotNullExpressionValue(quantityString11, "getQuantityString(...)");
            return quantityString11;
        }
        if (455 <= days ? days < 640 : false) {
            String quantityString12 = context.getResources().getQuantityString(MenuResIds.overYears, 1, 1);
            Intrinsics.checkNotNullExpressionValue(quantityString12, "getQuantityString(...)");
            return quantityString12;
        }
        // The remainder picks the wording. 800 days is 2 years and 70 left, so "years" with 2.
        // 1000 days is 2 years and 270 left, so "over" with 2. 700 days is 1 year and 335 left, so
        // "almost" with 2.
        int years = (int) (days / 365.0d);
        long remainingDays = days % 365;
        if (remainingDays < 91) {
            string = context.getResources().getQuantityString(MenuResIds.years, years, Integer.valueOf(years));
        } else if (remainingDays < 274) {
            string = context.getResources().getQuantityString(MenuResIds.overYears, years, Integer.valueOf(years));
        } else {
            string = context.getResources().getQuantityString(MenuResIds.almostYears, years + 1, Integer.valueOf(years + 1));
        }
        Intrinsics.checkNotNull(string);
        return string;
    }

    /**
     * Default-argument bridge: when bit 2 of the mask is set, toDate was omitted and defaults to
     * now.
     */
    public static /* synthetic */ String formatRelativeTime$default(LocalDateTime localDateTime, Context context, LocalDateTime toDate, int i, Object obj) {
        if ((i & 2) != 0) {
            toDate = LocalDateTime.now();
            Intrinsics.checkNotNullExpressionValue(toDate, "now(...)");
        }
        return formatRelativeTime(localDateTime, context, toDate);
    }

    /**
     * Any parse failure, including null input, is logged and turns into a null result.
     */
    public static final ZonedDateTime parseZonedDateTime(String str) {
        ZonedDateTime result;
        try {
            result = ZonedDateTime.parse(str, DateTimeFormatter.ISO_ZONED_DATE_TIME);
        } catch (Throwable th) {
            FirebaseLogger.INSTANCE.logError(th);
            result = null;
        }
        return result;
    }
}
