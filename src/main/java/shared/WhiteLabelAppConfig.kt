package shared

import app.auth.Credentials
import app.auth.Session
import app.core.AppConfig
import app.useragent.WlaAgent
import javax.inject.Inject

/**
 * The app's settings for the shared library: where the site's API is, the user agent, and
 * whether the build is a debug one. The API address comes from the system property
 * [BASE_URL_PROPERTY] when it is set (runs and tests point it at the local stand-in), otherwise
 * from the app's domain.
 */
class WhiteLabelAppConfig @Inject constructor() : Session, Credentials {

    override fun getCredentials(): Credentials = this

    override fun isActive(): Boolean = AppConfig.INSTANCE.isDebug

    override fun userAgent(): String = WlaAgent.getAgent()

    override fun rawBaseUrl(): String =
        (System.getProperty(BASE_URL_PROPERTY) ?: "https://" + AppConfig.INSTANCE.domain).trimEnd('/')

    override fun baseUrl(): String = rawBaseUrl() + "/supporters/api/v1/"

    // The site's session lives in the WebView's cookies; the app holds no tokens.
    override fun getAccessToken(): String? = null

    override fun getRefreshToken(): String? = null

    override fun getIdToken(): String? = null

    companion object {
        const val BASE_URL_PROPERTY = "wla.api.baseUrl"
    }
}
