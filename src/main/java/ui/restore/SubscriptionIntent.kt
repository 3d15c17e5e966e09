package ui.restore

import com.android.billingclient.api.SkuDetails

/**
 * What the restore screen asks RestoreViewModel to do.
 */
interface SubscriptionIntent {
    data class ProductsLoaded(val products: Map<ProductKey, ProductInfo>) : SubscriptionIntent

    object ConnectionLost : SubscriptionIntent

    object GenericError : SubscriptionIntent

    /** Restores the Play purchase of sku. */
    data class Purchase(val sku: String) : SubscriptionIntent
}

data class ProductKey(val sku: String)

data class ProductInfo(val details: SkuDetails)
