package app.session

import kotlinx.coroutines.flow.Flow

/**
 * The source SessionProvider reads: one flow per request, keyed by the site's cookies.
 */
interface SessionRepository {
    fun getSession(cookies: Map<String, String>): Flow<*>
}
