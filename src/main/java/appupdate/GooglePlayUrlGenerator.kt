package appupdate

import app.core.AppConfig
import javax.inject.Inject

/**
 * The store listing of this app, which the kill-switch screen opens in the Play Store app.
 */
class GooglePlayUrlGenerator @Inject constructor() {
    fun generateUrl(): String = "https://play.google.com/store/apps/details?id=" + AppConfig.INSTANCE.applicationId
}
