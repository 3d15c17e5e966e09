package app.media.usecase

import app.auth.ExceptionWrapper
import app.media.api.MediaDataApi
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.CancellationException
import media.model.MediaResult

/**
 * Fetches a post's media data. A 403 answer gives Loading (no access), 404 gives Idle (not found)
 * and 401 gives Empty (unauthorized); any other failure gives UnknownError.
 */
class MediaDataUseCase(private val mediaDataApi: MediaDataApi) {

    @Suppress("UNCHECKED_CAST")
    suspend fun execute(postId: String, cookies: Map<*, *>): MediaResult =
        try {
            MediaResult.Success(mediaDataApi.fetchMediaData(postId, cookies as Map<String, String>))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val cause = if (e is ExceptionWrapper) e.cause ?: e else e
            when ((cause as? ResponseException)?.response?.status?.value) {
                403 -> MediaResult.Loading.INSTANCE
                404 -> MediaResult.Idle.INSTANCE
                401 -> MediaResult.Empty.INSTANCE
                else -> MediaResult.UnknownError(cause)
            }
        }

    /** The same lookup, as the account sync calls it. */
    suspend fun fetch(postId: String, cookies: Map<*, *>): MediaResult = execute(postId, cookies)
}
