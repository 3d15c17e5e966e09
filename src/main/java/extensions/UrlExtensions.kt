/*
 * Forwards URL query parsing and supporters-page checks to shared helpers.
 */
package extensions

import app.util.QueryKt
import app.util.UrlKt

fun String.parseParams(): Map<String, String> = QueryKt.parseParams(this)

fun String.isSupportersPage(): Boolean = UrlKt.isSupportersPage(this)
