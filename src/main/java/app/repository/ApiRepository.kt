/*
 * Fetches one post's media entry over the shared Ktor client and decodes the text body with a Json
 * that skips unknown fields. Nothing is caught, so request and decoding errors reach the
 * suspending caller.
 */
package app.repository

import app.auth.ApiClient
import app.media.api.MediaDataApi
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import kotlinx.serialization.json.Json
import media.model.MediaData

/**
 * The site's media data endpoint: one post's media, asked for with the session cookies.
 */
class ApiRepository(private val apiClient: ApiClient) : MediaDataApi {
    override suspend fun fetchMediaData(postId: String, cookies: Map<String, String>): MediaData {
        val body = apiClient.client.get("/supporters/api/v1/media_catalog/posts/$postId") {
            // The cookies become one header such as "a=1; b=2", in the map's iteration order.
            header(HttpHeaders.Cookie, cookies.entries.joinToString("; ") { "${it.key}=${it.value}" })
        }.bodyAsText()
        @Suppress("UNCHECKED_CAST")
        return json.decodeFromString(MediaData.Serializer.INSTANCE as kotlinx.serialization.KSerializer<MediaData>, body)
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
