package app.ui

import app.core.AppConfig

/**
 * Builds the site URL of a video post from its id, the last segment of the post's path.
 */
object UrlResolver {
    fun resolve(videoId: String): String = "https://" + AppConfig.INSTANCE.domain + "/supporters/videos/" + videoId
}
