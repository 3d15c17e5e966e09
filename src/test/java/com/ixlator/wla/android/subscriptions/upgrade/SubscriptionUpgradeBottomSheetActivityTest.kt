/*
 * Follows a Google subscriber's upgrade from a locked post to the new tier. A tier-list link opens
 * SubscriptionUpgradeBottomSheetActivity, and its clickable price starts PurchaseActivity. That
 * activity runs against PlayStoreStandIn until it finishes. Its result is handed back to the sheet
 * by hand, and the sheet's result is then handed to MainActivity, as Android would deliver them. A
 * counting /subscription route makes the site report the old plan for a set number of requests, so
 * the test can check how many times the sheet asked.
 */
package com.ixlator.wla.android.subscriptions.upgrade

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import billingclient.PlayStoreStandIn
import com.android.billingclient.api.Purchase
import com.ixlator.wla.android.billing.PurchaseActivity
import com.ixlator.wla.android.main.MainActivity
import creatorsite.CreatorSiteStub
import java.net.URL
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.WhiteLabelAppConfig
import start.Host
import start.Host.waitFor
import subscription.upgrade.SubscriptionUpgradeStep

/**
 * A Google subscriber opens a post that only a higher tier unlocks; the upgrade sheet buys
 * that tier as a plan change and polls the site until it reports the new tier.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionUpgradeBottomSheetActivityTest {
    /**
     * Started on any free port (0). The base URL property is set at construction, before any
     * activity in the test is built.
     */
    private val site = CreatorSiteStub.start(0).also { System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun down() {
        // Clearing the Play purchase keeps Ann's Silver subscription out of later tests, along
        // with the site and its URL.
        PlayStoreStandIn.setPurchase(null)
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    /**
     * Depth-first search for the first Compose root under a view. It returns null while none
     * exists, so waitFor keeps trying.
     */
    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }


    @Test
    fun theUpgradeIsPolledUntilTheSiteReportsTheNewTier() {
        site.addTier("2", "Gold", listOf("Every post"), listOf(arrayOf("21", "gold", "gold_annual")))
        // Post 7 is locked behind tier 2, so its available tiers offer Gold.
        site.lockPost("7", "2")
        CookieManager.getInstance().setCookie("https://storefront.example", Host.signIn(site, "ann"))
        // Ann pays monthly for Silver on Play; the site reports Silver until it hears of the change, at its third answer.
        PlayStoreStandIn.setPurchase(Purchase("""{"orderId":"GPA.3","packageName":"${app.packageName}","productId":"silver_monthly","purchaseToken":"tok-3","purchaseState":0,"acknowledged":true}""", "sig"))
        // Counts /subscription requests across threads; its final value is checked after the sheet
        // closes.
        val answers = AtomicInteger()
        site.route("GET", CreatorSiteStub.API + "/subscription") {
            // Requests 1 to 3 get Silver (planId 11 on silver_monthly), and request 4 and later
            // get Gold (planId 21 on gold_annual). The spliced string carries planId's value and
            // the paymentProviderPlanId field together.
            val plan = if (answers.incrementAndGet() < 4) "\"11\",\"paymentProviderPlanId\":\"silver_monthly\"" else "\"21\",\"paymentProviderPlanId\":\"gold_annual\""
            CreatorSiteStub.Response(200, """{"status":"active","paymentProvider":"google","planId":$plan}""")
        }

        Host.bindPlaybackService(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val web = main.getWebView()
        // The link to post 7's available tiers is handled by the app, not loaded, and opens the
        // upgrade sheet.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://storefront.example/supporters/payments/checkout/posts/7/available_tiers")
        val opened = waitFor { shadowOf(main).nextStartedActivityForResult?.takeIf { it.intent.component?.className == SubscriptionUpgradeBottomSheetActivity::class.java.name } }!!
        // The controller is kept so the sheet can be paused and resumed around the purchase
        // screen.
        val sheetScreen = Robolectric.buildActivity(SubscriptionUpgradeBottomSheetActivity::class.java, opened.intent).setup()
        val sheet = sheetScreen.get()

        // The sheet offers Gold's yearly plan; choosing it starts a plan change on Play.
        val upgrade = waitFor {
            composeRoot(sheet.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull {
                // Matches by prefix, so the rest of the label after the price may vary.
                it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text.startsWith("$49.99") } && SemanticsActions.OnClick in it.config
            }
        }!!
        upgrade.config[SemanticsActions.OnClick].action!!.invoke()
        // Each waitFor pops the next recorded start. The sequence ends if waitFor gives up with
        // null, and first then throws.
        val buy = generateSequence { waitFor { shadowOf(sheet).nextStartedActivityForResult } }
            .first { it.intent.component?.className == PurchaseActivity::class.java.name }
        // Paused and stopped as it would be behind the purchase screen. It is restarted below so
        // it handles the result as on returning.
        sheetScreen.pause().stop()
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, buy.intent).setup().get()
        // takeIf turns false into null, so waitFor keeps running tasks until the purchase screen
        // finishes on its own.
        waitFor { purchase.isFinishing.takeIf { it } }
        // The dearer plan replaces the old one at once (Play's replacement mode 5, CHARGE_FULL_PRICE).
        assertEquals(5, PlayStoreStandIn.lastBillingFlow!!.zza())
        // Delivers the purchase screen's result code and intent to the sheet as Android would on
        // returning.
        shadowOf(sheet).receiveResult(buy.intent, shadowOf(purchase).resultCode, shadowOf(purchase).resultIntent)
        sheetScreen.restart().resume()

        // The poll asks until the site reports Gold, then the sheet closes as completed and the page reloads.
        waitFor { sheet.isFinishing.takeIf { it } }
        // Exactly four requests: three Silver answers, then the Gold one. A fifth would mean the
        // poll kept asking after Gold.
        assertEquals(4, answers.get())
        val result = shadowOf(sheet).resultIntent
        // The sheet reports completion under the RESULT key.
        assertEquals(SubscriptionUpgradeStep.UpgradeCompleted.instance, result.getParcelableExtra<SubscriptionUpgradeStep>("RESULT"))
        // Reloads counted before MainActivity sees the result, so only reloads the result causes
        // are counted below.
        val reloads = shadowOf(web).reloadInvocations
        shadowOf(main).receiveResult(opened.intent, shadowOf(sheet).resultCode, result)
        // Waits until the count grows, then asserts it grew by exactly one.
        assertEquals(reloads + 1, waitFor { shadowOf(web).reloadInvocations.takeIf { it > reloads } })
    }
}
