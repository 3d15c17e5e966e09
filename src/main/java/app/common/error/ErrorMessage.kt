/*
 * Draws a full-screen error with the title in headline style above a full-width secondary button
 * that calls onRetry. Both sit centred in a padded box filled with the theme background.
 */
package app.common.error

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.ui.ButtonsKt
import app.common.ui.StyledButtonDefaults
import app.common.ui.StyledText
import app.core.StringResIds
import app.theme.Theme

/**
 * Error state without the downloads way out: the title and a retry button, centred on the theme
 * background.
 */
@Composable
fun ErrorMessage(@StringRes titleRes: Int, onRetry: () -> Unit) {
    // Padding comes after background, so the colour fills the whole screen while the 20 dp inset
    // applies only to the content.
    Box(modifier = Modifier.fillMaxSize().background(Theme.colors.background).padding(20.dp)) {
        // The box centres the column in both directions, and the column centres each child across
        // its width.
        Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
            StyledText(
                text = stringResource(titleRes),
                color = Theme.colors.onBackground,
                style = Theme.typography.headline,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The button is called in its JVM form, so the current composer and the two trailing
            // int arguments are passed explicitly, as they are for getStyles.
            ButtonsKt.StyledSecondaryButton(
                Modifier.fillMaxWidth(), onRetry, stringResource(StringResIds.retryLabel),
                StyledButtonDefaults.INSTANCE.getStyles(currentComposer, 0).standard, currentComposer, 0, 0,
            )
        }
    }
}
