/*
 * Keeps review-prompt state in SharedPreferences as two int counters and two dates stored as
 * ISO-8601 text. Reads fall back to 0 for a missing counter and to null for a missing date. Each
 * write opens an editor and calls apply, which updates the in-memory values at once and writes to
 * disk in the background, so a read right after a write sees the new value.
 */
package app.review;

import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class SharedPreferencesReviewStore implements ReviewStateStore {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_COUNTER_LIMIT = 8;
    private final SharedPreferences preferences;

    public SharedPreferencesReviewStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    @Override // app.review.ReviewStateStore
    public int getAppStartedCount() {
        return this.preferences.getInt("APP_STARTED_COUNTER", 0);
    }

    @Override // app.review.ReviewStateStore
    public LocalDate getLastCrashDate() {
        String string = this.preferences.getString("LAST_CRASH_DATE", null);
        if (string != null) {
            // Parses the text written by setLastCrashDate through String.valueOf, which for a
            // LocalDate is its ISO yyyy-MM-dd form; any other text makes parse throw
            // DateTimeParseException.
            return LocalDate.parse(string);
        }
        return null;
    }

    @Override // app.review.ReviewStateStore
    public LocalDate getLastReviewShownDate() {
        String string = this.preferences.getString("LAST_REVIEW_SHOWN_DATE", null);
        if (string != null) {
            return LocalDate.parse(string);
        }
        return null;
    }

    @Override // app.review.ReviewStateStore
    public int getMediaPostOpenedCount() {
        return this.preferences.getInt("MEDIA_POST_OPENED_COUNTER_KEY", 0);
    }

    @Override // app.review.ReviewStateStore
    public void incrementAppStartedCount() {
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        // Read-then-write: a stored 3 becomes 4, and an absent key counts from 0, so the first
        // call stores 1. At Integer.MAX_VALUE the addition wraps to a negative value.
        editorEdit.putInt("APP_STARTED_COUNTER", getAppStartedCount() + 1);
        editorEdit.apply();
    }

    @Override // app.review.ReviewStateStore
    public void incrementMediaPostOpenedCount() {
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        editorEdit.putInt("MEDIA_POST_OPENED_COUNTER_KEY", getMediaPostOpenedCount() + 1);
        editorEdit.apply();
    }

    @Override // app.review.ReviewStateStore
    public void resetCounters() {
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        // Both counters go to 0 in one editor and are applied together; the two stored dates stay
        // as they are.
        editorEdit.putInt("APP_STARTED_COUNTER", 0);
        editorEdit.putInt("MEDIA_POST_OPENED_COUNTER_KEY", 0);
        editorEdit.apply();
    }

    @Override // app.review.ReviewStateStore
    public void setLastCrashDate(LocalDate date) {
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        editorEdit.putString("LAST_CRASH_DATE", String.valueOf(date));
        editorEdit.apply();
    }

    @Override // app.review.ReviewStateStore
    public void setLastReviewShownDate(LocalDate date) {
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        editorEdit.putString("LAST_REVIEW_SHOWN_DATE", String.valueOf(date));
        editorEdit.apply();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
