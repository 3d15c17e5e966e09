package app.ui

import app.core.StringResIds

/**
 * The message shown for a failed call: a connection problem or anything else.
 */
object ErrorMapper {
    fun network(): Int = StringResIds.errorConnection

    fun generic(): Int = StringResIds.errorGeneric
}
