/*
 * Reconciles the device's active Google Play subscription with the backend's record of the user.
 * syncSubscription reads the billing manager's active purchase, then the backend subscription
 * state via the cookies. Only when the two disagree does it call confirmPurchase to send the
 * purchase token to the backend. Every exception thrown along the way, including those from
 * confirmPurchase, comes back as a failed Result instead of propagating.
 */
package app.subscription3

import analytics.events.FirebaseLogger
import app.billing.BillingManager
import app.billing3.PaymentProvider
import app.billing3.SubscriptionPurchase
import app.billing3.SubscriptionState
import com.android.billingclient.api.Purchase
import com.ixlator.wla.sharedlibrary.subscriptions.domain.model.error.SubscriptionError
import com.ixlator.wla.sharedlibrary.subscriptions.domain.usecase.SynchronizationException
import outcome.Outcome
import kotlinx.coroutines.flow.first

class PurchaseSyncer(
    private val getUserSubscriptionUseCase: CookieSync,
    private val confirmSubscriptionPurchaseUseCase: PurchaseSync,
    private val purchaseSubscriptionUseCase: BillingManager,
) {

    init {
        // Runs once, at construction, so the billing manager is initialized before any
        // syncSubscription call on this instance.
        purchaseSubscriptionUseCase.initialize()
    }

    private suspend fun confirmPurchase(
        purchase: Purchase,
        cookies: Map<String, String>,
    ) {
        // Only the first SKU of the purchase is confirmed; any further SKUs are ignored.
        val sku = purchase.skus.firstOrNull()

        if (sku.isNullOrEmpty()) {
            throw SynchronizationException("Empty SKU in purchase")
        }

        // first() takes only the first outcome emitted by the sync flow, suspending until one
        // arrives.
        val result = confirmSubscriptionPurchaseUseCase
            .syncSubscription(
                cookies,
                SubscriptionPurchase(
                    productId = sku,
                    purchaseToken = purchase.purchaseToken,
                    packageName = purchase.packageName,
                ),
            ).first()

        when (result) {
            is Outcome.Success -> Unit
            is Outcome.Failure -> {
                // The failure is treated as a SubscriptionError; the account-conflict case gets
                // its own message, and every other error is embedded through its string form.
                val error = result.error as SubscriptionError
                throw SynchronizationException(
                    if (error is SubscriptionError.AlreadyTiedToAnotherAccount) {
                        "Subscription already tied to another account"
                    } else {
                        "Backend error: $error"
                    },
                )
            }
        }
    }

    /**
     * runCatching turns every exception thrown below, including each SynchronizationException,
     * into Result.failure.
     */
    suspend fun syncSubscription(cookies: Map<String, String>): Result<SyncResult> = runCatching {
        val activeSubscriptions = purchaseSubscriptionUseCase.activeSubscriptions().first()

        // A failed billing lookup is not an error: it maps to NoActiveGooglePlaySubscription
        // without contacting the backend.
        when (activeSubscriptions) {
            is Outcome.Failure -> SyncResult.NoActiveGooglePlaySubscription
            is Outcome.Success -> {
                val purchase = activeSubscriptions.value

                // A backend failure here aborts the whole sync rather than proceeding with an
                // unknown state.
                val state = when (val userSubscription = getUserSubscriptionUseCase.syncCookies(cookies).first()) {
                    is Outcome.Success -> userSubscription.value
                    is Outcome.Failure -> throw SynchronizationException("Backend error: ${userSubscription.error}")
                }

                when (state) {
                    is SubscriptionState.Active -> when (state.paymentProvider) {
                        PaymentProvider.Google -> {
                            val sku = purchase.skus.firstOrNull().orEmpty()

                            // For example, a backend plan id "a" and a purchase SKU "b" differ, so
                            // the purchase is confirmed and SyncedSuccessfully is returned. If the
                            // two are equal, AlreadySynced is returned with no backend write.
                            if (state.tier.paymentProviderPlanId != sku) {
                                confirmPurchase(purchase, cookies)
                                // This is logged only after confirmPurchase returns; if it throws,
                                // no mismatch log is written.
                                FirebaseLogger.logError(
                                    RuntimeException(
                                        "Subscription tier ID mismatch: ${state.tier.paymentProviderPlanId} != $sku, syncing with backend",
                                    ),
                                )
                                SyncResult.SyncedSuccessfully
                            } else {
                                SyncResult.AlreadySynced
                            }
                        }

                        else -> SyncResult.DifferentPaymentProvider
                    }

                    else -> {
                        // Any backend state other than Active is treated as out of sync, so the
                        // Play purchase is confirmed.
                        confirmPurchase(purchase, cookies)
                        FirebaseLogger.logError(
                            RuntimeException(
                                "Subscription state: ${state::class.simpleName}, syncing with backend",
                            ),
                        )
                        SyncResult.SyncedSuccessfully
                    }
                }
            }
        }
    }
}
