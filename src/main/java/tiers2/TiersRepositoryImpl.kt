/*
 * Loads tier lists, either for the session or for one feed post, then prices them through the
 * billing product lookup and emits a single outcome. Failures from either stage are turned into
 * BillingError unavailable errors. Tier errors other than network errors, and billing errors other
 * than connection errors, are logged to Firebase before conversion.
 */
package tiers2

import analytics.events.FirebaseLogger
import app.billing.GetProductDetailsUseCase
import app.session2.GetFeedPostTiersUseCase
import app.session2.SessionProvider
import com.ixlator.wla.sharedlibrary.inapppurchases.domain.model.BillingError
import com.ixlator.wla.sharedlibrary.tiers.domain.model.error.TiersError
import feed.FeedPostTiers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import outcome.Outcome
import outcome.Outcome.Failure
import outcome.Outcome.Success
import outcome.combine
import outcome.map
import outcome.mapFailure
import outcome.success
import app.billing2.UnlockTiers.AllTiers
import app.billing2.UnlockTiers.PostUnlockingTiers
import app.billing2.TierModel as TierItem
import app.tiers.Tier
import tiers.TierListMapper
import tiers.unavailableError

class TiersRepositoryImpl(
    private val getProductDetailsUseCase: GetProductDetailsUseCase,
    private val getFeedPostTiersUseCase: GetFeedPostTiersUseCase,
    private val getTiersUseCase: SessionProvider,
    private val mapper: TierListMapper,
) : TiersRepository {

    override fun getTiers(cookies: Map<String, String>): Flow<Outcome<AllTiers, BillingError>> =
        flow {
            // Only the first emission of loadSession is used, cast to a tier list outcome, so this
            // flow emits exactly once.
            when (val result = getTiersUseCase.loadSession(cookies).first() as Outcome<List<Tier>, TiersError>) {
                is Success -> fetchPrices(result.value)
                is Failure -> result
            }
                .map { AllTiers(it) }
                .mapFailure {
                    // Network failures skip logging but are still mapped to an unavailable error.
                    if (it !is TiersError.Network) FirebaseLogger.logError(it)
                    it.unavailableError()
                }.also { result -> emit(result) }
        }

    fun getPostTiers(
        cookies: Map<String, String>,
        postId: String
    ): Flow<Outcome<PostUnlockingTiers, BillingError>> = flow {
        when (val result = getFeedPostTiersUseCase.getFeedPostTiers(postId, cookies).first()) {
            is Success -> loadPostTiers(result.value)
            is Failure -> result
        }.mapFailure {
            if (it !is TiersError.Network) FirebaseLogger.logError(it)
            // The post id is passed along so the resulting error refers to this post.
            it.unavailableError(postId)
        }.also { result -> emit(result) }
    }

    /**
     * Any billing failure collapses into ErrorUpdatingPrices, so callers never see the underlying
     * billing error.
     */
    private suspend fun fetchPrices(productIds: List<Tier>): Outcome<List<TierItem>, TiersError> {
        return getProductDetailsUseCase.getProductDetails(productIds)
            .first()
            .map { mapper.mapTiers(productIds, it) }
            .mapFailure {
                // Connection problems are expected and not reported
                if (it !is BillingError.ConnectionError) FirebaseLogger.logError(it)
                TiersError.ErrorUpdatingPrices
            }
    }

    private suspend fun loadPostTiers(
        feedPostTiers: FeedPostTiers
    ): Outcome<PostUnlockingTiers, TiersError> {
        val mainCall = fetchPrices(feedPostTiers.productIds)

        // A post with no post-specific products skips the second lookup and uses an empty list in
        // its place.
        val extraCall = if (feedPostTiers.postProductIds.isNotEmpty()) {
            fetchPrices(feedPostTiers.postProductIds)
        } else {
            success(emptyList())
        }

        // The pair is unpacked in order: the main tiers come first and the post-specific tiers
        // second.
        return combine(mainCall, extraCall).map {
            PostUnlockingTiers(
                it.first,
                it.second
            )
        }
    }

}
