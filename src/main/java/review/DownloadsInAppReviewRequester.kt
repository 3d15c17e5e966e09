package review

import android.app.Activity
import app.review.AppReviewRequester
import app.util.UrlKt
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reviewsettings.AppReviewSettingsUseCase

/**
 * Asks for the in-app review from the main screen: on a supporters page, once the review settings
 * allow the popup, and not in a visit that a notification opened.
 */
class DownloadsInAppReviewRequester @Inject constructor(
    private val appReviewRequester: AppReviewRequester,
) {
    private var activity: Activity? = null
    private var popupEnabled = false
    private var openedFromNotification = false

    fun register(activity: Activity, scope: CoroutineScope, getAppReviewSettings: AppReviewSettingsUseCase) {
        this.activity = activity
        scope.launch {
            popupEnabled = getAppReviewSettings()?.popupEnabled == true
            if (!popupEnabled) appReviewRequester.onReviewDisabled()
        }
    }

    fun onUrlVisited(url: String) {
        val activity = activity ?: return
        if (popupEnabled && !openedFromNotification && UrlKt.isSupportersPage(url)) {
            appReviewRequester.requestReview(activity)
        }
    }

    fun onMediaPostOpened() = appReviewRequester.onMediaPostOpened()

    fun onNotificationOpened() {
        openedFromNotification = true
    }
}
