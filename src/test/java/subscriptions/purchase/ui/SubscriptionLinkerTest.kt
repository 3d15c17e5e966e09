package subscriptions.purchase.ui

import app.auth.ApiClient
import app.billing.BillingManager
import app.billing.GetProductDetailsUseCase
import app.billing2.ErrorState
import app.billing3.PaymentProvider
import app.billing3.SubscriptionPurchase
import app.billing3.SubscriptionState
import app.billing3.Tier
import app.core.StringResIds
import app.session.SessionRepository
import app.session2.GetFeedPostTiersUseCase
import app.session2.SessionProvider
import app.subscription3.CookieSync
import app.ui.TextProvider
import billingclient.BillingClientFactory
import com.ixlator.wla.sharedlibrary.subscriptions.domain.model.error.SubscriptionError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import outcome.Outcome
import outcome.failure
import outcome.success
import setup.SharedLibraryInitializer
import shared.SharedLibraryLogger
import shared.WhiteLabelAppConfig
import subscription.contract.SubscriptionRepositoryContract
import tiers.TierListMapper
import tiers2.TiersRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class SubscriptionLinkerTest {
    /** Links against a site whose subscription answer is [answer]; returns what link emits. */
    private fun link(answer: Outcome<SubscriptionState, SubscriptionError>): List<Outcome<Any?, Any?>> {
        val site = object : SubscriptionRepositoryContract {
            override fun fetchSubscription(cookies: Map<String, String>) = flowOf(answer)
            override fun submitPurchase(cookies: Map<String, String>, subscriptionPurchase: SubscriptionPurchase) =
                emptyFlow<Outcome<Unit, SubscriptionError>>()
        }
        val tiers = TiersRepositoryImpl(
            GetProductDetailsUseCase(BillingManager(BillingClientFactory(RuntimeEnvironment.getApplication()))),
            GetFeedPostTiersUseCase(ApiClient.getInstance()),
            SessionProvider(object : SessionRepository {
                override fun getSession(cookies: Map<String, String>): Flow<*> = emptyFlow<Any>()
            }),
            TierListMapper(object : TextProvider {
                override fun getString(id: Int) = ""
            }),
        )
        return runBlocking { SubscriptionLinker(CookieSync(site), tiers).link(mapOf("session" to "s"), "7").toList() }
    }

    private fun error(id: Int) = listOf(Outcome.Failure(ErrorState.ResIdError(id)))

    @Test
    fun expiredForeignAndAlreadyTiedSubscriptionsEndInTheirErrors() {
        SharedLibraryInitializer.initialize(WhiteLabelAppConfig(), SharedLibraryLogger())

        assertEquals(error(StringResIds.subscriptionExpired), link(success(SubscriptionState.Expired.INSTANCE)))
        assertEquals(
            error(StringResIds.unsupportedPaymentProvider),
            link(success(SubscriptionState.Active(PaymentProvider.Stripe, Tier("gold", "gold_month")))),
        )
        assertEquals(error(StringResIds.accountAlreadyLinked), link(failure(SubscriptionError.AlreadyTiedToAnotherAccount)))
    }
}
