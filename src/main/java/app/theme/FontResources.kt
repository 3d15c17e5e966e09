package app.theme

// Not in package "fonts", which the importer names: a "fonts" directory among the classes hides the
// system fonts that Robolectric's native graphics look up under that name.

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.core.R

/**
 * The fonts that AppConfig names, by name: as Compose font families and as resource ids for views.
 */
class FontResources {
    val typefaceIds: Map<String, Int> = mapOf(
        "SuisseIntl" to R.font.suisse_intl,
        "Cinzel" to R.font.cinzel,
    )

    val fontFamilies: Map<String, FontFamily> = typefaceIds.mapValues { FontFamily(Font(it.value)) }
}
