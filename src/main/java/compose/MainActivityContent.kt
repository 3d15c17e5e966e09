package compose

import androidx.compose.runtime.Composable
import app.theme.AppTheme

/** The main screen's Compose layer above the web view; the web shell draws the rest. */
@Composable
fun MainActivityContent() {
    AppTheme {}
}
