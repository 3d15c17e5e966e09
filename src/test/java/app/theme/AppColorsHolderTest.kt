/*
 * Checks that AppColorsHolder turns the app config's ARGB hex strings into colours. Each stored
 * value is converted to ULong and rebuilt into a Compose Color, then compared with the colour made
 * from the same hex literal.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppColorsHolderTest {
    @Test
    fun coloursAreParsedFromAppConfigHexStrings() {
        val colors = AppColorsHolder.getColors()
        // AppConfig: primaryColor "FF97512B", textColor "FF040101", surfaceColor "FFFFECDB"
        assertEquals(Color(0xFF97512B), Color(colors.primary.toULong()))
        assertEquals(Color(0xFF040101), Color(colors.onBackground.toULong()))
        assertEquals(Color(0xFFFFECDB), Color(colors.background.toULong()))
    }
}
