package usecase

import app.auth.ApiClient
import com.ixlator.wla.sharedlibrary.core.domain.model.DomainNetworkError
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import outcome.Outcome

/**
 * Asks the site whether this app version is still supported. The client secrets (the session
 * cookies) go along as query parameters, like the other calls to the site.
 */
class IsAppVersionSupportedUseCase @Inject constructor() {
    suspend operator fun invoke(appVersion: String, clientSecrets: Map<String, String>): Outcome<Boolean, DomainNetworkError> = try {
        val body = ApiClient.getInstance().client.get("/supporters/api/v1/app_version") {
            parameter("platform", "android")
            parameter("version", appVersion)
            clientSecrets.forEach { (name, value) -> parameter(name, value) }
        }.bodyAsText()
        Outcome.success(Json.parseToJsonElement(body).jsonObject.getValue("supported").jsonPrimitive.boolean)
    } catch (ex: Exception) {
        Outcome.failure(DomainNetworkError.Unhandled(ex))
    }
}
