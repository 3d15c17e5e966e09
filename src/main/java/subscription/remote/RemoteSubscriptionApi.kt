/*
 * Calls the site's subscription endpoints through the shared ApiClient's HTTP client, sending the
 * caller's session cookies as one Cookie header on each request. getSubscription reads the
 * response body as ApiSubscription. submitPurchase posts a Play purchase for confirmation and
 * turns the response status into exceptions.
 */
package subscription.remote

import app.auth.ApiClient
import app.billing3.SubscriptionPurchase
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import subscription.request.ConfirmSubscriptionRequest

/**
 * The subscription endpoints of the site's API. A confirmation the site refuses with 409 Conflict
 * is a purchase tied to another account.
 */
class RemoteSubscriptionApi(private val apiClient: ApiClient) : SubscriptionApi {
    override suspend fun getSubscription(cookies: Map<String, String>): ApiSubscription =
        apiClient.client.get("/supporters/api/v1/subscription") { cookies(cookies) }.body()

    override suspend fun submitPurchase(cookies: Map<String, String>, subscriptionPurchase: SubscriptionPurchase) {
        val response = apiClient.client.post("/supporters/api/v1/subscription/confirm") {
            cookies(cookies)
            setBody<ConfirmSubscriptionRequest>(
                ConfirmSubscriptionRequest.AndroidConfirmRequest(
                    subscriptionPurchase.purchaseToken,
                    subscriptionPurchase.productId,
                    subscriptionPurchase.packageName,
                )
            )
        }
        // This check must come before the success test. 409 is not a success, so with the order
        // swapped a tied purchase would surface as IllegalStateException instead of
        // AlreadyTiedException.
        if (response.status == HttpStatusCode.Conflict) throw AlreadyTiedException()
        if (!response.status.isSuccess()) throw IllegalStateException("Confirmation failed: ${response.status}")
    }

    /**
     * Joins the entries as name=value pairs separated by "; ", so {sid=abc, csrf=x} gives
     * "sid=abc; csrf=x". An empty map gives an empty header value.
     */
    private fun HttpRequestBuilder.cookies(cookies: Map<String, String>) =
        header(HttpHeaders.Cookie, cookies.entries.joinToString("; ") { "${it.key}=${it.value}" })
}
