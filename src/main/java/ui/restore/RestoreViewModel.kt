package ui.restore

import analytics.events.FirebaseLogger
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.RestoreSubscriptionUseCase
import app.flow.FlowCombiner
import app.result.Outcome
import app.ui.ErrorMapper
import app.webview.SessionStore
import com.ixlator.wla.sharedlibrary.inapppurchases.domain.model.RestoreError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import mvi.BaseViewModel

class RestoreViewModel(
    private val restoreSubscriptionUseCase: RestoreSubscriptionUseCase,
    purchaseSubscriptionUseCase: BillingManager,
    isLoggedInUrlTracker: SessionStore,
) : BaseViewModel<RestoreState, SubscriptionEvent>(RestoreState.initial()) {

    /**
     * Only the arrival of a value matters; the product map itself is not read when building state.
     */
    private val restoreRequests = MutableSharedFlow<Map<ProductKey, ProductInfo>>()

    private val purchaseRequests = MutableSharedFlow<SubscriptionIntent.Purchase>()

    // Emits true while a restore is running and false once its result has been handled.
    private val state2 =
        purchaseRequests.transformLatest { request ->
            emit(true)
            // transformLatest cancels this block when a newer purchase arrives, so the older
            // restore's result is not handled and its false is never emitted.
            handleRestoreResult(restoreSubscriptionUseCase(request.sku).first())
            emit(false)
        }

    init {
        purchaseSubscriptionUseCase.initialize()

        // combine emits only after both flows have emitted once, so state stays initial until
        // products are loaded and a purchase has started.
        FlowCombiner.collectInto(
            FlowCombiner.combine(
                state2,
                restoreRequests,
            ) { enabled, _ ->
                RestoreState(enabled == true, isLoggedInUrlTracker.loggedIn.value)
            },
            viewModelScope,
        ) { setState(it) }
    }

    private fun handleRestoreResult(result: Outcome<RestoreError, Unit>) {
        when (result) {
            is Outcome.Success -> sendEffect(SubscriptionEvent.RestoreSuccess)

            is Outcome.Failure -> {
                sendEffect(
                    when (result.value) {
                        RestoreError.NoSubscriptionToRestore -> SubscriptionEvent.NoSubscriptionToRestore
                        RestoreError.SubscriptionAlreadyTiedToAnotherAccount -> SubscriptionEvent.AlreadyTiedToAnotherAccount
                        else -> SubscriptionEvent.RestoreFailed
                    },
                )
                FirebaseLogger.logError(result.value)
            }
        }
    }

    fun dispatch(intent: SubscriptionIntent) {
        // These shared flows have no replay, so a value emitted while nothing collects them is
        // lost.
        viewModelScope.launch {
            when (intent) {
                is SubscriptionIntent.ProductsLoaded -> restoreRequests.emit(
                    intent.products,
                )

                SubscriptionIntent.ConnectionLost -> {
                    sendEffect(SubscriptionEvent.ShowError(ErrorMapper.network()))
                }

                SubscriptionIntent.GenericError -> {
                    sendEffect(SubscriptionEvent.ShowError(ErrorMapper.generic()))
                }

                is SubscriptionIntent.Purchase -> purchaseRequests.emit(intent)
                else -> {}
            }
        }
    }
}
