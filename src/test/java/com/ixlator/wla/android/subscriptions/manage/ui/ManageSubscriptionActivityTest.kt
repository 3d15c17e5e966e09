package com.ixlator.wla.android.subscriptions.manage.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.ixlator.wla.android.main.MainActivity
import creatorsite.CreatorSiteStub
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

@RunWith(RobolectricTestRunner::class)
class ManageSubscriptionActivityTest {
    private val site = CreatorSiteStub.start(0).also { System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    @Test
    fun thePricingLinkOpensTheSitesTiersPricedByPlay() {
        site.addTier("1", "Gold", listOf("All videos"), listOf(arrayOf("11", "gold", "gold_monthly")))
        site.addTier("2", "Silver", emptyList(), listOf(arrayOf("21", "silver", "silver_annual")))
        Host.bindPlaybackService(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val web = main.getWebView()
        assertEquals(true, shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://storefront.example/supporters/mobile/pricing"))
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.component?.className == ManageSubscriptionActivity::class.java.name }
        val screen = Robolectric.buildActivity(ManageSubscriptionActivity::class.java, started.intent).setup().get()
        val shown = listOf("Gold", "$4.99 Monthly", "Silver", "$49.99 Yearly")
        var texts = emptyList<String>()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts = composeRoot(screen.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
                .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
            if (texts.containsAll(shown)) break
            Thread.sleep(50)
        }
        // The site's tiers, each at the price Play gives its SKU.
        assertTrue(texts.toString(), texts.containsAll(shown))
    }
}
