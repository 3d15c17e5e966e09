package redirect

import app.billing2.SelectTierMode
import app.subscription.ManageSubscriptionParameters
import app.ui.WebPages
import app.upgrade.mvi.UpgradeEvent
import app.util.QueryKt
import app.util.UrlKt
import app.video.MediaUrlParser
import javax.inject.Inject

/**
 * Routes a link the main web view is about to open: the event for the view model, or null when the
 * web view opens the link itself.
 */
class MainUrlRedirectIntentGenerator @Inject constructor(private val urlParser: MediaUrlParser) {
    fun generate(url: String, cookies: String): UpgradeEvent? = when {
        // The support page opens in a Custom Tab (the Refresh effect).
        url.substringBefore('?').trimEnd('/') == WebPages.supportUrl() -> UpgradeEvent.PullToRefresh(QueryKt.parseParams(cookies))
        UrlKt.isDiscordUrl(url) -> UpgradeEvent.RedirectedToDiscordIntegration(url)
        UrlKt.isCheckoutPostsUrl(url) -> UpgradeEvent.UnlockPostClicked(QueryKt.parseParams(cookies), UrlKt.extractPostId(url))
        UrlKt.isPricingUrl(url) -> UpgradeEvent.RedirectedToManageSubscriptionScreen(
            ManageSubscriptionParameters(QueryKt.parseParams(cookies), SelectTierMode.NoUnlock.INSTANCE, false),
        )
        // The site's own pricing page: a chosen tier goes on to sign-up through the web checkout.
        UrlKt.isPricingPageUrl(url) -> UpgradeEvent.RedirectedToManageSubscriptionScreen(
            ManageSubscriptionParameters(QueryKt.parseParams(cookies), SelectTierMode.NoUnlock.INSTANCE, true),
        )
        urlParser.isMediaPostUrl(url) -> UpgradeEvent.RedirectedToMediaPost(url)
        !UrlKt.isSupportersHost(url) -> UpgradeEvent.RedirectedToExternalApp(url)
        else -> null
    }
}
