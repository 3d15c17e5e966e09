package app.navigation

import app.ui.WebPages

/**
 * Where navigation starts when nothing else is given: the site's start page.
 */
object NavigationDefaults {
    fun source(): String = WebPages.startUrl
}
