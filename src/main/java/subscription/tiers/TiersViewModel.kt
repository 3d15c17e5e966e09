/*
 * Builds the tier-selection screen state from two inputs: the parameters sent with an Initiated
 * intent, and the tier the user last selected. The parameters drive a lookup of the user's active
 * plan and of the tiers to show, which come either from the unlock mode or from the repository. A
 * selected tier decides whether a variant list appears or the choice is already final. Both
 * streams are combined in init into one SelectTierState, while one-off outcomes such as a chosen
 * variant, a dismissal or a billing error go out as effects.
 */
package subscription.tiers

import analytics.events.FirebaseLogger
import androidx.lifecycle.viewModelScope
import app.billing2.SelectTierMode
import app.billing2.SelectTierParameters
import app.billing2.UnlockTiers
import app.billing3.SubscriptionState
import app.flow.FlowCombiner
import app.subscription3.CookieSync
import app.util.filterByName
import app.util.isSingleton
import com.ixlator.wla.sharedlibrary.inapppurchases.domain.model.BillingError
import outcome.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import mvi.BaseViewModel
import tiers2.TiersRepository
import subscription.tiers.SelectIntent as SubscriptionIntent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TiersViewModel @Inject constructor(
    private val getUserSubscriptionUseCase: CookieSync,
    private val tiersRepository: TiersRepository,
) : BaseViewModel<SelectTierState, TierChoiceState>(initialState = SelectTierState.Factory.default) {

    /**
     * Stays null until the first Initiated intent, so no tier lookup runs before the screen
     * supplies its parameters.
     */
    private val stateFlow = MutableStateFlow<SelectTierParameters?>(null)
    /**
     * A null value means no tier is selected and brings the screen back to the tier list. With no
     * replay, a value emitted while nothing collects is dropped.
     */
    private val intentFlow = MutableSharedFlow<SubscriptionIntent.TierSelected?>()

    // A tier that needs no variant choice is picked right away.
    private val userPlanFlow = intentFlow.onEach { state ->
        if (state != null && (state.isSkipVariantSelection || isSingleton(state.tier.variants))) {
            // The selection still flows on to the combined state, where createViewState also turns
            // it into TiersList.
            sendEffect(TierChoiceState.VariantChosen(state.tier, state.variant))
        }
    }

    /**
     * New parameters cancel a lookup still in progress, so only the latest configuration produces
     * tiers.
     */
    private val currentTiersFlow: Flow<TiersData?> = stateFlow.filterNotNull()
        .transformLatest { configuration: SelectTierParameters ->
            val subscription = (getUserSubscriptionUseCase.syncCookies(configuration.webCookies).first() as? Outcome.Success)?.value
            // A failed sync or a subscription that is not Active leaves the plan id null.
            val currentPlanId = (subscription as? SubscriptionState.Active)?.tier?.planId
            when (val mode = configuration.mode) {
                is SelectTierMode.UnlockContent -> {
                    emit(TiersData(mode.tiers, currentPlanId))
                }

                SelectTierMode.NoUnlock.INSTANCE -> {
                    when (val result = tiersRepository.getTiers(configuration.webCookies).first()) {
                        is Outcome.Failure -> {
                            // No TiersData is emitted for this configuration, and the error
                            // reaches the screen only as an effect.
                            handleBillingError(result.error)
                        }

                        is Outcome.Success -> {
                            // The result is expected to be AllTiers here, and its list is narrowed
                            // by filterByName using the current plan id.
                            val tiers = result.value as UnlockTiers.AllTiers
                            emit(
                                TiersData(
                                    UnlockTiers.AllTiers(filterByName(tiers.tiers, currentPlanId)),
                                    currentPlanId
                                )
                            )
                        }
                    }
                }
            }
        }

    init {
        with(FlowCombiner) {
            combine(currentTiersFlow, userPlanFlow) { tiersData, intentState ->
                val viewState = createViewState(tiersData?.isPaid ?: false, intentState)
                SelectTierState(
                    viewState,
                    tiersData?.tiers ?: UnlockTiers.AllTiers(emptyList()),
                    tiersData?.currentPlanId,
                    tiersData == null
                )
            }.collectInto(viewModelScope) { setState(it) }
        }
    }

    fun onIntent(intent: SubscriptionIntent) {
        viewModelScope.launch {
            when (intent) {
                is SubscriptionIntent.Initiated -> {
                    onInitiated(intent)
                }

                is SubscriptionIntent.TierSelected -> {
                    intentFlow.emit(intent)
                }

                is SubscriptionIntent.JoinClicked -> {
                    // Goes around intentFlow, so the visible list stays as it is.
                    sendEffect(TierChoiceState.VariantChosen(intent.tier, intent.variant))
                }

                SubscriptionIntent.Cancelled.INSTANCE -> {
                    refreshIfNeeded()
                }
            }
        }
    }

    private fun createViewState(
        userPlan: Boolean,
        intentState: SubscriptionIntent.TierSelected?,
    ): SelectTierState.SelectState {
        // Example: a tier with three variants and isSkipVariantSelection false yields
        // TierVariantsList. The same tier with one variant yields TiersList, because userPlanFlow
        // has already sent its choice as an effect.
        return if (intentState == null ||
            isSingleton(intentState.tier.variants) ||
            intentState.isSkipVariantSelection
        ) {
            SelectTierState.SelectState.TiersList(userPlan)
        } else {
            SelectTierState.SelectState.TierVariantsList(intentState.tier, intentState.variant)
        }
    }

    private fun onInitiated(intent: SubscriptionIntent.Initiated) {
        viewModelScope.launch {
            stateFlow.emit(intent.parameters)
        }
    }

    // From the tier list the screen is dismissed; from the variant list it goes back to the tiers.
    private suspend fun refreshIfNeeded() {
        val currentState = getState().value
        when (currentState.selectState) {
            is SelectTierState.SelectState.TiersList -> {
                sendEffect(TierChoiceState.Dismissed.INSTANCE)
            }

            is SelectTierState.SelectState.TierVariantsList -> {
                // Null makes the next combined state a TiersList again.
                intentFlow.emit(null)
            }
        }
    }

    private fun handleBillingError(e: BillingError) {
        FirebaseLogger.logError(e)
        // The error is always logged first. Billing not supported closes the screen, a connection
        // error maps to Opened, and every other error asks for a retry.
        val event = when (e) {
            BillingError.BillingNotSupported.INSTANCE -> {
                TierChoiceState.Closed.INSTANCE
            }

            BillingError.ConnectionError.INSTANCE -> {
                TierChoiceState.Opened.INSTANCE
            }

            is BillingError.Unhandled,
            is BillingError.IncorrectSkuProvided,
            is BillingError.IncorrectSkusProvided,
                -> {
                TierChoiceState.Retried.INSTANCE
            }

            else -> TierChoiceState.Retried.INSTANCE
        }
        sendEffect(event)
    }

    /**
     * isPaid is true only for PostUnlockingTiers and feeds the flag passed to TiersList.
     */
    private data class TiersData(
        val tiers: UnlockTiers,
        val currentPlanId: String?,
    ) {
        val isPaid = tiers is UnlockTiers.PostUnlockingTiers
    }
}
