/*
 * Draws the up-next card shown over a finished video. It has a faded backdrop, the next video's
 * thumbnail, its title and relative publish time, and close and play-next buttons. The buttons
 * only call back to the caller. The card keeps no state of its own, and isVisible alone decides
 * whether it shows. The JvmName annotation makes Java see these functions on the class
 * VideoEndOverlayUi.
 */
@file:JvmName("VideoEndOverlayUi")

package app.video.endoverlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.ui.AsyncImageKt
import app.common.ui.ButtonStyle
import app.common.ui.ButtonsKt
import app.common.ui.StyledButtonDefaults
import app.common.ui.StyledText
import app.core.StringResIds
import app.theme.AppTheme
import app.time.TimeFormatting
import java.time.LocalDateTime
import java.time.ZoneId

/** The "up next" overlay shown when a video ends: the next video's thumbnail and title, close and play next. */
@Composable
fun videoEndOverlay(data: VideoEndOverlayData, isVisible: Boolean, onReplay: () -> Unit, onClose: () -> Unit) {
    val colors = AppTheme.INSTANCE.getColors(currentComposer, 6)
    val typography = AppTheme.INSTANCE.getTypography(currentComposer, 6)
    // Reuses the theme's primary button text style but replaces its padding with 16dp on each
    // side; both buttons share this style.
    val buttonStyle = StyledButtonDefaults.INSTANCE.getStyles(currentComposer, 6).primary
        .let { ButtonStyle(it.textStyle, PaddingValues(horizontal = 16.dp)) }
    val context = LocalContext.current
    // Fades in and out as isVisible changes; once hidden, nothing below is composed.
    AnimatedVisibility(isVisible, enter = fadeIn(), exit = fadeOut()) {
        // Covers the whole area with the surface colour at 85% opacity and centres the card inside
        // 20dp of padding.
        Column(
            Modifier.fillMaxSize().background(Color(colors.surface.toULong()).copy(alpha = 0.85f)).padding(20.dp),
            Arrangement.Center, Alignment.CenterHorizontally,
        ) {
            // Caps the card at 600dp wide so it stays narrow on wide screens.
            Column(Modifier.widthIn(max = 600.dp)) {
                StyledText(text = stringResource(StringResIds.overlayHeader), color = Color(colors.textPrimary.toULong()).copy(alpha = 0.6f), style = typography.bodySmall)
                Spacer(Modifier.height(8.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // A height of 80dp with a 16:9 ratio gives a thumbnail about 142dp wide. Crop
                    // fills that box and trims whatever overflows it.
                    AsyncImageKt.AsyncImage(Modifier.height(80.dp).aspectRatio(16 / 9f), null, data.thumbnailUrl, null, ContentScale.Crop, null,
                        { _: Any?, _: Any?, _: Any? -> Unit }, currentComposer, 0, 42)
                    Column {
                        StyledText(text = data.title, color = Color(colors.textPrimary.toULong()), style = typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                        // Converts the publish instant to the device's time zone, then formats it
                        // relative to the current local time. A null publishedDate leaves this
                        // line empty.
                        val published = data.publishedDate?.withZoneSameInstant(ZoneId.systemDefault())?.toLocalDateTime()?.let { TimeFormatting.formatRelativeTime(it, context, LocalDateTime.now()) }
                        StyledText(text = published ?: "", color = Color(colors.textPrimary.toULong()).copy(alpha = 0.7f), style = typography.bodySmall)
                    }
                }
                Spacer(Modifier.height(16.dp))
                // Both buttons take weight 1, so they split the row's width equally after the 16dp
                // gap.
                Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(16.dp)) {
                    ButtonsKt.StyledSecondaryButton(Modifier.weight(1f).height(36.dp), onClose, stringResource(StringResIds.closeButtonLabel), buttonStyle, currentComposer, 0, 0)
                    // The play-next button calls onReplay.
                    ButtonsKt.StyledButton(Modifier.weight(1f).height(36.dp), onReplay, true, stringResource(StringResIds.playNextButtonLabel), buttonStyle, currentComposer, 0, 0)
                }
            }
        }
    }
}
