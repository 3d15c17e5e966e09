/*
 * A pointer icon identified only by its integer type: two instances are equal exactly when their
 * classes and types match, and the type itself is the hash.
 */
package app.pointer

import androidx.compose.ui.input.pointer.PointerIcon

internal class AndroidPointerIcon(private val type: Int) : PointerIcon {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AndroidPointerIcon
        return type == other.type
    }

    override fun hashCode(): Int = type

    override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
