// Stands for DownloadsEmptyStateScreenKt.java, which stays left out: mending it would cross the line floor.
package app.offline.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.ui.ButtonsKt
import app.common.ui.StyledButtonDefaults
import app.common.ui.StyledText
import app.core.DrawableResIds
import app.core.StringResIds
import app.theme.Theme

/** Centred empty state: icon, title, message and, when the feed can be browsed, the browse button. */
@Composable
fun DownloadsEmptyStateScreen(
    primaryText: Int,
    secondaryText: Int,
    hasExternalSource: Boolean,
    onBrowseFeedClicked: () -> Unit,
) {
    // The background comes before the padding, so it covers the whole screen, while the 48dp
    // padding only keeps the content from the edges.
    Box(Modifier.background(Theme.colors.background).fillMaxSize().padding(48.dp)) {
        // The column is centred both ways, and its children are centred horizontally.
        Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
            // A 200dp corner radius on a 40dp box gives a full circle. Padding after the
            // background insets the glyph by 10dp, leaving it 20dp wide.
            Icon(painterResource(DrawableResIds.downloadsEmptyIcon), null,
                Modifier.size(40.dp).background(Theme.colors.primary, RoundedCornerShape(200.dp)).padding(10.dp),
                appColors.onPrimary.asColor())
            Spacer(Modifier.height(12.dp))
            // primaryText and secondaryText are string resource ids, resolved here. Any invalid id
            // fails at stringResource.
            StyledText(text = stringResource(primaryText), color = Theme.colors.onBackground, style = Theme.typography.body20bold, textAlign = TextAlign.Center)
            Spacer(Modifier.height(12.dp))
            StyledText(text = stringResource(secondaryText), color = Theme.colors.onBackground, style = Theme.typography.body16, textAlign = TextAlign.Center)
            // The spacer and button are added together, so without an external source the message
            // ends the column with no trailing gap.
            if (hasExternalSource) {
                Spacer(Modifier.height(20.dp))
                // The button is enabled (true) and uses the primary style; a tap calls
                // onBrowseFeedClicked.
                ButtonsKt.StyledButton(Modifier, onBrowseFeedClicked, true, stringResource(StringResIds.browseFeed),
                    StyledButtonDefaults.INSTANCE.getStyles(currentComposer, 6).primary, currentComposer, 0, 0)
            }
        }
    }
}
