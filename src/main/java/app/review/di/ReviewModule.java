/*
 * Builds the in-app review dependencies: a private SharedPreferences file feeds a
 * SharedPreferencesReviewStore, alongside the system clock and a review manager. The provider
 * classes in this package call these methods.
 */
package app.review.di;

import app.review.ReviewStateStore;
import app.review.SharedPreferencesReviewStore;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;

import kotlin.jvm.internal.Intrinsics;

import java.time.Clock;

public final class ReviewModule {
    /**
     * Expects the preferences from provideSharedPreferences; a null argument fails the Kotlin null
     * check before any store is built.
     */
    public final ReviewStateStore provideReviewRepository(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        return new SharedPreferencesReviewStore(sharedPreferences);
    }

    public final Clock provideClock() {
        // Uses the default time zone, so date arithmetic on this clock follows the device's zone
        // setting.
        Clock clock = Clock.systemDefaultZone();
        Intrinsics.checkNotNullExpressionValue(clock, "systemDefaultZone(...)");
        return clock;
    }

    public final ReviewManager provideReviewManager(Context context) {
        // Play's review service is not available here: its fake answers the request and shows nothing.
        return new FakeReviewManager(context);
    }

    public final SharedPreferences provideSharedPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, and each call names the same in_app_review file, so
        // every store reads and writes shared data.
        SharedPreferences sharedPreferences = context.getSharedPreferences("in_app_review", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }
}
