package app.theme

import androidx.compose.ui.unit.Dp

/**
 * Spacing steps taken from the Padding scale. The getters keep plain names, so Java reads them as
 * floats and Kotlin as Dp.
 */
class Spacing(private val scale: Padding) {
    @get:JvmName("getExtraSmall")
    val extraSmall: Dp get() = Dp(scale.dp4)

    @get:JvmName("getSmall")
    val small: Dp get() = Dp(scale.dp8)

    @get:JvmName("getMedium")
    val medium: Dp get() = Dp(scale.dp16)

    @get:JvmName("getLarge")
    val large: Dp get() = Dp(scale.dp24)

    @get:JvmName("getPadding")
    val padding: Dp get() = Dp(scale.dp16)
}
