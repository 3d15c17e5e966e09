/*
 * A cold flow that, on each collection, fetches the site's tier list with the cookies joined into
 * one Cookie header, maps each ApiPostTier to a Tier and emits a single success. Any Throwable
 * from the request or from reading the body becomes one TiersError.Network failure instead, so
 * each collection emits exactly one Outcome.
 */
package app.session

import app.auth.ApiClient
import app.session2.ApiPostTier
import com.ixlator.wla.sharedlibrary.core.domain.model.DomainNetworkError
import com.ixlator.wla.sharedlibrary.tiers.domain.model.error.TiersError
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.flow.flow
import outcome.failure
import outcome.success

/** The site's tiers for the session the cookies name, as GetFeedPostTiersUseCase reads a post's. */
class SiteTiersRepository(private val apiClient: ApiClient) : SessionRepository {
    override fun getSession(cookies: Map<String, String>) = flow {
        emit(
            try {
                val tiers: List<ApiPostTier> = apiClient.client.get("/supporters/api/v1/tiers") {
                    header(HttpHeaders.Cookie, cookies.entries.joinToString("; ") { "${it.key}=${it.value}" })
                }.body()
                success(tiers.map { it.toTier() })
            } catch (throwable: Throwable) {
                failure(TiersError.Network(DomainNetworkError.Unhandled(throwable)))
            }
        )
    }
}
