package restore

import ui.restore.SubscriptionIntent

/**
 * The restore row's requests: restore with the site's cookies, retry it, cancel it, or close.
 */
sealed interface RestoreIntent : SubscriptionIntent {
    data class Restore(val cookiesData: Map<String, String>) : RestoreIntent

    object Retry : RestoreIntent

    data class Cancel(val cookiesData: Map<String, String>) : RestoreIntent

    object Close : RestoreIntent
}
