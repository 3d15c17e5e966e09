package app.media.api

import media.model.MediaData

/** The site's media data for one post, requested with the session cookies. */
interface MediaDataApi {
    suspend fun fetchMediaData(postId: String, cookies: Map<String, String>): MediaData
}
