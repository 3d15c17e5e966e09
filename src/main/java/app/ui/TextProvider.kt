package app.ui

import androidx.annotation.StringRes

/**
 * Gives the text of a string resource.
 */
interface TextProvider {
    fun getString(@StringRes id: Int): String
}
