/*
 * Checks AppReviewRequester's eligibility against the counters in a SharedPreferences-backed
 * store, read under a fixed clock. After DEFAULT_COUNTER_LIMIT opened posts, the request with that
 * same number is the first to make the requester eligible. After a counter reset, one post short
 * of the limit, no number of requests is enough. The last analytics event then records the skip,
 * its reason and the post counter.
 */
package app.review

import android.content.Context
import org.robolectric.RuntimeEnvironment
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import firebasestandin.FirebaseStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppReviewRequesterTest {
    @Test
    fun becomesEligibleOnlyOnceAppStartsAndPostOpensReachTheLimit() {
        val context = RuntimeEnvironment.getApplication()
        val store = SharedPreferencesReviewStore(context.getSharedPreferences("in_app_review", Context.MODE_PRIVATE))
        // A fixed clock makes every time-based check see the same instant.
        val requester = AppReviewRequester(store, Clock.fixed(Instant.parse("2026-01-10T00:00:00Z"), ZoneOffset.UTC))
        val limit = SharedPreferencesReviewStore.DEFAULT_COUNTER_LIMIT

        repeat(limit) { requester.onMediaPostOpened() }
        // With limit L, requests one to L-1 stay ineligible, so each request counts toward L.
        repeat(limit - 1) {
            requester.requestIfEligible()
            assertFalse(requester.isEligible)
        }
        requester.requestIfEligible()
        assertTrue(requester.isEligible)

        store.resetCounters()
        // One post short: L-1 opened posts. Even L requests afterwards must not make the requester
        // eligible.
        repeat(limit - 1) { requester.onMediaPostOpened() }
        repeat(limit) { requester.requestIfEligible() }
        assertFalse(requester.isEligible)

        // Each skip reaches analytics with its counters and reason.
        val (name, parameters) = FirebaseStandIn.analytics.events.last()
        assertEquals("app_rating_skipped", name)
        assertEquals("minPostsOpened", parameters!!.getString("app_rating_skipped_reason"))
        // The event reports the post counter as it stood at the skip, L-1.
        assertEquals(limit - 1, parameters.getInt("app_rating_counter_post_opened"))
    }
}
