package com.ixlator.wla.android.billing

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
import com.ixlator.wla.android.main.MainActivity
import com.ixlator.wla.android.subscriptions.manage.ui.ManageSubscriptionActivity
import creatorsite.CreatorSiteStub
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** The pricing page's tier, bought on Play from the manage screen, is confirmed with the site; unpaid, nothing is. */
@RunWith(RobolectricTestRunner::class)
class PurchaseActivityTest {
    /**
     * Sets the base URL during construction, so it is in place before any activity reads it.
     */
    private val site = CreatorSiteStub.start(0).also { System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun down() {
        PlayStoreStandIn.setPurchase(null)
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    /**
     * Returns the first Compose root found depth first, or null if there is none.
     */
    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }


    @Test
    fun aTierBoughtOnPlayIsConfirmedWithTheSiteAndAnUnpaidOneIsNot() {
        // One tier with one variant whose Play product id, gold_monthly, matches the purchase
        // below; its plan id, 11, is expected in the stored subscription.
        site.addTier("1", "Gold", listOf("All videos"), listOf(arrayOf("11", "gold", "gold_monthly")))
        // The site's sign-in sets its session cookie in the web view.
        CookieManager.getInstance().setCookie("https://storefront.example", Host.signIn(site, "ann"))

        Host.bindPlaybackService(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val web = main.getWebView()
        // Calls the client directly, as the page would when it navigates to the pricing path.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://storefront.example/supporters/mobile/pricing")
        // Waits for an activity started for a result and keeps only the one for the manage screen.
        val manage = waitFor { shadowOf(main).nextStartedActivityForResult?.takeIf { it.intent.component?.className == ManageSubscriptionActivity::class.java.name } }!!
        // The controller is kept so the test can pause, stop and resume the screen around the
        // purchase.
        val manageScreen = Robolectric.buildActivity(ManageSubscriptionActivity::class.java, manage.intent).setup()
        val screen = manageScreen.get()

        // Choosing the variant starts the Play purchase; the screen waits behind it for Play's answer.
        fun buy() {
            val variant = waitFor {
                // Searches the merged semantics for a clickable node that shows the variant's
                // price label.
                composeRoot(screen.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull {
                    it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == "$4.99 Monthly" } && SemanticsActions.OnClick in it.config
                }
            }!!
            variant.config[SemanticsActions.OnClick].action!!.invoke()
            // Consumes started-for-result intents until one targets PurchaseActivity; any others
            // before it are dropped.
            val buy = generateSequence { waitFor { shadowOf(screen).nextStartedActivityForResult } }
                .first { it.intent.component?.className == PurchaseActivity::class.java.name }
            // The manage screen goes to the background while the purchase activity is in front.
            manageScreen.pause().stop()
            val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, buy.intent).setup().get()
            // Waits until the purchase activity finishes itself, cancelled or paid.
            waitFor { purchase.isFinishing.takeIf { it } }
            // Robolectric does not deliver activity results between separately built activities,
            // so the result code and data are passed by hand.
            shadowOf(screen).receiveResult(buy.intent, shadowOf(purchase).resultCode, shadowOf(purchase).resultIntent)
            manageScreen.restart().resume()
        }

        // Unpaid: Play's flow ends cancelled; the site holds no subscription and the tiers stay on screen.
        buy()
        // With no purchase the key stays absent; 25 tries bound how long the wait runs before null
        // is accepted.
        assertNull(waitFor(tries = 25) { site.store["subscription/ann"] })
        // The cancelled flow leaves the manage screen open.
        assertFalse(screen.isFinishing)

        // Play completes the purchase: the app confirms it with the site, which now holds the user on that plan.
        PlayStoreStandIn.setPurchase(Purchase("""{"orderId":"GPA.1","packageName":"${app.packageName}","productId":"gold_monthly","purchaseToken":"tok-1","purchaseState":0,"acknowledged":true}""", "sig"))
        buy()
        // The site records the subscription as active through Google, on plan 11 with product
        // gold_monthly.
        assertEquals(
            """{"status":"active","paymentProvider":"google","planId":"11","paymentProviderPlanId":"gold_monthly"}""",
            waitFor { site.store["subscription/ann"] },
        )
        // After a confirmed purchase the manage screen finishes.
        assertTrue(waitFor { screen.isFinishing.takeIf { it } } == true)
    }
}
