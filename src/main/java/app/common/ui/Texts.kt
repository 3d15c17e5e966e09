package app.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTypography

/**
 * StyledTextKt.StyledText for Kotlin callers. TextAlign and TextOverflow are handed on as their
 * Int values (a value class hashes to its value).
 */
@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    style: AppTypography.TypographyStyle,
    textAlign: TextAlign = TextAlign.Start,
    textDecoration: TextDecoration? = null,
    fontWeight: FontWeight? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) = StyledTextKt.StyledText(
    modifier, text, color.value.toLong(), style, textAlign.hashCode(), textDecoration, fontWeight, maxLines,
    overflow.hashCode(), currentComposer, 0, 0,
)
