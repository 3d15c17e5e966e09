/*
 * Turns a set of web cookies into a page status for one post. The cookies are synced into a
 * subscription state, and that state decides whether the post's tiers are fetched or a mapped
 * error is emitted. A failed sync becomes a resource-id error. An active subscription fetches
 * tiers only when paid through Google, and a loading or inactive one fetches tiers but wraps them
 * as an error status. A shared linking flag rejects overlapping calls: it is set when a call
 * starts and cleared half a second after each emitted value.
 */
package subscriptions.purchase.ui

import app.billing2.ErrorState
import app.billing2.PageStatus
import app.billing2.UnlockTiers
import app.billing3.PaymentProvider
import app.billing3.SubscriptionState
import app.core.StringResIds
import app.flow.FlowCombiner
import outcome.Outcome
import outcome.toOutcome
import app.subscription3.CookieSync
import com.ixlator.wla.sharedlibrary.inapppurchases.domain.model.BillingError
import com.ixlator.wla.sharedlibrary.subscriptions.domain.model.error.SubscriptionError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import tiers2.TiersRepositoryImpl

/**
 * Holds the linking flag per instance, so overlapping calls are rejected only within one instance.
 */
internal class SubscriptionLinker(
    private val getUserSubscriptionUseCase: CookieSync,
    private val tiersDataProvider: TiersRepositoryImpl,
) {
    /**
     * Set by each call that passes the guard in link and cleared only inside withErrorHandling,
     * after a value has been emitted.
     */
    private var linking = false

    fun link(
        webCookies: Map<String, String>,
        postId: String,
    ): Flow<Outcome<Any?, Any?>> {
        // While a link is in progress, a second call gets a single NoError outcome and starts no
        // new sync.
        if (linking) return flowOf(ErrorState.NoError.INSTANCE.toOutcome())
        val stateFlow = getUserSubscriptionUseCase.syncCookies(
            webCookies,
        )
        linking = true
        // Each sync state is turned into its own inner flow, and all of that flow's values are
        // emitted before the next state is handled.
        return stateFlow.transform { state ->
            val mainFlow = when (state) {
                is Outcome.Failure -> {
                    // A network error maps to connectionError and an account tied elsewhere maps
                    // to accountAlreadyLinked.
                    val errorState = when (state.value) {
                        is SubscriptionError.NetworkError -> ErrorState.ResIdError(StringResIds.connectionError)
                        SubscriptionError.AlreadyTiedToAnotherAccount -> ErrorState.ResIdError(StringResIds.accountAlreadyLinked)
                    }
                    FlowCombiner.asFlow(Outcome.Failure(errorState))
                }

                is Outcome.Success -> when (val subState = state.value) {
                    // Both states still fetch the post's tiers, but fetchUnmapped wraps a success
                    // as ErrorStatus instead of Loaded; any state not listed here yields
                    // subscriptionExpired.
                    SubscriptionState.Loading.INSTANCE, SubscriptionState.Inactive.INSTANCE -> fetchUnmapped(
                        webCookies,
                        postId
                    )

                    is SubscriptionState.Active -> fetchForSource(
                        webCookies,
                        postId,
                        subState.paymentProvider
                    )

                    else -> FlowCombiner.asFlow(
                        ErrorState.ResIdError(StringResIds.subscriptionExpired).toOutcome()
                    )
                }
            }
            emitAll(mainFlow)
        }.withErrorHandling()
    }

    /**
     * Emits each value, then clears the linking flag after a short delay.
     */
    private fun <T : Any?> Flow<T>.withErrorHandling(): Flow<T> =
        this.transform { s -> emitAll(flow { emit(s); delay(500); linking = false }) }

    /**
     * This function returns the error state mapped to [ErrorState] as [Outcome.Failure].
     */
    private fun mapResults(
        cookies: Map<String, String>,
        postId: String,
        success: (UnlockTiers.PostUnlockingTiers) -> PageStatus,
    ) = tiersDataProvider.getPostTiers(cookies, postId).map { result ->
        when (result) {
            is Outcome.Failure -> Outcome.Failure(mapBillingError(result.value))
            is Outcome.Success -> Outcome.Success(success(result.value))
        }
    }

    /**
     * This function maps the error states from [BillingError] to our [ErrorState].
     */
    private fun mapBillingError(value: BillingError) = when (value) {
        // Only these two errors get their own messages; every other BillingError falls through to
        // billingError.
        BillingError.BillingNotSupported.INSTANCE -> ErrorState.ResIdError(StringResIds.billingNotSupported)
        BillingError.ConnectionError.INSTANCE -> ErrorState.ResIdError(StringResIds.connectionError)
        is BillingError.IncorrectSkuProvided,
        is BillingError.IncorrectSkusProvided,
        is BillingError.Unhandled,
        -> ErrorState.ResIdError(StringResIds.billingError)

        else -> ErrorState.ResIdError(StringResIds.billingError)
    }

    /**
     * Only Google leads to a tier fetch; any other provider, null included, yields
     * unsupportedPaymentProvider without a network call.
     */
    private fun fetchForSource(
        cookies: Map<String, String>,
        postId: String,
        paymentProvider: PaymentProvider?,
    ) = if (paymentProvider == PaymentProvider.Google) {
        mapResults(cookies, postId) { PageStatus.Loaded(it) }
    } else {
        FlowCombiner.asFlow(
            ErrorState.ResIdError(StringResIds.unsupportedPaymentProvider).toOutcome()
        )
    }

    /**
     * Does the same fetch as fetchForSource, and failures are still mapped through
     * mapBillingError.
     */
    private fun fetchUnmapped(cookies: Map<String, String>, postId: String) =
        mapResults(cookies, postId) { PageStatus.ErrorStatus(it) }
}
