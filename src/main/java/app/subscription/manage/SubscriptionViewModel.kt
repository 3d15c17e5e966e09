/*
 * Runs the manage-subscription purchase flow. A chosen variant either redirects straight to
 * sign-up or is emitted into intentFlow. There transformLatest syncs cookies, checks the
 * subscription state and, when a purchase is allowed, sends a flow-start effect and then waits on
 * resultFlow for the PurchaseFinished event before confirming the purchase. The loading flag that
 * wraps this work is turned into screen state by the observer started in init.
 */
package app.subscription.manage

import androidx.lifecycle.viewModelScope
import app.billing2.MessageState
import app.billing3.PaymentProvider
import app.billing3.SubscriptionPurchase
import app.billing3.SubscriptionState
import app.flow.FlowObserver
import outcome.Outcome
import app.subscription3.CookieSync
import app.subscription3.PurchaseSync
import analytics.events.FirebaseLogger
import billing.purchase.PurchaseResult
import com.ixlator.wla.sharedlibrary.subscriptions.domain.model.error.SubscriptionError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import mvi.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val getUserSubscriptionUseCase: CookieSync,
    private val confirmSubscriptionPurchaseUseCase: PurchaseSync,
) : BaseViewModel<ManageSubscriptionState, ManageSubscriptionAction>(ManageSubscriptionStateDefaults.getDefault()) {
    /**
     * With no replay or buffer, emit suspends until the loadingFlow collector takes the value.
     */
    private val intentFlow = MutableSharedFlow<ManageSubscriptionEvent.VariantChosen>()
    /**
     * A PurchaseFinished event emitted while confirmPurchase is not waiting in first() is dropped,
     * because this flow has no replay.
     */
    private val resultFlow = MutableSharedFlow<ManageSubscriptionEvent.PurchaseFinished>()

    // Emits true while a chosen variant is being processed and false once it is done.
    private val loadingFlow: Flow<Boolean> = intentFlow.transformLatest { intent ->
        emit(true)
        // first() takes only the first sync outcome and cancels the rest of the upstream.
        val authResult =
            getUserSubscriptionUseCase.syncCookies(intent.cookiesData).first()
        handleAuthResult(authResult, intent.variant.sku) {
            confirmPurchase(intent)
        }
        // If a newer variant cancels this block first, this line is skipped and loading stays true
        // until the newer block finishes.
        emit(false)
    }

    init {
        // Each loading value replaces the whole state.
        FlowObserver.observe(loadingFlow, viewModelScope) { isLoading ->
            setState(ManageSubscriptionState(isLoading))
        }
    }

    private suspend fun confirmPurchase(intent: ManageSubscriptionEvent.VariantChosen) {
        // Suspends until the next purchase result, which arrives after the flow-start effect that
        // handleAuthResult sends before calling onAuthorized.
        val result = resultFlow
            .first()
            .purchaseResult
        when (result) {
            is PurchaseResult.Success -> {
                // A success without details closes the screen without confirming anything.
                val details = result.purchaseDetails ?: run {
                    sendEffect(ManageSubscriptionAction.CloseScreen(MessageState.NoMessage.INSTANCE))
                    return@confirmPurchase
                }
                val purchase = SubscriptionPurchase(
                    productId = details.sku,
                    purchaseToken = details.purchaseToken,
                    packageName = details.packageName,
                )
                val confirmResult =
                    confirmSubscriptionPurchaseUseCase
                        .syncSubscription(intent.cookiesData, purchase)
                        .first()
                // A failed confirmation is logged and offers a purchase restore. Any other outcome
                // closes the screen.
                if (confirmResult is Outcome.Failure) {
                    FirebaseLogger.logError(confirmResult.error)
                    sendEffect(ManageSubscriptionAction.RestorePurchases.INSTANCE)
                } else {
                    sendEffect(ManageSubscriptionAction.CloseScreen(MessageState.NoMessage.INSTANCE))
                }
            }

            is PurchaseResult.Error -> {
                sendEffect(ManageSubscriptionAction.ShowPurchaseError(result.messageStringRes))
            }

            // A cancelled purchase sends no effect. The block then ends and loading goes false.
            PurchaseResult.Cancelled.INSTANCE -> Unit
        }
    }

    private suspend fun emitPurchaseState(intent: ManageSubscriptionEvent.VariantChosen) {
        // Sign-up redirects skip intentFlow, so they never show loading.
        if (intent.isSkipToSignUp) {
            sendEffect(ManageSubscriptionAction.RedirectToSignUpProcess(intent.tierModel, intent.variant, intent.cookiesData))
            return
        }

        intentFlow.emit(intent)
    }

    private suspend fun handleAuthResult(
        authResult: Outcome<SubscriptionState, SubscriptionError>,
        sku: String,
        onAuthorized: suspend () -> Unit,
    ) {
        when (authResult) {
            is Outcome.Failure -> {
                val error = authResult.error
                FirebaseLogger.logError(error)
                sendEffect(
                    when (error) {
                        is SubscriptionError.NetworkError -> {
                            ManageSubscriptionAction.ReloadTiers.INSTANCE
                        }

                        SubscriptionError.AlreadyTiedToAnotherAccount -> {
                            ManageSubscriptionAction.ShowAlreadyTiedError.INSTANCE
                        }
                    },
                )
            }

            is Outcome.Success -> {
                // Loading, inactive and expired states all start a fresh purchase flow and then
                // wait for its result.
                when (val subscription = authResult.value) {
                    SubscriptionState.Loading.INSTANCE,
                    SubscriptionState.Inactive.INSTANCE,
                    SubscriptionState.Expired.INSTANCE,
                    -> {
                        sendEffect(ManageSubscriptionAction.StartSubscriptionPurchaseFlow(sku))
                        onAuthorized()
                    }

                    is SubscriptionState.Active -> {
                        // A non-Google active subscription continues without a purchase, and
                        // onAuthorized is not called.
                        if (subscription.paymentProvider != PaymentProvider.Google) {
                            sendEffect(ManageSubscriptionAction.ContinueWithoutPurchase.INSTANCE)
                        } else {
                            // For example, an active plan with ID "monthly" and sku "monthly"
                            // starts a purchase flow, while sku "yearly" starts a change flow.
                            if (subscription.tier.paymentProviderPlanId == sku) {
                                sendEffect(ManageSubscriptionAction.StartSubscriptionPurchaseFlow(sku))
                            } else {
                                sendEffect(ManageSubscriptionAction.StartSubscriptionChangeFlow(sku))
                            }
                            onAuthorized()
                        }
                    }
                }
            }
        }
    }

    fun onIntent(intent: ManageSubscriptionEvent) {
        // Each intent runs in its own coroutine, so a suspended emit does not block the caller.
        viewModelScope.launch {
            when (intent) {
                is ManageSubscriptionEvent.PurchaseFinished -> {
                    resultFlow.emit(intent)
                }

                is ManageSubscriptionEvent.VariantChosen -> {
                    emitPurchaseState(intent)
                }
            }
        }
    }
}
