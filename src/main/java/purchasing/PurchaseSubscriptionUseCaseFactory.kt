/*
 * Hands the given BillingManager back as the use case, with no new object.
 */
package purchasing

import app.billing.BillingManager
import billing.PurchaseSubscriptionUseCase

class PurchaseSubscriptionUseCaseFactory {
    companion object {
        fun create(billingManager: BillingManager): PurchaseSubscriptionUseCase = billingManager
    }
}
