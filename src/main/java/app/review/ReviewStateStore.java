package app.review;

import java.time.LocalDate;

/**
 * Persistent counters and dates kept around in-app review requests. The date getters return null
 * when nothing has been stored yet.
 */
public interface ReviewStateStore {

    int getAppStartedCount();

    void setLastReviewShownDate(LocalDate date);

    void setLastCrashDate(LocalDate date);

    int getMediaPostOpenedCount();

    /**
     * Returns the date of last crash if stored. Returns null otherwise (e.g. app has never crashed before).
     * @return date of last crash if stored. Returns null otherwise
     */
    LocalDate getLastCrashDate();

    /**
     * The shown implementation zeroes both counters and leaves both stored dates untouched.
     */
    void resetCounters();

    void incrementAppStartedCount();

    /**
     * Returns the date of last in-app review shown to user. Returns null otherwise (e.g. review has never been shown before).
     * @return date of last in-app review shown to user. Returns null otherwise
     */
    LocalDate getLastReviewShownDate();

    void incrementMediaPostOpenedCount();
}
