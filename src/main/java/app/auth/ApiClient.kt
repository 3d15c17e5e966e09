/*
 * Builds the app's Ktor HTTP clients on one shared engine. Each client made through
 * createCustomHttpClient gets the same base setup: non-2xx responses fail, JSON is decoded
 * leniently, logging follows the session state, and an HttpSend interceptor checks each response's
 * "app-version" header. The clients differ only in the defaults applied to each request. Settings
 * and the session are resolved lazily from Koin through the companion, so Koin must be started
 * before the first client is built.
 */
package app.auth

import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.userAgent
import io.ktor.http.withCharset
import kotlinx.coroutines.flow.SharedFlow

import app.settings.AppSettings
import app.version.VersionComparator

import com.ixlator.wla.sharedlibrary.core.api.ApiNotSupportedException

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.plugin
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class ApiClient internal constructor(private val engine: HttpClientEngine) {

    /**
     * Main client: every request gets a JSON content type, HTTPS, the user agent and the
     * credentials' base URL.
     */
    val client = createCustomHttpClient {
        configureClient()
        defaultRequest(AuthRequestConfig)
    }

    /**
     * A new client built from client's configuration plus an empty block, on the same engine.
     */
    val loose = client.config(DefaultConfig)

    /**
     * Like client, but its defaults set no content type and point at the credentials' raw base
     * URL.
     */
    val rawClient = createCustomHttpClient {
        configureClient()
        defaultRequest(VersionedRequestConfig)
    }

    /**
     * Sets a JSON content type, HTTPS and the user agent but no base URL, so each request must
     * name its own host.
     */
    private val jsonClient = createCustomHttpClient {
        configureClient()
        defaultRequest(DefaultRequestAuth)
    }

    private val versionComparator = VersionComparator()

    /** Emits when a response's "app-version" shows that this app is no longer supported. */
    val upgradeRequired: SharedFlow<Unit> get() = settings.upgradeRequired

    /**
     * Every client is built here so that the version check is attached right after construction,
     * on the built client's HttpSend plugin rather than in its config.
     */
    private fun createCustomHttpClient(config: HttpClientConfig<*>.() -> Unit): HttpClient {
        val client = HttpClient(engine, config)
        client.addVersionCheck()
        return client
    }

    // Rejects responses whose "app-version" header is not compatible with version 1.0.
    private fun HttpClient.addVersionCheck() {
        plugin(HttpSend).intercept { request ->
            val call = execute(request)
            // A response without the header is passed through unchecked.
            val responseVersion = call.response.headers["app-version"] ?: return@intercept call
            // On an incompatible version, settings are notified first, then
            // ApiNotSupportedException aborts the call instead of returning the response.
            if (!versionComparator.isCompatible("1.0", responseVersion)) {
                settings.onApiNotSupported()
                throw ApiNotSupportedException()
            }
            call
        }
    }

    private fun HttpClientConfig<*>.configureClient() {
        // Non-2xx responses throw instead of being returned as normal calls.
        expectSuccess = true
        install(ContentNegotiation, ContentNegotiationInstaller)
        install(Logging, LogLevelInstaller)
    }

    /**
     * Resolved from Koin on first access, so the top-level config objects below can reach the
     * session through ApiClient.
     */
    companion object : KoinComponent {
        val settings: AppSettings by inject()
        val store: Session by inject()
        fun getInstance(): ApiClient = get()
    }
}

object ContentNegotiationInstaller : (ContentNegotiationConfig) -> Unit {
    override fun invoke(install: ContentNegotiationConfig) {
        install.json(Json(builderAction = JsonConfig))
    }
}

object JsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(config: JsonBuilder) {
        // Unknown response fields are skipped, and lenient parsing accepts loosely formatted JSON.
        config.ignoreUnknownKeys = true
        config.isLenient = true
    }
}

object LogLevelInstaller : (LoggingConfig) -> Unit {
    override fun invoke(install: LoggingConfig) {
        install.logger = Logger.DEFAULT
        // Read once, when the client is built; an isActive of false or null turns logging off.
        install.level = if (ApiClient.store.isActive() == true) LogLevel.ALL else LogLevel.NONE
    }
}

/**
 * Adds nothing, so loose keeps exactly the configuration of client.
 */
object DefaultConfig : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {}
}

object DefaultRequestAuth : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(request: DefaultRequest.DefaultRequestBuilder) {
        request.contentType(ContentType.Application.Json.withCharset(Charsets.UTF_8))
        request.url.protocol = URLProtocol.HTTPS
        request.userAgent(ApiClient.store.getCredentials().userAgent())
    }
}

/**
 * The credentials are read each time a request is built, so session changes reach later requests.
 */
object VersionedRequestConfig : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(request: DefaultRequest.DefaultRequestBuilder) {
        request.url.protocol = URLProtocol.HTTPS
        request.userAgent(ApiClient.store.getCredentials().userAgent())
        request.url(ApiClient.store.getCredentials().rawBaseUrl())
    }
}

object AuthRequestConfig : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(request: DefaultRequest.DefaultRequestBuilder) {
        request.contentType(ContentType.Application.Json.withCharset(Charsets.UTF_8))
        request.url.protocol = URLProtocol.HTTPS
        request.userAgent(ApiClient.store.getCredentials().userAgent())
        request.url(ApiClient.store.getCredentials().baseUrl())
    }
}
