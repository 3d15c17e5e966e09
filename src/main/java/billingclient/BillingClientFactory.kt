package billingclient

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Creates the app's Play Billing client, with the listener that receives every billing flow's
 * result. The Play Store is not on this host: the client is its stand-in, which answers unpaid.
 */
open class BillingClientFactory(private val context: Context) {
    fun create(listener: PurchasesUpdatedListener): BillingClient = PlayStoreStandIn(listener)
}
