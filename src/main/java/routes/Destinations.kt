package routes

import app.ui.WebPages

/** Pages the app navigates to. */
object Destinations {
    /** The site's start page. */
    val home: String get() = WebPages.startUrl
}
