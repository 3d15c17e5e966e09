/*
 * Seeds PlayStoreStandIn with an active gold_annual purchase, then asks BillingManager to move to
 * gold_monthly. The test checks that the flow succeeds and that the billing flow carries
 * replacement mode 4.
 */
package app.billing

import android.app.Activity
import billingclient.BillingClientFactory
import billingclient.PlayStoreStandIn
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import outcome.Outcome

/** A plan change to a cheaper plan waits for the old one's end (Play's replacement mode 4, DEFERRED). */
@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    @After
    fun unpaid() = PlayStoreStandIn.setPurchase(null)

    @Test
    fun aCheaperPlanReplacesTheActiveOneDeferred() {
        val app = RuntimeEnvironment.getApplication()
        PlayStoreStandIn.setPurchase(Purchase("""{"orderId":"GPA.4","packageName":"${app.packageName}","productId":"gold_annual","purchaseToken":"tok-4","purchaseState":0}""", "sig"))
        // A price_amount_micros of 4990000 is 4.99 in millionths of a USD.
        val monthly = SkuDetails("""{"productId":"gold_monthly","type":"subs","price":"$4.99","price_amount_micros":4990000,"price_currency_code":"USD","subscriptionPeriod":"P1M"}""")
        val manager = BillingManager(BillingClientFactory(app))
        manager.initialize()

        // upgradeFlow needs a live activity to launch from, and first() takes the first Outcome it
        // emits.
        val launched = runBlocking { manager.upgradeFlow(Robolectric.buildActivity(Activity::class.java).setup().get(), monthly).first() }

        assertEquals(Outcome.Success(Unit), launched)
        assertEquals(4, PlayStoreStandIn.lastBillingFlow!!.zza())
    }
}
