package app.ui

import app.core.AppConfig

/**
 * Pages of the creator's site, all on AppConfig's domain.
 */
object WebPages {
    private val baseUrl get() = "https://" + AppConfig.INSTANCE.domain

    /** The page the main web view opens with. */
    val startUrl: String get() = baseUrl

    fun mainUrl(): String = startUrl

    /** The support page, opened outside the app. */
    fun supportUrl(): String = "$baseUrl/support"

    /** The site's sign-in page. */
    fun browserUrl(): String = "$baseUrl/supporters/mobile/sign_in"

    /** The checkout page of one product variant. */
    fun pageUrl(id: String): String = "$baseUrl/supporters/payments/checkout?product_id=$id"
}
