/*
 * Follows a sign-up from the site's pricing page to a confirmed subscription. MainActivity's
 * client sends the pricing URL to ManageSubscriptionActivity, whose Compose tier option starts
 * SignUpActivity. The page-finished hook of the sign-up WebView injects the checkout script, and
 * the TierSelection bridge's variant call makes the app run updateCheckout with that variant.
 * Setting the session cookie and navigating to the payment URL starts PurchaseActivity, whose
 * result goes back to SignUpActivity. The site must then hold an active subscription for the user
 * under the purchased plan.
 */
package com.ixlator.wla.android.signup

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import billingclient.PlayStoreStandIn
import com.android.billingclient.api.Purchase
import com.ixlator.wla.android.billing.PurchaseActivity
import com.ixlator.wla.android.main.MainActivity
import com.ixlator.wla.android.subscriptions.manage.ui.ManageSubscriptionActivity
import creatorsite.CreatorSiteStub
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.WhiteLabelAppConfig
import start.Host
import start.Host.waitFor

/** From the site's pricing page, a chosen tier goes to the web checkout, which picks the plan through TierSelection, makes the account and buys the plan on Play. */
@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {
    /**
     * The property is set when the instance is built, before any activity reads it.
     */
    private val site = CreatorSiteStub.start(0).also { System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun down() {
        // Clearing the purchase keeps it from carrying over into a later test.
        PlayStoreStandIn.setPurchase(null)
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    /**
     * Returns the first match depth-first, the view itself before its children, or null if there
     * is none.
     */
    private fun <T> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }


    @Test
    fun theCheckoutPageBuysThePlanTheUserPicked() {
        // Each array's first and third entries reappear as planId and paymentProviderPlanId in the
        // subscription expected at the end.
        site.addTier("1", "Gold", emptyList(), listOf(arrayOf("11", "gold", "gold_monthly"), arrayOf("12", "gold-y", "gold_annual")))
        // The purchase Play will return is for the annual product, so the confirmed plan has to be
        // 12.
        PlayStoreStandIn.setPurchase(Purchase("""{"orderId":"GPA.2","packageName":"${app.packageName}","productId":"gold_annual","purchaseToken":"tok-2","purchaseState":0,"acknowledged":true}""", "sig"))

        // A visitor opens the site's pricing page: the manage screen, in sign-up mode, offers the tiers.
        Host.bindPlaybackService(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Hands the pricing URL to the client, which is expected to start
        // ManageSubscriptionActivity for a result.
        shadowOf(main.webView).webViewClient.shouldOverrideUrlLoading(main.webView, "https://storefront.example/supporters/pricing")
        // Each read of nextStartedActivityForResult consumes one start, so a non-matching start
        // that takeIf rejects is lost.
        val manage = waitFor { shadowOf(main).nextStartedActivityForResult?.takeIf { it.intent.component?.className == ManageSubscriptionActivity::class.java.name } }!!
        val manageScreen = Robolectric.buildActivity(ManageSubscriptionActivity::class.java, manage.intent).setup()
        val screen = manageScreen.get()
        // The monthly option is found by its label together with a click action.
        val monthly = waitFor {
            find(screen.window.decorView, RootForTest::class.java)?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull {
                it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == "$4.99 Monthly" } && SemanticsActions.OnClick in it.config
            }
        }!!
        monthly.config[SemanticsActions.OnClick].action!!.invoke()
        val started = waitFor { shadowOf(screen).nextStartedActivityForResult }!!
        // The manage screen is paused and stopped, as it would be when sign-up covers it.
        manageScreen.pause().stop()
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, started.intent).setup().get()
        val web = find(signUp.window.decorView, WebView::class.java)!!
        waitFor { null }

        // The page loads: the checkout script is injected and the page calls the TierSelection bridge.
        shadowOf(web).webViewClient.onPageFinished(web, waitFor { shadowOf(web).lastLoadedUrl.takeIf { it != "about:blank" } })
        // The failure message shows the loaded URL and the first 300 chars of the last script that
        // was evaluated.
        assertTrue(shadowOf(web).lastLoadedUrl + " " + shadowOf(web).lastEvaluatedJavascript?.take(300), shadowOf(web).lastEvaluatedJavascript.contains("function updateCheckout("))
        val bridge = shadowOf(web).getJavascriptInterface("TierSelection") as SignUpActivity.TierSelectionBridge
        // The user switches to annual after picking monthly, so the checkout must follow the
        // bridge rather than the first choice.
        bridge.handleVariantChanged("annual")
        bridge.handleTurboRendered()
        waitFor { null }
        // The last script calls updateCheckout with 'annual' as its final argument.
        assertTrue(shadowOf(web).lastEvaluatedJavascript, shadowOf(web).lastEvaluatedJavascript.matches(Regex("updateCheckout\\(.*'annual'\\)")))

        // The checkout makes the visitor's account (the site's session cookie), then submits to the payment page:
        // the app buys the picked plan on Play.
        CookieManager.getInstance().setCookie("https://storefront.example", Host.signIn(site, "ann"))
        // True means the app took over the payment URL instead of letting the WebView load it.
        assertEquals(true, shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://storefront.example/supporters/payments/checkout/payment"))
        // Keeps waiting for starts and drops the others until PurchaseActivity's start appears.
        val buy = generateSequence { waitFor { shadowOf(signUp).nextStartedActivityForResult } }
            .first { it.intent.component?.className == PurchaseActivity::class.java.name }
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, buy.intent).setup().get()
        // Waits until the purchase finishes on its own.
        waitFor { purchase.isFinishing.takeIf { it } }
        // Passes the purchase's result code and intent to SignUpActivity, as the system would.
        shadowOf(signUp).receiveResult(buy.intent, shadowOf(purchase).resultCode, shadowOf(purchase).resultIntent)

        // The purchase is confirmed with the site under the user's session.
        assertEquals(
            """{"status":"active","paymentProvider":"google","planId":"12","paymentProviderPlanId":"gold_annual"}""",
            waitFor { site.store["subscription/ann"] },
        )
    }
}
