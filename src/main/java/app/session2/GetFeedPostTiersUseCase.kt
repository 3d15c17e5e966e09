/*
 * Loads the tiers for one feed post: a cold flow sends one GET with the caller's cookies, decodes
 * the body into ApiFeedPostTiers, converts both lists through ApiPostTier.toTier and emits a
 * single Outcome. Any thrown error becomes a TiersError.Network failure, so each collection yields
 * one success or one failure. The companion exposes a Koin-resolved instance for callers that are
 * not injected.
 */
package app.session2

import app.auth.ApiClient
import app.tiers.Tier
import app.tiers.Variant
import app.tiers.VariantProduct
import com.ixlator.wla.sharedlibrary.core.domain.model.DomainNetworkError
import com.ixlator.wla.sharedlibrary.tiers.domain.model.error.TiersError
import feed.FeedPostTiers
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import outcome.Outcome
import outcome.failure
import outcome.success

/**
 * The tiers around one feed post, from the site: those that unlock it and the others.
 */
class GetFeedPostTiersUseCase(private val apiClient: ApiClient) {
    fun getFeedPostTiers(postId: String, cookies: Map<String, String>): Flow<Outcome<FeedPostTiers, TiersError>> = flow {
        emit(
            try {
                val response: ApiFeedPostTiers = apiClient.client.get("/supporters/api/v1/posts/$postId/tiers") {
                    header(HttpHeaders.Cookie, cookies.entries.joinToString("; ") { "${it.key}=${it.value}" })
                }.body()
                success(FeedPostTiers(response.unlockTiers.map { it.toTier() }, response.otherTiers.map { it.toTier() }))
            } catch (throwable: Throwable) {
                failure(TiersError.Network(DomainNetworkError.Unhandled(throwable)))
            }
        )
    }

    /**
     * inject() is lazy: the instance is resolved on first read, so the Koin definition must be
     * registered by then.
     */
    companion object : KoinComponent {
        val instance: GetFeedPostTiersUseCase by inject()
    }
}

@Serializable
private class ApiFeedPostTiers(val unlockTiers: List<ApiPostTier>, val otherTiers: List<ApiPostTier>)

@Serializable
internal class ApiPostTier(val id: String, val name: String, val perks: List<String>, val variants: List<ApiPostVariant>) {
    /**
     * Every variant becomes Variant.Available, with its sku wrapped as the product details; perks
     * pass through unchanged and list order is kept.
     */
    fun toTier() = Tier(id, name, variants.map { Variant.Available(it.id, it.friendlyId, VariantProduct(VariantProduct.Details(it.sku))) }, perks)
}

@Serializable
internal class ApiPostVariant(val id: String, val friendlyId: String, val sku: String)
