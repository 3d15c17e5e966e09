package extensions

import app.util.UrlKt

/** The integration's callback with its authorization code. */
fun String.isIntegrationSuccessUrl(): Boolean = UrlKt.isDiscordCodeUrl(this)

/** The integration's callback with an error. */
fun String.isIntegrationErrorUrl(): Boolean = UrlKt.isDiscordErrorUrl(this)

/** Back on the creator's site, outside the integration. */
fun String.isIntegrationReturnUrl(): Boolean = UrlKt.isSupportersHost(this) && !UrlKt.isDiscordUrl(this)
