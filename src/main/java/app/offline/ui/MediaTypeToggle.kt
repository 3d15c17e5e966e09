/*
 * Draws one equal-width pill tab per entry of options, in list order. The entry equal to selected
 * gets a primary fill and background-coloured text. A tap calls onSelect with its entry, but
 * nothing is stored here, so the highlight moves only when the caller passes a new selected. A
 * selected value not in options highlights no tab.
 */
package app.offline.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.media.model.MediaType
import app.theme.Theme

/** One tab per media type; the selected one is filled with the primary colour, a tap selects a type. */
@Composable
fun MediaTypeToggle(
    modifier: Modifier = Modifier,
    options: List<MediaType>,
    selected: MediaType,
    labelFor: @Composable (MediaType) -> String,
    onSelect: (MediaType) -> Unit,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        options.forEach { option ->
            val isSelected = option == selected
            // clip comes before background and clickable, so the fill and the touch ripple share
            // the pill shape; RoundedCornerShape(50) means 50 percent corners. The padding,
            // applied last, lies inside the tap area.
            Text(
                text = labelFor(option),
                color = if (isSelected) Theme.colors.background else Theme.colors.onBackground,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(50))
                    .background(if (isSelected) Theme.colors.primary else Color.Transparent)
                    .clickable { onSelect(option) }
                    .padding(vertical = 8.dp),
            )
        }
    }
}
