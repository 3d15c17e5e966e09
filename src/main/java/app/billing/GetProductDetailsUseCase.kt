/*
 * Looks up Play prices for tiers. It collects every tier's variants and asks the billing manager
 * once for the details of their distinct SKUs. On each emitted result it matches the details back
 * to the variants by SKU and turns each match into a ProductPrice.
 */
package app.billing

import app.pricing.ProductPrice
import app.tiers.Tier
import app.tiers.Variant
import com.android.billingclient.api.SkuDetails
import com.ixlator.wla.sharedlibrary.inapppurchases.domain.model.BillingError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import outcome.Outcome
import outcome.map
import outcome.success

/**
 * Play's price of every variant of the given tiers, keyed by variant. A variant Play does not know
 * has no entry.
 */
class GetProductDetailsUseCase(private val billingManager: BillingManager) {
    fun getProductDetails(tiers: List<Tier>): Flow<Outcome<Map<Variant, ProductPrice>, BillingError>> {
        val variants = tiers.flatMap { it.variants }
        // With no variants no billing request is made, and one empty-map success is emitted.
        if (variants.isEmpty()) return flowOf(success(emptyMap()))
        return billingManager.skusFlow(variants.map { it.product.details.sku }.distinct()).map { result ->
            result.map { skuDetails ->
                val bySku = skuDetails.associateBy { it.sku }
                // A variant whose SKU got no details is left out. Two variants sharing one SKU
                // both get that SKU's price.
                variants.mapNotNull { variant ->
                    bySku[variant.product.details.sku]?.let { variant to it.toProductPrice() }
                }.toMap()
            }
        }
    }

    private fun SkuDetails.toProductPrice() =
        ProductPrice(price, priceAmountMicros, priceCurrencyCode, subscriptionPeriod, freeTrialPeriod)
}
