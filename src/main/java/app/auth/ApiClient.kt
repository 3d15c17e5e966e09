package app.auth

import ac.L_2
import ac.v_2

import app.settings.AppSettings
import app.version.VersionComparator

import com.ixlator.wla.sharedlibrary.core.api.ApiNotSupportedException

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.plugin
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ApiClient internal constructor(private val engine: HttpClientEngine) {

    val client = createCustomHttpClient {
        configureClient()
        defaultRequest(AuthRequestConfig)
    }

    /**
     * Built through config rather than createCustomHttpClient, so addVersionCheck is never applied
     * to this client.
     */
    val loose = client.config(DefaultConfig)

    val raw = createCustomHttpClient {
        configureClient()
        defaultRequest(VersionedRequestConfig)
    }

    private val jsonClient = createCustomHttpClient {
        configureClient()
        defaultRequest(DefaultRequestAuth)
    }

    private val versionComparator = VersionComparator()

    /**
     * Every client made here shares the one engine and gets the version check.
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
            // Responses without the header skip the check.
            val responseVersion = call.response.headers["app-version"] ?: return@intercept call
            if (!versionComparator.isCompatible("1.0", responseVersion)) {
                // Settings are told before the throw, so the caller sees the failure only after
                // that notification.
                settings.onApiNotSupported()
                // Thrown from the send interceptor, this fails the call even though a response
                // arrived.
                throw ApiNotSupportedException()
            }
            call
        }
    }

    private fun HttpClientConfig<*>.configureClient() {
        k(true)
        install(ContentNegotiation, ContentNegotiationInstaller)
        install(Logging, LogLevelInstaller)
    }

    /**
     * The Koin lookups are lazy and happen on first access from the config objects below.
     */
    companion object : KoinComponent {
        val settings: AppSettings by inject()
        val store: Session by inject()
        val instance: ApiClient by inject()
    }
}

object ContentNegotiationInstaller : (ContentNegotiation.Config) -> Unit {
    override fun invoke(install: ContentNegotiation.Config) {
        install.json(Json(builderAction = JsonConfig))
    }
}

object JsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(config: JsonBuilder) {
        config.g = true
        config.h = true
    }
}

object LogLevelInstaller : (Logging.Config) -> Unit {
    override fun invoke(install: Logging.Config) {
        install.logger = Sb.e_2.a(Logger)
        // Read once per client build; null from isActive() counts as inactive, so logging stays
        // off.
        install.level = if (ApiClient.store.isActive() == true) LogLevel.ALL else LogLevel.NONE
    }
}

object DefaultConfig : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {}
}

object DefaultRequestAuth : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(request: DefaultRequest.DefaultRequestBuilder) {
        v_2.e(request, ac.d_2.b(ac.b_2.a_2.a.b(), rd.d_2.b))
        request.c().A(L_2.c.d())
        v_2.f(request, ApiClient.store.getCredentials().userAgent())
    }
}

object VersionedRequestConfig : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(request: DefaultRequest.DefaultRequestBuilder) {
        request.c().A(L_2.c.d())
        v_2.f(request, ApiClient.store.getCredentials().userAgent())
        // Points at the raw base URL; AuthRequestConfig uses the normal base URL instead.
        request.d(ApiClient.store.getCredentials().rawBaseUrl())
    }
}

object AuthRequestConfig : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(request: DefaultRequest.DefaultRequestBuilder) {
        v_2.e(request, ac.d_2.b(ac.b_2.a_2.a.b(), rd.d_2.b))
        request.c().A(L_2.c.d())
        v_2.f(request, ApiClient.store.getCredentials().userAgent())
        request.d(ApiClient.store.getCredentials().baseUrl())
    }
}
