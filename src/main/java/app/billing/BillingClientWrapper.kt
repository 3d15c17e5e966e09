package app.billing

import android.content.Context
import billingclient.BillingClientFactory

/**
 * The billing client factory as the app component provides it.
 */
class BillingClientWrapper(context: Context) : BillingClientFactory(context)
