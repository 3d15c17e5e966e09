/*
 * Drives the manage-subscription screen from the app's start. A tap on the site's mobile pricing
 * link inside MainActivity's WebView must start ManageSubscriptionActivity. Robolectric only
 * records that start, so each test builds the screen by hand from the recorded intent. Each test
 * serves tiers from a CreatorSiteStub whose base URL goes into a system property before the app is
 * built. The Compose screen is read through its semantics tree, reached by walking the decor view
 * for the RootForTest. The second test changes the site's subscription answer between two clicks
 * to reach both outcomes of choosing a plan.
 */
package com.ixlator.wla.android.subscriptions.manage.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.core.StringResIds
import billing.purchase.PurchaseParameters
import com.ixlator.wla.android.billing.PurchaseActivity
import com.ixlator.wla.android.main.MainActivity
import creatorsite.CreatorSiteStub
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The manage screen lists the site's tiers at Play's prices; the user's subscription decides what choosing one does. */
@RunWith(RobolectricTestRunner::class)
class ManageSubscriptionActivityTest {
    /**
     * Started on any free port (0) for each test instance. The property is set at construction, so
     * it is in place before any activity in the test is built.
     */
    private val site = CreatorSiteStub.start(0).also { System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Closing the site and clearing the property after each test keeps one test's routes, tiers
     * and base URL out of the next.
     */
    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    /**
     * Depth-first search for the first view that is a Compose root. It returns null if the tree
     * holds none, which callers turn into a failure with !! or a retry.
     */
    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    @Test
    fun thePricingLinkOpensTheSitesTiersPricedByPlay() {
        // No price is given with either tier, so the price labels checked below cannot come from
        // these arguments.
        site.addTier("1", "Gold", listOf("All videos"), listOf(arrayOf("11", "gold", "gold_monthly")))
        site.addTier("2", "Silver", emptyList(), listOf(arrayOf("21", "silver", "silver_annual")))
        // Wired before MainActivity is built, so any bind the activity makes during setup reaches
        // the created service.
        Host.bindPlaybackService(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val web = main.getWebView()
        // Calls the WebView client directly, as following the link would. True means the app
        // handles the URL itself instead of letting the page load it.
        assertEquals(true, shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://storefront.example/supporters/mobile/pricing"))
        // The activity start may be posted to the main looper, so the looper is drained before the
        // recorded starts are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Pops recorded starts until the manage screen's. The sequence ends at the first null, and
        // first then throws NoSuchElementException.
        val started = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.component?.className == ManageSubscriptionActivity::class.java.name }
        // Built from the recorded intent so the screen receives the same extras the app sent.
        val screen = Robolectric.buildActivity(ManageSubscriptionActivity::class.java, started.intent).setup().get()
        // Tier names and price-with-period labels, as the screen's text nodes must read them.
        val shown = listOf("Gold", "$4.99 Monthly", "Silver", "$49.99 Yearly")
        var texts = emptyList<String>()
        // Up to 50 rounds of 100 ms looper time plus 50 ms real sleep, giving other threads time
        // to answer. The last texts read are kept for the failure message.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // getAllSemanticsNodes(true) asks for the merged tree. Nodes without a Text property
            // contribute nothing.
            texts = composeRoot(screen.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
                .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
            // containsAll ignores order and extra texts, so other labels on the screen cannot fail
            // the check.
            if (texts.containsAll(shown)) break
            Thread.sleep(50)
        }
        // The site's tiers, each at the price Play gives its SKU.
        assertTrue(texts.toString(), texts.containsAll(shown))
    }


    @Test
    fun anActiveSubscriptionElsewhereNeedsNoPurchaseAndAnotherGooglePlanIsAPlanChange() {
        // A single Gold tier whose only plan is labelled $4.99 Monthly, the node choose() clicks.
        site.addTier("1", "Gold", emptyList(), listOf(arrayOf("11", "gold", "gold_monthly")))
        // Ann's session cookie is stored for the site's origin, so the app's requests there can
        // carry it.
        CookieManager.getInstance().setCookie("https://storefront.example", Host.signIn(site, "ann"))
        // Captured by the route below, which builds its JSON anew on every request. Changing
        // provider later changes every later /subscription answer.
        var provider = "stripe"
        // The user holds plan 21 on silver_annual, not Gold's plan 11, so only the provider
        // differs between the two choices.
        site.route("GET", CreatorSiteStub.API + "/subscription") {
            CreatorSiteStub.Response(200, """{"status":"active","paymentProvider":"$provider","planId":"21","paymentProviderPlanId":"silver_annual"}""")
        }
        Host.bindPlaybackService(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        shadowOf(main.webView).webViewClient.shouldOverrideUrlLoading(main.webView, "https://storefront.example/supporters/mobile/pricing")
        // Each try pops one recorded start and drops it if it is not the manage screen. Other
        // starts are therefore skipped, not retried.
        val manage = waitFor { shadowOf(main).nextStartedActivityForResult?.takeIf { it.intent.component?.className == ManageSubscriptionActivity::class.java.name } }!!
        val controller = Robolectric.buildActivity(ManageSubscriptionActivity::class.java, manage.intent).setup()
        val screen = controller.get()
        // nodes() is empty while no Compose root exists yet, which lets waitFor keep trying
        // instead of failing.
        fun nodes() = composeRoot(screen.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()
        // choose() waits for a clickable node showing $4.99 Monthly and invokes its OnClick action
        // as a tap would. The !! fails the test if all 300 tries pass without one.
        fun choose() = waitFor {
            nodes().firstOrNull { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == "$4.99 Monthly" } && SemanticsActions.OnClick in it.config }
        }!!.config[SemanticsActions.OnClick].action!!.invoke()

        // Subscribed through the site's own provider: nothing to buy on Play.
        choose()
        // The expected text is read from the app's own string resource, so a wording change there
        // does not break the test.
        val message = app.getString(StringResIds.continueWithoutPurchaseMessage)
        assertEquals(message, waitFor { nodes().flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.firstOrNull { it.text == message }?.text })
        // Drains every start the manage screen recorded and asserts none was the purchase screen.
        // This also leaves the queue empty, so the wait below sees only starts made by the second
        // click.
        assertNull(generateSequence { shadowOf(screen).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == PurchaseActivity::class.java.name })

        // Subscribed on Play to another plan: choosing this one is a plan change.
        provider = "google"
        // Same tap again, but the route now answers google to any later request.
        choose()
        val buy = waitFor { shadowOf(screen).nextStartedActivityForResult?.takeIf { it.intent.component?.className == PurchaseActivity::class.java.name } }!!
        // The !! fails the test if the purchase intent lacks PURCHASE_PARAMETERS.
        val parameters = buy.intent.getParcelableExtra<PurchaseParameters>("PURCHASE_PARAMETERS")!!
        // Comparing a pair checks the chosen plan's SKU and the plan-change flag in one assertion.
        assertEquals("gold_monthly" to true, parameters.sku to parameters.isSubscriptionChange)
        Host.end(controller) // waiting for Play, its spinner turning
    }
}
