package app.flow

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

object QueryUtils {
    /**
     * Appends each entry of the map to the request's URL as a query parameter.
     */
    @JvmStatic
    fun addQuery(requestBuilder: HttpRequestBuilder, query: Map<String, Any?>) {
        query.forEach { (key, value) -> requestBuilder.parameter(key, value) }
    }
}
