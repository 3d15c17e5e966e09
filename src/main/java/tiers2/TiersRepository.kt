/*
 * Declares a single source of tiers, returned as a Flow of Outcome that carries either AllTiers or
 * a BillingError.
 */
package tiers2

import app.billing2.UnlockTiers
import com.ixlator.wla.sharedlibrary.inapppurchases.domain.model.BillingError
import kotlinx.coroutines.flow.Flow
import outcome.Outcome

/**
 * The site's tiers with Play's prices.
 */
interface TiersRepository {
    fun getTiers(cookies: Map<String, String>): Flow<Outcome<UnlockTiers.AllTiers, BillingError>>
}
