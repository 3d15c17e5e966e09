/*
 * Runs a restore screen through two separate paths that both write its state. Purchase intents
 * feed a transformLatest pipeline that calls the restore use case with the sku, maps the Outcome
 * to subscription events and emits a running flag. That flag is combined with product-load
 * emissions into a new RestoreState. Restore intents instead sync the active purchase using their
 * cookies, toggling isLoading on the current state.
 */
package ui.restore

import analytics.events.FirebaseLogger
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.RestoreSubscriptionUseCase
import app.flow.FlowCombiner
import outcome.Outcome
import app.ui.ErrorMapper
import app.webview.SessionStore
import com.ixlator.wla.sharedlibrary.inapppurchases.domain.model.RestoreError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import mvi.BaseViewModel
import app.subscription3.PurchaseSyncer
import app.subscription3.SyncStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import restore.RestoreEffect
import restore.RestoreIntent

@HiltViewModel
class RestoreViewModel @Inject constructor(
    private val restoreSubscriptionUseCase: RestoreSubscriptionUseCase,
    purchaseSubscriptionUseCase: BillingManager,
    isLoggedInUrlTracker: SessionStore,
    private val purchaseSyncer: PurchaseSyncer,
) : BaseViewModel<RestoreState, SubscriptionEvent>(RestoreState.initial()) {

    /**
     * Has no replay or buffer, so an emission made while nothing collects is dropped. The combiner
     * ignores the product map, and each emission only rebuilds the state.
     */
    private val restoreRequests = MutableSharedFlow<Map<ProductKey, ProductInfo>>()

    private val purchaseRequests = MutableSharedFlow<SubscriptionIntent.Purchase>()

    // Emits true while a restore is running and false once its result has been handled.
    private val state2 =
        purchaseRequests.transformLatest { request ->
            emit(true)
            // transformLatest cancels this block when a newer Purchase arrives, so a superseded
            // request emits neither its effect nor false.
            handleRestoreResult(restoreSubscriptionUseCase(request.sku).first())
            emit(false)
        }

    init {
        purchaseSubscriptionUseCase.initialize()

        // combine waits until both flows have emitted once, so the state stays initial until a
        // purchase starts and products load. loggedIn is read at each rebuild, not observed.
        FlowCombiner.collectInto(
            FlowCombiner.combine(
                state2,
                restoreRequests,
            ) { enabled, _ ->
                RestoreState(enabled == true, isLoggedInUrlTracker.loggedIn.value == true)
            },
            viewModelScope,
        ) { setState(it) }
    }

    private fun handleRestoreResult(result: Outcome<Unit, RestoreError>) {
        when (result) {
            is Outcome.Success -> sendEffect(SubscriptionEvent.RestoreSuccess)

            is Outcome.Failure -> {
                // The two known errors get dedicated events, and any other error becomes
                // RestoreFailed. Every failure is logged after its effect is sent.
                sendEffect(
                    when (result.value) {
                        RestoreError.NoSubscriptionToRestore.INSTANCE -> SubscriptionEvent.NoSubscriptionToRestore
                        RestoreError.SubscriptionAlreadyTiedToAnotherAccount.INSTANCE -> SubscriptionEvent.AlreadyTiedToAnotherAccount
                        else -> SubscriptionEvent.RestoreFailed
                    },
                )
                FirebaseLogger.logError(result.value)
            }
        }
    }

    /**
     * Each intent gets its own viewModelScope coroutine, so suspending emits do not block the
     * caller. Unlisted intents hit the empty else.
     */
    fun dispatch(intent: SubscriptionIntent) {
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
                is RestoreIntent.Restore -> restore(intent.cookiesData)
                // Repeats the last Restore's cookies, and does nothing if Restore was never
                // called.
                RestoreIntent.Retry -> lastCookies?.let { restore(it) }
                is RestoreIntent.Cancel -> restoreJob?.cancel()
                RestoreIntent.Close -> sendEffect(RestoreEffect.Dismiss)
                else -> {}
            }
        }
    }

    private var lastCookies: Map<String, String>? = null
    /**
     * Holds the one running sync, which Cancel or a new restore cancels.
     */
    private var restoreJob: Job? = null

    /**
     * Syncs Play's active purchase with the site; the state shows loading until the result is
     * reported. Cancel stops the running sync.
     */
    private fun restore(cookies: Map<String, String>) {
        lastCookies = cookies
        restoreJob?.cancel()
        restoreJob = viewModelScope.launch {
            setState(getState().value.copy(isLoading = true))
            try {
                // getOrNull turns any sync failure into null, shown as ShowFailure. For example,
                // AlreadySynced still shows success.
                sendEffect(
                    when (purchaseSyncer.syncSubscription(cookies).getOrNull()) {
                        SyncStatus.SyncedSuccessfully, SyncStatus.AlreadySynced -> RestoreEffect.ShowSuccess
                        SyncStatus.NoActiveGooglePlaySubscription, SyncStatus.DifferentPaymentProvider -> RestoreEffect.ShowNoPurchases
                        null -> RestoreEffect.ShowFailure
                    },
                )
            } finally {
                // Runs on success, failure and cancellation alike, so an interrupted sync still
                // clears loading.
                setState(getState().value.copy(isLoading = false))
            }
        }
    }
}
