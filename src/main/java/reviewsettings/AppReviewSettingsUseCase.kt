/*
 * Fetches and parses the review settings and gives null on any ordinary failure.
 */
package reviewsettings

import app.auth.ApiClient
import app.review2.AppReviewSettings
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json

/**
 * Reads the creator's review settings from the site. Null when they cannot be read.
 */
class AppReviewSettingsUseCase @Inject constructor() {
    suspend operator fun invoke(): AppReviewSettings? = try {
        val body = ApiClient.getInstance().client.get("/supporters/api/v1/app_review_settings").bodyAsText()
        // Unknown server fields are skipped instead of failing the parse.
        Json { ignoreUnknownKeys = true }.decodeFromString(AppReviewSettings.Companion.serializer(), body) as AppReviewSettings
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled caller stops instead of receiving null.
        throw e
    } catch (e: Exception) {
        // A network, HTTP or parse error yields null.
        null
    }
}
