/*
 * Wraps a Play Billing client for subscriptions: it connects on demand, looks up subscription SKU
 * details and the active purchase, and launches purchase or upgrade screens. Each public query
 * returns a cold flow that connects, runs one query and passes a single Outcome to OutcomeEmitter.
 * Purchase results arrive later through the listener given in initialize and are pushed into
 * eventFlow. initialize must run before any other call, because every other path reads the
 * lateinit client. The upgradeInProgress flag, set by launchPurchase or upgradeFlow, decides
 * whether that listener reports the purchase or a NoPurchase event.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesResponseListener
import billing2.BillingSkuDetailsKt.querySkuDetails
import billing2.SkuDetailsResult
import billingclient.BillingClientFactory
import billing.PurchaseSubscriptionUseCase
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.ixlator.wla.sharedlibrary.inapppurchases.domain.model.BillingError
import com.ixlator.wla.sharedlibrary.inapppurchases.domain.model.PurchaseError
import dispatchers.IoDispatchers
import events.PurchaseEvent
import flows.OutcomeEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import logging.Logger
import outcome.Outcome
import outcome.failure
import outcome.success
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class BillingManager(
    private val billingClient: BillingClientFactory
) : PurchaseSubscriptionUseCase {

    /**
     * Only built to carry a message to Logger.logException in logSkuMismatch; nothing here throws
     * it.
     */
    @Suppress("TooGenericExceptionClass")
    private class SkuMismatchException(message: String) : Throwable(message)

    /**
     * Written by the two launch methods and read later in handlePurchasesResult, so the value at
     * callback time counts, not the value at launch.
     */
    private var upgradeInProgress = false
    private lateinit var libraryBillingClient: BillingClient

    /**
     * No replay and one extra slot with DROP_OLDEST, so tryEmit never fails: with no collector the
     * event is lost, and with a slow collector a newer event pushes out the buffered one.
     */
    val eventFlow = MutableSharedFlow<Outcome<PurchaseEvent, PurchaseError>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    fun initialize() {
        // Makes repeat calls no-ops, so the first client and its listener stay in use.
        if (::libraryBillingClient.isInitialized) return
        // Every purchase result from the library, including those started by upgradeFlow, goes
        // through this one callback.
        libraryBillingClient = billingClient.create { billingResult, purchases ->
            handlePurchasesResult(billingResult, purchases)
        }
    }

    fun launchPurchase(activity: Activity, skuDetails: SkuDetails) {
        // Reset so a plain purchase is reported as Purchased even after an earlier upgrade set the
        // flag.
        upgradeInProgress = false
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()

        launchFlow(activity, billingFlowParams)
    }

    fun upgradeFlow(
        activity: Activity,
        newSkuDetails: SkuDetails,
    ): Flow<Outcome<Unit, BillingError>> {
        // Set as soon as upgradeFlow is called, before the returned flow is collected or anything
        // launches.
        upgradeInProgress = true
        return flow {
            // Each step runs only if the previous one succeeded; the first Failure is carried
            // unchanged to the emitted result.
            val connection = ensureConnected()
            val activePurchase = when (connection) {
                is Outcome.Success -> queryActiveSubscriptions()
                is Outcome.Failure -> connection
            }
            val upgrade = when (activePurchase) {
                is Outcome.Success -> prepareUpgrade(activePurchase.value)
                is Outcome.Failure -> activePurchase
            }
            val result = when (upgrade) {
                is Outcome.Success -> {
                    // The active purchase supplies the old token; its SKU details supply the price
                    // for comparePrices.
                    val purchase = upgrade.value.first
                    val activeSkuDetails = upgrade.value.second
                    val subscribeParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(purchase.purchaseToken)
                        .setSubscriptionReplacementMode(comparePrices(activeSkuDetails, newSkuDetails))
                        .build()

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setSubscriptionUpdateParams(subscribeParams)
                        .setSkuDetails(newSkuDetails)
                        .build()

                    launchFlow(activity, billingFlowParams)
                    // Success only means the billing screen was requested; a non-OK launch is
                    // reported through eventFlow instead.
                    Outcome.Success(Unit)
                }
                is Outcome.Failure -> upgrade
            }
            OutcomeEmitter.emit(result, this)
        }.flowOn(Dispatchers.IO)
    }

    // Proration mode 5 when the new sku costs at least as much as the active one, 4 otherwise.
    private fun comparePrices(activeSubscriptionSkuDetails: SkuDetails, newSkuDetails: SkuDetails) =
        if (newSkuDetails.priceAmountMicros >= activeSubscriptionSkuDetails.priceAmountMicros) {
            // For example, active 4990000 micros and new 9990000 gives 5, equal prices also give
            // 5, and the reverse gives 4.
            5
        } else {
            4
        }

    private suspend fun prepareUpgrade(purchase: Purchase): Outcome<Pair<Purchase, SkuDetails>, BillingError> {
        // Connects again even though upgradeFlow already did; when the client is ready this
        // returns at once.
        val connection = ensureConnected()
        val skuDetails = when (connection) {
            is Outcome.Success -> findSkuDetails(purchase.skus.first())
            is Outcome.Failure -> connection
        }
        return when (skuDetails) {
            is Outcome.Success -> Outcome.Success(purchase to skuDetails.value)
            is Outcome.Failure -> skuDetails
        }
    }

    private suspend fun ensureConnected(): Outcome<Unit, BillingError> {
        // When not ready, suspends until the setup callback resumes with success for code 0 or a
        // mapped BillingError.
        return if (!libraryBillingClient.isReady) {
            suspendCoroutine { continuation ->
                libraryBillingClient.startConnection(
                    object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            if (billingResult.responseCode == 0) {
                                continuation.resume(success(Unit))
                            } else {
                                continuation.resume(failure(billingResult.toBillingError()))
                            }
                        }


                        override fun onBillingServiceDisconnected() {
                            // disconnected
                        }
                    }
                )
            }
        } else {
            success(Unit)
        }
    }

    /**
     * Connects and then reports the first active subscription purchase, or a failure when none
     * exists.
     */
    fun activeSubscriptions(): Flow<Outcome<Purchase, BillingError>> =
        flow {
            val connection = ensureConnected()
            val result = when (connection) {
                is Outcome.Success -> queryActiveSubscriptions()
                is Outcome.Failure -> connection
            }
            OutcomeEmitter.emit(result, this)

        }.flowOn(IoDispatchers.dispatcher())

    private suspend fun queryActiveSubscriptions(): Outcome<Purchase, BillingError> =
        suspendCoroutine {
            // Queries the "subs" type only, so one-time products are never returned.
            libraryBillingClient.queryPurchasesAsync(
                "subs",
                object : PurchasesResponseListener {
                    override fun onQueryPurchasesResponse(
                        billingResult: BillingResult,
                        purchases: MutableList<Purchase>
                    ) {
                        it.resume(
                            if (billingResult.responseCode == 0) {
                                // An OK response with an empty list becomes Unhandled(-1, ...),
                                // because an upgrade needs an existing purchase to replace.
                                purchases.firstOrNull()?.let { purchase -> success(purchase) }
                                    ?: failure(BillingError.Unhandled(-1, "no purchases to upgrade"))
                            } else {
                                failure(billingResult.toBillingError())
                            }
                        )
                    }
                }
            )
        }

    fun skuDetailsFlow(sku: String): Flow<Outcome<SkuDetails, BillingError>> =
        flow {
            val connection = ensureConnected()
            val result = when (connection) {
                is Outcome.Success -> findSkuDetails(sku)
                is Outcome.Failure -> connection
            }
            OutcomeEmitter.emit(result, this)

        }.flowOn(IoDispatchers.dispatcher())

    private suspend fun findSkuDetails(sku: String): Outcome<SkuDetails, BillingError> {
        // Queries a single SKU and takes the entry whose sku equals the request.
        val skuDetails = when (val result = querySkuDetails(listOf(sku))) {
            is Outcome.Success -> success(result.value.first { it.sku == sku })
            is Outcome.Failure -> result
        }
        return when (skuDetails) {
            is Outcome.Success -> Outcome.Success(skuDetails.value)
            is Outcome.Failure -> Outcome.Failure(
                when (val error = skuDetails.error) {
                    is BillingError.IncorrectSkusProvided -> BillingError.IncorrectSkuProvided(sku)
                    else -> error
                }
            )
        }
    }

    fun skusFlow(skus: List<String>): Flow<Outcome<List<SkuDetails>, BillingError>> =
        flow {
            val connection = ensureConnected()
            val result = when (connection) {
                is Outcome.Success -> querySkuDetails(skus)
                is Outcome.Failure -> connection
            }
            OutcomeEmitter.emit(result, this)
        }.flowOn(IoDispatchers.dispatcher())

    private suspend fun querySkuDetails(skus: List<String>): Outcome<List<SkuDetails>, BillingError> {
        val paramsBuilder = SkuDetailsParams.newBuilder()
        // Only subscription SKUs are requested, matching the "subs" type used for purchases.
        paramsBuilder.setSkusList(skus).setType("subs")

        val skuDetailsResult = withContext(Dispatchers.IO) {
            // Bridges the client's SKU query into this coroutine and yields its SkuDetailsResult,
            // moved onto IO by withContext.
            suspendCoroutineUninterceptedOrReturn<SkuDetailsResult> { querySkuDetails(libraryBillingClient, paramsBuilder.build(), it) }
        }

        val billingResult = skuDetailsResult.billingResult
        return if (billingResult.responseCode == 0) {
            // A null list on an OK response is treated as a bad SKU request, not as an empty
            // success.
            val skuDetailsList = skuDetailsResult.skuDetailsList as List<SkuDetails>?

            if (skuDetailsList != null) {
                val skuDetails = skuDetailsList.map { skuDetails -> skuDetails.sku }

                // If every requested SKU came back, the list is returned whole, including any
                // extra entries.
                if (skuDetails.containsAll(skus)) {
                    success(skuDetailsList)
                } else {
                    // Partial match: requesting ["a","b"] and getting only a logs the mismatch and
                    // returns success([a]), so callers must cope with fewer entries than
                    // requested.
                    logSkuMismatch(skus, skuDetailsList)
                    success(
                        skuDetailsList.filter {
                            skus.contains(it.sku)
                        }
                    )
                }
            } else {
                failure(BillingError.IncorrectSkusProvided(skus))
            }
        } else {
            failure(billingResult.toBillingError())
        }
    }

    private fun logSkuMismatch(
        expectedSkus: List<String>?,
        skuDetailsList: List<SkuDetails>
    ) {
        val errorMessage =
            "Expected SKUs: ${expectedSkus}, but got: ${skuDetailsList.map { skuDetails -> skuDetails.sku }}"
        // The exception is only logged, not thrown, so the query still succeeds.
        Logger.logException(SkuMismatchException(errorMessage))
    }

    private fun handlePurchasesResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == 0) {
            // During an upgrade the purchase list is not inspected, and an OK result always yields
            // NoPurchase.
            if (!upgradeInProgress) {
                purchases?.let {
                    // Exactly one purchase is expected; a list of two yields
                    // PurchaseListHasIncorrectSize(2).
                    if (purchases.size == 1) {
                        emitPurchase(purchases.first())
                    } else {
                        eventFlow.tryEmit(failure(PurchaseError.PurchaseListHasIncorrectSize(it.size)))
                    }
                } ?: eventFlow.tryEmit(failure(PurchaseError.PurchaseListIsNullDespiteStatusOK.INSTANCE))
            } else {
                emitNoPurchase()
            }
        } else {
            // Non-OK results become PurchaseErrors whether or not an upgrade is in progress.
            eventFlow.tryEmit(failure(billingResult.toPurchaseError()))
        }
    }

    private fun launchFlow(
        activity: Activity,
        billingFlowParams: BillingFlowParams,
    ) {
        val billingResult = libraryBillingClient.launchBillingFlow(activity, billingFlowParams)

        // launchBillingFlow reports only whether the screen could start; the final result arrives
        // later in handlePurchasesResult.
        if (billingResult.responseCode != 0) {
            eventFlow.tryEmit(failure(billingResult.toPurchaseError()))
        }
    }

    private fun BillingResult.toBillingError(): BillingError {
        return when (responseCode) {
            // Callers must check for code 0 first; passing an OK result throws.
            0 -> throw IllegalArgumentException("OK billing result should be handled by the calling method")
            // Code 2 maps to ConnectionError and -2 to BillingNotSupported; every other code keeps
            // its number and debug message in Unhandled.
            2 -> BillingError.ConnectionError.INSTANCE
            -2 -> BillingError.BillingNotSupported.INSTANCE
            else -> BillingError.Unhandled(
                responseCode,
                debugMessage
            )
        }
    }

    private fun BillingResult.toPurchaseError(): PurchaseError {
        return when (responseCode) {
            // Same precondition as toBillingError: callers handle code 0 before calling this.
            0 -> throw IllegalArgumentException("OK billing result should be handled by the calling method")
            // Codes 1, 2 and 7 get their own errors; any other code falls through to Unhandled.
            1 -> PurchaseError.UserCancelled.INSTANCE
            2 -> PurchaseError.ConnectionError.INSTANCE
            7 -> PurchaseError.AlreadySubscribed.INSTANCE
            else -> PurchaseError.Unhandled(
                responseCode,
                debugMessage
            )
        }
    }

    private fun emitPurchase(purchase: Purchase) {
        eventFlow.tryEmit(success(PurchaseEvent.Purchased(purchase)))
    }

    private fun emitNoPurchase() {
        eventFlow.tryEmit(success(PurchaseEvent.NoPurchase))
    }
}
