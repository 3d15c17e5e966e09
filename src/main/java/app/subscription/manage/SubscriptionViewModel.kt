package app.subscription.manage

import androidx.lifecycle.viewModelScope
import app.billing2.MessageState
import app.billing3.PaymentProvider
import app.billing3.PurchaseConfirmation
import app.billing3.SubscriptionState
import app.flow.FlowObserver
import app.result.Outcome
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

class SubscriptionViewModel(
    private val getUserSubscriptionUseCase: CookieSync,
    private val confirmSubscriptionPurchaseUseCase: PurchaseSync,
) : BaseViewModel<ManageSubscriptionState, ManageSubscriptionAction>(DEFAULT_STATE) {
    /**
     * Neither flow replays, so an event emitted while nothing is collecting it is dropped.
     */
    private val intentFlow = MutableSharedFlow<ManageSubscriptionEvent.VariantChosen>()
    private val resultFlow = MutableSharedFlow<ManageSubscriptionEvent.PurchaseFinished>()

    // Emits true while a chosen variant is being processed and false once it is done.
    private val loadingFlow: Flow<Boolean> = intentFlow.transformLatest { intent ->
        emit(true)
        val authResult =
            getUserSubscriptionUseCase.syncCookies(intent.cookiesData).first()
        handleAuthResult(authResult, intent.variant.sku) {
            confirmPurchase(intent)
        }
        emit(false)
    }

    init {
        // Replaces the whole state with one holding only the loading flag.
        FlowObserver.observe(loadingFlow, viewModelScope) { isLoading ->
            setState(ManageSubscriptionState(isLoading = isLoading))
        }
    }

    private suspend fun confirmPurchase(intent: ManageSubscriptionEvent.VariantChosen) {
        // Suspends until the next PurchaseFinished arrives and uses only that one.
        val result = resultFlow
            .first()
            .purchaseResult
        when (result) {
            is PurchaseResult.Success -> {
                // A success without details closes the screen with no server confirmation.
                val details = result.purchaseDetails ?: run {
                    sendEffect(ManageSubscriptionAction.CloseScreen(MessageState.NoMessage))
                    return@confirmPurchase
                }
                val purchase = PurchaseConfirmation.SubscriptionPurchase(
                    sku = details.sku,
                    orderId = details.id,
                    purchaseType = details.type,
                )
                val confirmResult =
                    confirmSubscriptionPurchaseUseCase
                        .syncSubscription(intent.cookiesData, purchase)
                        .first()
                // A failed confirmation falls back to restoring purchases rather than closing.
                if (confirmResult is Outcome.Failure) {
                    FirebaseLogger.logError(confirmResult.error)
                    sendEffect(ManageSubscriptionAction.RestorePurchases)
                } else {
                    sendEffect(ManageSubscriptionAction.CloseScreen(MessageState.NoMessage))
                }
            }

            is PurchaseResult.Error -> {
                sendEffect(ManageSubscriptionAction.ShowPurchaseError(result.messageStringRes))
            }

            // A cancelled purchase sends nothing; loading then ends.
            PurchaseResult.Cancelled -> Unit
        }
    }

    private suspend fun emitPurchaseState(intent: ManageSubscriptionEvent.VariantChosen) {
        // Sign-up redirects never reach intentFlow, so they show no loading state.
        if (intent.skipToSignUp) {
            sendEffect(ManageSubscriptionAction.RedirectToSignUpProcess(intent.tierModel, intent.variant, intent.cookiesData))
            return
        }

        intentFlow.emit(intent)
    }

    private suspend fun handleAuthResult(
        authResult: Outcome<SubscriptionState>,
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
                            ManageSubscriptionAction.ReloadTiers
                        }

                        SubscriptionError.AlreadyTiedToAnotherAccount -> {
                            ManageSubscriptionAction.ShowAlreadyTiedError
                        }
                    },
                )
            }

            is Outcome.Success -> {
                when (val subscription = authResult.value) {
                    SubscriptionState.Loading,
                    SubscriptionState.Inactive,
                    SubscriptionState.Expired,
                    -> {
                        // The purchase flow is started before waiting for its result.
                        sendEffect(ManageSubscriptionAction.StartSubscriptionPurchaseFlow(sku = sku))
                        onAuthorized()
                    }

                    is SubscriptionState.Active -> {
                        // An active subscription from another provider needs no Google purchase,
                        // so no result is awaited.
                        if (subscription.paymentProvider != PaymentProvider.Google) {
                            sendEffect(ManageSubscriptionAction.ContinueWithoutPurchase)
                        } else {
                            // The same SKU repurchases; a different one switches plans.
                            if (subscription.tier.sku == sku) {
                                sendEffect(ManageSubscriptionAction.StartSubscriptionPurchaseFlow(sku = sku))
                            } else {
                                sendEffect(ManageSubscriptionAction.StartSubscriptionChangeFlow(newSku = sku))
                            }
                            onAuthorized()
                        }
                    }
                }
            }
        }
    }

    fun onIntent(intent: ManageSubscriptionEvent) {
        // Each intent runs in its own coroutine because emitting may suspend.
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
