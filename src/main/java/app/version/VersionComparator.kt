package app.version

/**
 * Compares dotted version strings such as "1.0" and "1.4.2".
 */
class VersionComparator {

    /** Versions are compatible when their major numbers are equal. */
    fun isCompatible(version: String, otherVersion: String): Boolean =
        major(version) != null && major(version) == major(otherVersion)

    private fun major(version: String): Int? = version.trim().substringBefore('.').toIntOrNull()
}
