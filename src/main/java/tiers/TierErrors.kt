package tiers

import com.ixlator.wla.sharedlibrary.inapppurchases.domain.model.BillingError
import com.ixlator.wla.sharedlibrary.tiers.domain.model.error.TiersError

/**
 * The billing error shown when the tiers, or the tiers that unlock requestedFeature, are missing.
 */
fun TiersError.unavailableError(requestedFeature: String? = null): BillingError =
    TierMappingKt.unavailableError(this, requestedFeature)
