/*
 * Models analytics events as a closed hierarchy in which each event supplies an EventName and a
 * parameter map, which FirebaseLogger.logEvent turns into the logged name and Bundle. PlainEvent
 * and its Named and Click subclasses carry a name with no parameters. AppRatingSkippedEvent fixes
 * its name to the app-rating-skipped entry and builds five parameters from the counters and reason
 * it is given. The private base constructor keeps every subclass inside this class.
 */
package analytics.events;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class AnalyticsEvent {
    private AnalyticsEvent() {
    }


    /**
     * The returned name's getValue() string is what gets sent as the event name.
     */
    public abstract EventName getName();

    /**
     * Keys are parameter names, and FirebaseLogger copies each entry into a Bundle, so values need
     * to be types a Bundle accepts, such as the Integer and String values used below.
     */
    public abstract Map getParameters();

    /**
     * Holds a name with no parameters; Named and Click reuse its state, equality and toString.
     */
    public static class PlainEvent extends AnalyticsEvent {
        private final EventName name;
        private final Map parameters;

        public PlainEvent(EventName name) {
            super();
            // A null name is rejected up front, so getName and hashCode never see null.
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
            // A read-only empty map, so a caller that tries to add a parameter gets an exception
            // instead of changing the event.
            this.parameters = MapsKt.emptyMap();
        }

        @Override
        public EventName getName() {
            return this.name;
        }

        @Override
        public Map getParameters() {
            return this.parameters;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlainEvent)) {
                return false;
            }
            // Equality rests on the name alone, and hashCode below hashes the same name to stay
            // consistent with it.
            return Intrinsics.areEqual(this.name, ((PlainEvent) other).name);
        }

        public int hashCode() {
            return this.name.hashCode();
        }

        public String toString() {
            // For example, new Named(EventName.openDownloads) prints
            // Plain(name=EventName(value=open_downloads)), because the name's own toString is
            // embedded.
            return "Plain(name=" + this.name + ")";
        }
    }

    public static final class Named extends PlainEvent {
        public Named(EventName name) {
            super(name);
        }
    }

    public static final class Click extends PlainEvent {
        public Click(EventName name) {
            super(name);
        }
    }

    /**
     * The private constructor means only the nested subclasses can pass a name in; getName is
     * shared here while each subclass supplies its own parameters.
     */
    public static abstract class AppRatingEvent extends AnalyticsEvent {
        public static final Companion Companion = new Companion();
        private final EventName name;

        private AppRatingEvent(EventName eventName) {
            super();
            this.name = eventName;
        }

        @Override
        public EventName getName() {
            return this.name;
        }

        public static final class AppRatingSkippedEvent extends AppRatingEvent {
            private final Map parameters;
            private final int mediaPostOpenedCounter;
            private final int appStartedCounter;
            private final int daysSinceLastReview;
            private final int daysSinceLastCrash;
            private final SkippedReason skippedReason;

            /**
             * Each constant carries the string sent as the app_rating_skipped_reason parameter, so
             * renaming a constant leaves the logged value unchanged.
             */
            public enum SkippedReason {
                MIN_APP_OPENED("minAppOpened"),
                MIN_POSTS_OPENED("minPostsOpened"),
                MIN_DAYS_WITHOUT_CRASH("minDaysWithoutCrash"),
                MIN_DAYS_SINCE_LAST_REVIEW("minDaysSinceLastReview");

                private final String key;

                private SkippedReason(String key) {
                    this.key = key;
                }

                public final String getKey() {
                    return this.key;
                }
            }

            public AppRatingSkippedEvent(int mediaPostOpenedCounter, int appStartedCounter, int daysSinceLastReview, int daysSinceLastCrash, SkippedReason skippedReason) {
                // The name is fixed to the app_rating_skipped entry rather than taken from the
                // caller.
                super(EventName.Companion.getAppRatingSkipped());
                Intrinsics.checkNotNullParameter(skippedReason, "skippedReason");
                this.mediaPostOpenedCounter = mediaPostOpenedCounter;
                this.appStartedCounter = appStartedCounter;
                this.daysSinceLastReview = daysSinceLastReview;
                this.daysSinceLastCrash = daysSinceLastCrash;
                this.skippedReason = skippedReason;
                // Built once from the constructor arguments, so the map can't drift from the
                // fields. Example: counters 3, 5, 10, 20 with MIN_POSTS_OPENED give
                // app_rating_counter_post_opened=3, app_rating_counter_app_opened=5,
                // app_rating_counter_last_review=10, app_rating_counter_last_crash=20 and
                // app_rating_skipped_reason="minPostsOpened", and mapOf keeps this insertion
                // order.
                this.parameters = MapsKt.mapOf(TuplesKt.to("app_rating_counter_post_opened", Integer.valueOf(mediaPostOpenedCounter)), TuplesKt.to("app_rating_counter_app_opened", Integer.valueOf(appStartedCounter)), TuplesKt.to("app_rating_counter_last_review", Integer.valueOf(daysSinceLastReview)), TuplesKt.to("app_rating_counter_last_crash", Integer.valueOf(daysSinceLastCrash)), TuplesKt.to("app_rating_skipped_reason", skippedReason.getKey()));
            }

            @Override
            public Map getParameters() {
                return this.parameters;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof AppRatingSkippedEvent)) {
                    return false;
                }
                AppRatingSkippedEvent appRatingSkippedEvent = (AppRatingSkippedEvent) other;
                // Compares the five constructor inputs rather than the parameter map; because the
                // map is derived from them, matching inputs mean matching maps.
                if (this.mediaPostOpenedCounter != appRatingSkippedEvent.mediaPostOpenedCounter || this.appStartedCounter != appRatingSkippedEvent.appStartedCounter || this.daysSinceLastReview != appRatingSkippedEvent.daysSinceLastReview || this.daysSinceLastCrash != appRatingSkippedEvent.daysSinceLastCrash || this.skippedReason != appRatingSkippedEvent.skippedReason) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                // A 31-multiplier fold in field order: for counters 1, 2, 3, 4 the int part is
                // ((1*31+2)*31+3)*31+4 = 31810, times 31 gives 986110, plus the reason's hash.
                // Enum hashes are identity-based, so the result can differ between runs, and large
                // counters wrap silently.
                return (((((((this.mediaPostOpenedCounter * 31) + this.appStartedCounter) * 31) + this.daysSinceLastReview) * 31) + this.daysSinceLastCrash) * 31) + this.skippedReason.hashCode();
            }

            public String toString() {
                return "AppRatingSkipped(mediaPostOpenedCounter=" + this.mediaPostOpenedCounter + ", appStartedCounter=" + this.appStartedCounter + ", daysSinceLastReview=" + this.daysSinceLastReview + ", daysSinceLastCrash=" + this.daysSinceLastCrash + ", skippedReason=" + this.skippedReason + ")";
            }
        }

        public static final class Companion {
            private Companion() {
            }
        }
    }

}
