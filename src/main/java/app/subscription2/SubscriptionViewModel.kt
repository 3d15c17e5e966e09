/*
 * Drives a subscription upgrade screen, where handleIntent routes each intent. Start stores the
 * cookies, the first variant's SKU and the tier, and a successful purchase result emits a
 * verification request. transformLatest switches to the repository's observation for the newest
 * request and sends navigation effects on Failed or Succeeded. The tier and the latest
 * verification state are combined into the UI state. Start must arrive before a Success result,
 * since the lateinit fields are read at that point.
 */
package app.subscription2

import androidx.lifecycle.viewModelScope
import app.billing2.TierModel
import app.billing3.PurchaseState
import app.flow.FlowCombiner
import app.subscription3.SubscriptionRepository
import billing.purchase.PurchaseParameters
import billing.purchase.PurchaseResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import mvi.BaseViewModel
import subscription.upgrade.SubscriptionUpgradeActivityParameters
import subscription.upgrade.SubscriptionUpgradeStep
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val subscriptionVerificationUseCase: SubscriptionRepository,
) : BaseViewModel<SubscriptionUiState, SubscriptionEvent>(
    SubscriptionUiState.initial(),
) {
    /**
     * Set only by applyLoadedData, so a Success result that arrives before Start throws
     * UninitializedPropertyAccessException when these fields are read.
     */
    private lateinit var currentWebCookiesData: Map<String, String>
    private lateinit var currentSku: String

    /**
     * Has no replay, so a request reaches only collectors that are active when it is emitted.
     */
    private val verificationRequests = MutableSharedFlow<SubscriptionRepository.Params>()

    private val state = MutableStateFlow<TierModel?>(null)
    /**
     * transformLatest cancels the previous observation when a new request arrives, so only the
     * latest cookies and SKU pair drives effects and the pending flag.
     */
    private val state2 =
        verificationRequests.transformLatest { params ->
            emitAll(
                subscriptionVerificationUseCase.observeSubscription(
                    params,
                ).onEach {
                    // Pending and other states send no effect here; they reach the UI only through
                    // purchasePending.
                    when (it) {
                        is PurchaseState.Failed -> {
                            sendEffect(
                                SubscriptionEvent.Navigate(
                                    SubscriptionUpgradeStep.UpgradeFailed.instance,
                                ),
                            )
                        }
                        is PurchaseState.Succeeded -> {
                            sendEffect(
                                SubscriptionEvent.Navigate(
                                    SubscriptionUpgradeStep.UpgradeCompleted.instance,
                                ),
                            )
                        }
                        else -> Unit
                    }
                },
            )
        }

    init {
        FlowCombiner.subscribe(
            FlowCombiner.combine(
                state,
                state2,
            ) { tierModel, pendingVerificationState ->
                with(pendingVerificationState) {
                    // purchasePending is true only while the latest observed state is Pending; a
                    // later Succeeded sets it back to false.
                    SubscriptionUiState(
                        tier = tierModel,
                        purchasePending = this is PurchaseState.Pending,
                    )
                }
            },
            viewModelScope,
        ) {
            setState(it)
        }
    }

    private fun applyLoadedData(params: SubscriptionUpgradeActivityParameters) {
        currentWebCookiesData = params.cookies
        // first() throws NoSuchElementException if the tier has no variants.
        currentSku = params.tier.variants.first().sku
        state.value = params.tier
    }

    /**
     * Error shows its message, Success queues verification with the stored cookies and SKU, and
     * Cancelled does nothing; it is launched in viewModelScope because emit suspends.
     */
    private fun verifySubscription(intent: SubscriptionIntent.PurchaseResultReceived) {
        viewModelScope.launch {
            when (intent.result) {
                is PurchaseResult.Error -> {
                    sendEffect(
                        SubscriptionEvent.ShowError(intent.result.messageStringRes),
                    )
                }
                is PurchaseResult.Success -> {
                    verificationRequests.emit(
                        SubscriptionRepository.Params(currentWebCookiesData, currentSku),
                    )
                }
                PurchaseResult.Cancelled.INSTANCE -> {}
            }
        }
    }

    /**
     * Only sends a purchase effect for the intent's SKU, with the second PurchaseParameters
     * argument set to true; no state changes here.
     */
    private fun handleCookiesRefresh(intent: SubscriptionIntent.Purchase) {
        sendEffect(
            SubscriptionEvent.Purchase(
                PurchaseParameters(
                    intent.sku,
                    true,
                ),
            ),
        )
    }

    fun handleIntent(intent: SubscriptionIntent) {
        when (intent) {
            is SubscriptionIntent.Start -> applyLoadedData(intent.params)
            is SubscriptionIntent.PurchaseResultReceived -> verifySubscription(intent)
            // Close and Back both send the same UpgradeDismissed navigation step.
            SubscriptionIntent.Close -> {
                sendEffect(
                    SubscriptionEvent.Navigate(
                        SubscriptionUpgradeStep.UpgradeDismissed.instance,
                    ),
                )
            }
            is SubscriptionIntent.Purchase -> handleCookiesRefresh(intent)
            SubscriptionIntent.Back -> sendEffect(
                SubscriptionEvent.Navigate(
                    SubscriptionUpgradeStep.UpgradeDismissed.instance,
                ),
            )
        }
    }
}
