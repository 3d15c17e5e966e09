package review

import android.app.Activity
import app.review.AppReviewRequester
import javax.inject.Inject

/**
 * Asks for the in-app review from the downloads screen when the app start made it eligible.
 */
class InAppReviewRequester @Inject constructor(
    private val activity: Activity,
    private val appReviewRequester: AppReviewRequester,
) {
    fun requestReview() = appReviewRequester.requestReview(activity)
}
