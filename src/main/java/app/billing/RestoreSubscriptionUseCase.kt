/*
 * Turns Play's active-subscription answer into a restore outcome. A success whose SKUs include the
 * requested one restores it. A success without it, or an Unhandled billing error, means there is
 * nothing to restore. Every other billing error becomes a restore error.
 */
package app.billing

import com.ixlator.wla.sharedlibrary.inapppurchases.domain.model.BillingError
import com.ixlator.wla.sharedlibrary.inapppurchases.domain.model.RestoreError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import outcome.Outcome
import outcome.failure
import outcome.success

/**
 * Restores the Play subscription to sku: succeeds when Play's active subscription is that product.
 */
open class RestoreSubscriptionUseCase(private val billingManager: BillingManager) {
    /**
     * Each emission of activeSubscriptions becomes one restore outcome, so later emissions give
     * later answers.
     */
    operator fun invoke(sku: String): Flow<Outcome<Unit, RestoreError>> =
        billingManager.activeSubscriptions().map { result ->
            when (result) {
                is Outcome.Success ->
                    if (sku in result.value.skus) success(Unit) else failure(RestoreError.NoSubscriptionToRestore.INSTANCE)
                // An OK answer without purchases arrives as Unhandled(-1, ...).
                is Outcome.Failure ->
                    if (result.error is BillingError.Unhandled) {
                        failure(RestoreError.NoSubscriptionToRestore.INSTANCE)
                    } else {
                        failure(RestoreError.RestoreSubscriptionError.INSTANCE)
                    }
            }
        }
}
