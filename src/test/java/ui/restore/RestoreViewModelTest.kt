package ui.restore

import android.os.Looper
import android.webkit.CookieManager
import billingclient.PlayStoreStandIn
import com.android.billingclient.api.Purchase
import com.ixlator.wla.android.main.MainActivity
import com.ixlator.wla.android.subscriptions.manage.ui.ManageSubscriptionActivity
import creatorsite.CreatorSiteStub
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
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

@RunWith(RobolectricTestRunner::class)
class RestoreViewModelTest {
    private val site = CreatorSiteStub.start(0).also { System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun down() {
        PlayStoreStandIn.setPurchase(null)
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }


    @Test
    fun restoreConfirmsAPlayPurchaseTheSiteDoesNotHold() {
        site.addTier("1", "Gold", emptyList(), listOf(arrayOf("11", "gold", "gold_monthly"), arrayOf("12", "gold-y", "gold_annual")))
        val session = Host.signIn(site, "ann")
        CookieManager.getInstance().setCookie("https://storefront.example", session)
        // The site holds the monthly plan; Play holds a yearly purchase.
        val confirm = URL(site.baseUrl() + CreatorSiteStub.API + "/subscription/confirm").openConnection() as HttpURLConnection
        confirm.requestMethod = "POST"
        confirm.doOutput = true
        confirm.setRequestProperty("Cookie", session)
        confirm.outputStream.use { it.write("""{"type":"Android","purchaseToken":"tok-1","planAndroidId":"gold_monthly","packageName":"x"}""".toByteArray()) }
        assertEquals(201, confirm.responseCode)
        PlayStoreStandIn.setPurchase(Purchase("""{"orderId":"GPA.2","packageName":"${app.packageName}","productId":"gold_annual","purchaseToken":"tok-2","purchaseState":0,"acknowledged":true}""", "sig"))

        // The tier list's restore row syncs Play's purchase with the site as it shows.
        Host.bindPlaybackService(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val web = main.getWebView()
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://storefront.example/supporters/mobile/pricing")
        val manage = waitFor { shadowOf(main).nextStartedActivityForResult?.takeIf { it.intent.component?.className == ManageSubscriptionActivity::class.java.name } }!!
        val screen = Robolectric.buildActivity(ManageSubscriptionActivity::class.java, manage.intent).setup()
        assertEquals(
            """{"status":"active","paymentProvider":"google","planId":"12","paymentProviderPlanId":"gold_annual"}""",
            waitFor { site.store["subscription/ann"]?.takeIf { "gold_annual" in it.toString() } },
        )
        assertEquals("ann", site.store["purchase/tok-2"])
        Host.end(screen) // its spinner turning
    }
}
