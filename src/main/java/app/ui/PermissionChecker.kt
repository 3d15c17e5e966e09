package app.ui

/**
 * Tells whether the permission its owner depends on is granted.
 */
interface PermissionChecker {
    fun hasPermission(): Boolean
}
