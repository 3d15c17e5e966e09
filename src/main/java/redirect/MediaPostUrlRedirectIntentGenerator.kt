package redirect

import app.upgrade.mvi.UpgradeEvent
import app.util.UrlKt
import app.video.MediaUrlParser
import javax.inject.Inject

/**
 * Routes a link the media post's web view is about to open: media posts stay in it, other pages of
 * the site go to the main web view and foreign links to another app.
 */
class MediaPostUrlRedirectIntentGenerator @Inject constructor(private val urlParser: MediaUrlParser) {
    fun generate(url: String, cookies: String): UpgradeEvent? = when {
        urlParser.isMediaPostUrl(url) -> null
        !UrlKt.isSupportersHost(url) -> UpgradeEvent.RedirectedToExternalApp(url)
        else -> UpgradeEvent.RedirectedToUrl(url)
    }
}
