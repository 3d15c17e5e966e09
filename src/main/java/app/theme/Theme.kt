package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/**
 * AppThemeKt.AppTheme with the default colors, typography and dimensions, for Kotlin callers.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    AppThemeKt.AppTheme(null, null, null, content as Function2<Composer, Int, Unit>, currentComposer, 0, 7)
}

/**
 * The theme of the current composition for Kotlin code: AppTheme's colors (as Compose colors) and
 * typography.
 */
object Theme {
    val colors: ThemeColors
        @Composable @ReadOnlyComposable
        get() = ThemeColors(AppTheme.INSTANCE.getColors(currentComposer, 0))

    val typography: AppTypography
        @Composable @ReadOnlyComposable
        get() = AppTheme.INSTANCE.getTypography(currentComposer, 0)
}

/** The AppColors that Kotlin screens read, as Compose colors. */
class ThemeColors(colors: AppColors) {
    val primary = Color(colors.primary.toULong())
    val background = Color(colors.background.toULong())
    val onBackground = Color(colors.onBackground.toULong())
    val icon = Color(colors.icon.toULong())
}
