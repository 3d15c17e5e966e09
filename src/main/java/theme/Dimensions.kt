package theme

import app.theme.AppDimensions
import app.theme.ThemeDefaults

/** The app's default dimensions. */
val appDimensions: AppDimensions
    get() = ThemeDefaults.getInstance()
