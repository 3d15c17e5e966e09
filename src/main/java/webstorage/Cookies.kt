package webstorage

import android.util.Log
import android.webkit.CookieManager

/** Removes every web view cookie and logs whether any were removed. */
fun clearAndLogCookies() {
    CookieManager.getInstance().removeAllCookies { removed -> Log.d("Cookies", "cookies removed: $removed") }
    CookieManager.getInstance().flush()
}
