/*
 * One in-memory eligibility flag sits over counters and dates held in ReviewStateStore.
 * requestIfEligible counts an app start, runs four checks in a fixed order, sets the flag and logs
 * the first failing reason; onMediaPostOpened adds to the post counter. requestReview consumes the
 * flag before launching, and only the launcher's callback stores today's date and resets the
 * counters. onReviewDisabled clears the flag until requestIfEligible passes again.
 */
package app.review;

import analytics.events.AnalyticsEvent;
import analytics.events.AnalyticsEvent.AppRatingEvent.AppRatingSkippedEvent;
import analytics.events.AnalyticsEvent.AppRatingEvent.AppRatingSkippedEvent.SkippedReason;
import analytics.events.EventName;
import analytics.events.FirebaseLogger;

import android.app.Activity;

import java.time.Clock;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;

/**
 * The eligibility rule for the in-app review. At app start the counters and dates decide whether a
 * review may be asked for; the next request from a screen then launches it once.
 */
@Singleton
public final class AppReviewRequester {
    public static final int MIN_DAYS_WITHOUT_CRASH = 7;
    public static final int MIN_DAYS_SINCE_LAST_REVIEW = 30;
    private final ReviewStateStore store;
    private final Clock clock;
    /**
     * Starts false, so requestReview does nothing before requestIfEligible has run.
     */
    private boolean eligible = false;

    @Inject
    public AppReviewRequester(ReviewStateStore store, Clock clock) {
        this.store = store;
        this.clock = clock;
    }

    public final boolean isEligible() {
        return eligible;
    }

    public final void logAppResumed() {
        log(EventName.Companion.getAppRatingAppOpened());
    }

    public final void requestIfEligible() {
        // Counted before the checks, so the current start already counts toward the limit.
        store.incrementAppStartedCount();
        int daysSinceLastReview = daysSince(store.getLastReviewShownDate());
        int daysSinceLastCrash = daysSince(store.getLastCrashDate());
        // -1 stands for a date never stored, which never blocks a review.
        SkippedReason skippedReason = null;
        // The first failing check names the reason: a start count below the limit skips with
        // MIN_APP_OPENED even when the crash and review dates would also block.
        if (store.getAppStartedCount() < SharedPreferencesReviewStore.DEFAULT_COUNTER_LIMIT) {
            skippedReason = SkippedReason.MIN_APP_OPENED;
        } else if (store.getMediaPostOpenedCount() < SharedPreferencesReviewStore.DEFAULT_COUNTER_LIMIT) {
            skippedReason = SkippedReason.MIN_POSTS_OPENED;
        } else if (daysSinceLastCrash >= 0 && daysSinceLastCrash < MIN_DAYS_WITHOUT_CRASH) {
            skippedReason = SkippedReason.MIN_DAYS_WITHOUT_CRASH;
        } else if (daysSinceLastReview >= 0 && daysSinceLastReview < MIN_DAYS_SINCE_LAST_REVIEW) {
            skippedReason = SkippedReason.MIN_DAYS_SINCE_LAST_REVIEW;
        }
        eligible = skippedReason == null;
        if (skippedReason != null) {
            FirebaseLogger.INSTANCE.logEvent(new AppRatingSkippedEvent(store.getMediaPostOpenedCount(),
                    store.getAppStartedCount(), daysSinceLastReview, daysSinceLastCrash, skippedReason));
        }
    }

    public final void onMediaPostOpened() {
        store.incrementMediaPostOpenedCount();
        log(EventName.Companion.getAppRatingMarkPostOpened());
    }

    /**
     * The review settings turned the popup off: no review until the next app start.
     */
    public final void onReviewDisabled() {
        if (eligible) {
            log(EventName.Companion.getAppRatingDisabled());
        }
        eligible = false;
    }

    public final void requestReview(Activity activity) {
        if (!eligible) {
            return;
        }
        // Cleared before launching, so a second call while the review flow runs returns at once.
        eligible = false;
        new InAppReviewLauncher().requestReview(activity, () -> {
            store.setLastReviewShownDate(LocalDate.now(clock));
            store.resetCounters();
            log(EventName.Companion.getAppRatingRequested());
            return Unit.INSTANCE;
        });
    }

    private int daysSince(LocalDate date) {
        // Whole days from the date to today on the injected clock, e.g. a date two days back gives
        // 2.
        return date == null ? -1 : (int) ChronoUnit.DAYS.between(date, LocalDate.now(clock));
    }

    private static void log(EventName name) {
        FirebaseLogger.INSTANCE.logEvent(new AnalyticsEvent.PlainEvent(name));
    }
}
