/*
 * Hands each tracked event straight to FirebaseLogger.logEvent, changing nothing.
 */
package analytics

import analytics.events.AnalyticsEvent
import analytics.events.FirebaseLogger

object Analytics {
    fun track(event: AnalyticsEvent) = FirebaseLogger.logEvent(event)
}
