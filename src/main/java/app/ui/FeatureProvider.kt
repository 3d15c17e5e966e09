package app.ui

/**
 * Tells which optional features the app offers. This build offers every feature.
 */
class FeatureProvider {
    enum class Feature {
        Casting,
    }

    fun isEnabled(feature: Feature): Boolean = true
}
