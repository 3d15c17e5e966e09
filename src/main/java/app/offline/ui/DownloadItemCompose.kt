// Stands for DownloadItemKt.java and ItemPopupMenu*.java, which stay left out: mending them would cross the line floor.
package app.offline.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.ui.ImageTransformation
import app.common.ui.StyledText
import app.common.ui.subcomposeAsyncImage
import app.core.DrawableResIds
import app.core.StringResIds
import app.media.model.MediaType
import app.offline.download.DownloadData
import app.offline.download.DownloadStatus
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.Theme
import app.time.TimeFormatting
import app.ui.DurationFormatter
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.transformations

/** The AppColors of the current theme, and one of them as a Compose colour. */
internal val appColors: AppColors @Composable get() = AppTheme.INSTANCE.getColors(currentComposer, 0)
/**
 * Treats the Long's bits as Color's packed internal ULong value, not as an 0xAARRGGBB number. It
 * gives the intended colour only when the Long already holds a packed Color value.
 */
internal fun Long.asColor() = Color(toULong())

/**
 * One row per download: the thumbnail with status, the title and date, and the overflow menu. A
 * click on the row opens the item; delete (cancel while downloading) and retry are in the menu.
 */
@Composable
fun DownloadItem(
    downloadData: DownloadData,
    onItemClick: () -> Unit,
    onItemSelectedChange: () -> Unit,
    onRemoveDownload: () -> Unit,
) {
    // The padding comes before clickable, so the 20dp side margins lie outside the tap area.
    Row(
        modifier = Modifier.padding(horizontal = 20.dp).clickable(onClick = onItemClick),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail is a fixed 150 by 90dp box, so every row keeps the same left edge for its
        // text.
        ThumbnailWithStatus(downloadData)
        // weight(1f) gives the column only the width left by the thumbnail and the menu icon. Long
        // titles then wrap and ellipsize instead of pushing the menu off the row.
        Column(modifier = Modifier.padding(vertical = 9.dp).weight(1f).align(Alignment.CenterVertically)) {
            StyledText(text = downloadData.title, color = Theme.colors.onBackground, style = Theme.typography.body,
                maxLines = 3, overflow = TextOverflow.Ellipsis)
            // The date keeps the stored zone's wall-clock time; a missing date gives an empty caption.
            StyledText(Modifier.alpha(0.6f), downloadData.date?.toLocalDateTime()?.let { TimeFormatting.formatDate(it) } ?: "",
                Theme.colors.onBackground, Theme.typography.caption)
        }
        // The menu's delete item calls onRemoveDownload and its retry item calls
        // onItemSelectedChange.
        ItemPopupMenu(downloadData.status, onRemoveDownload, onItemSelectedChange)
    }
}

/**
 * The icon is a tappable anchor for a dropdown whose items depend on the status. The dropdown
 * holds a delete or cancel item, plus retry only after a failure.
 */
@Composable
private fun ItemPopupMenu(itemStatus: DownloadStatus, onDeleteClicked: () -> Unit, onRetryClicked: () -> Unit) {
    // remember keeps the open state per row across recompositions. It starts closed and resets
    // when the row leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // wrapContentSize(TopStart) sizes the box to the icon, so the dropdown opens anchored at the
    // icon.
    Box(modifier = Modifier.wrapContentSize(Alignment.TopStart)) {
        // A tap on the icon only opens the menu. An outside tap or either item closes it again.
        Icon(painterResource(DrawableResIds.ic_more), null, Modifier.clickable { expanded = true },
            Theme.colors.onBackground.copy(alpha = 0.6f))
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(Theme.colors.background)
                .border(1.dp, appColors.outline.asColor(), MaterialTheme.shapes.small),
        ) {
            // The menu closes before the callback runs.
            DropdownMenuItem(onClick = { expanded = false; onDeleteClicked() }) {
                // One item serves both cases: the label reads cancel while DOWNLOADING and delete
                // otherwise, but both call onDeleteClicked.
                Text(stringResource(if (itemStatus == DownloadStatus.DOWNLOADING) StringResIds.cancel_download else StringResIds.delete_download))
            }
            // FAILED comes either from ExoPlayer's failed state or from the changed stop reason in
            // DownloadDataMapper; in both cases the row offers retry.
            if (itemStatus == DownloadStatus.FAILED) {
                DropdownMenuItem(onClick = { expanded = false; onRetryClicked() }) {
                    Text(stringResource(StringResIds.retryLabel), color = appColors.text.asColor(), fontSize = 18.sp)
                }
            }
        }
    }
}

/** The thumbnail, a status-tinted layer with the duration badge, then the status content on top. */
@Composable
private fun ThumbnailWithStatus(downloadData: DownloadData) {
    // The children stack in order: thumbnail, then tint and duration badge, then the status
    // content, each drawn over the last.
    Box(modifier = Modifier.size(150.dp, 90.dp)) {
        Thumbnail(downloadData)
        // A dark tint keeps the white progress and no-access text readable, and a faint red marks
        // failures. Downloaded, idle and removing rows show the plain thumbnail.
        val tint = when (downloadData.status) {
            DownloadStatus.DOWNLOADING, DownloadStatus.NO_ACCESS -> Color.Black.copy(alpha = 0.8f)
            DownloadStatus.FAILED -> Color.Red.copy(alpha = 0.2f)
            else -> Color.Transparent
        }
        // The tint layer fills the box with the same 4dp corners as the thumbnail; after 8dp of
        // padding, the duration badge sits bottom-right.
        Box(Modifier.fillMaxSize().background(tint, RoundedCornerShape(4.dp)).padding(8.dp), contentAlignment = Alignment.BottomEnd) {
            // DownloadData.duration is in milliseconds (seconds times 1000), so a mediaDuration of
            // 95.5 reaches the formatter as 95500.
            StyledText(Modifier.background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(100.dp)).padding(5.dp, 2.dp),
                DurationFormatter.format(downloadData.duration), Color.White, Theme.typography.caption)
        }
        // Drawn last, so this content sits above the tint and badge. Statuses without a branch add
        // nothing.
        when (downloadData.status) {
            DownloadStatus.DOWNLOADING -> Progress(downloadData)
            DownloadStatus.NO_ACCESS -> Box(Modifier.align(Alignment.Center)) {
                StyledText(text = stringResource(StringResIds.no_access), color = Color.White, style = Theme.typography.body)
            }
            DownloadStatus.FAILED -> Row(Modifier.align(Alignment.Center), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
                Icon(painterResource(DrawableResIds.ic_failed), null, tint = Color.White)
                StyledText(text = stringResource(StringResIds.download_failed), color = Color.White, style = Theme.typography.body)
            }
            else -> {}
        }
    }
}

/** The progress ring and the percent text; progress is a percentage. */
@Composable
private fun BoxScope.Progress(downloadData: DownloadData) {
    Row(Modifier.align(Alignment.Center), Arrangement.spacedBy(8.dp)) {
        // progress is 0 to 100 (negatives are already 0), and the ring takes 0 to 1. For example,
        // 42.7 fills 0.427 of the ring while the text shows 42%, because toInt truncates.
        CircularProgressIndicator(downloadData.progress / 100, Modifier.padding(horizontal = 1.dp).size(16.dp).align(Alignment.CenterVertically),
            Color.White, 1.5.dp, Color.White.copy(alpha = 0.3f))
        StyledText(text = "${downloadData.progress.toInt()}%", color = Color.White, style = Theme.typography.body)
    }
}

/** A video shows its thumbnail; audio shows a blurred copy with the square cover on top. */
@Composable
private fun BoxScope.Thumbnail(downloadData: DownloadData) {
    // The clip is applied first, so each image and its placeholder get the 4dp rounded corners.
    val rounded = Modifier.clip(RoundedCornerShape(4.dp))
    when (downloadData.mediaType) {
        // Video and embedded video both show the thumbnail filling the whole 150 by 90 box.
        MediaType.Video, MediaType.VideoEmbed -> ThumbnailImage(downloadData.thumbnailUrl, rounded.fillMaxSize())
        MediaType.Audio -> {
            // The same url is loaded twice. The full-size copy, drawn first, carries the
            // transformation and 0.8 alpha; the second is centred on top of it.
            ThumbnailImage(downloadData.thumbnailUrl, rounded.alpha(0.8f).fillMaxSize(), listOf(ImageTransformation(100, 1.0f)))
            // aspectRatio(1f) cannot use the 150dp width because the box is only 90dp high, so it
            // settles on a 90dp square.
            ThumbnailImage(downloadData.thumbnailUrl, Modifier.aspectRatio(1f).align(Alignment.Center))
        }
    }
}

/** The image at url; while it loads or when it fails, a faint rounded placeholder. */
@Composable
internal fun ThumbnailImage(url: String, modifier: Modifier, transformations: List<ImageTransformation> = emptyList()) {
    // The request is rebuilt on each recomposition. The transformations default to an empty list,
    // which leaves the image unchanged.
    val request = ImageRequest.Builder(LocalContext.current).data(url).transformations(transformations).crossfade(true).build()
    // ContentScale.Crop fills the modifier's bounds and cuts off whatever overflows, so images of
    // any aspect ratio fill the box.
    subcomposeAsyncImage(request, null, modifier, contentScale = ContentScale.Crop) {
        // Collecting the painter state recomposes this slot when loading ends, swapping the
        // placeholder for the image.
        val state by painter.state.collectAsState()
        // Loading and Error both show the faint placeholder. Success and Empty draw the painter's
        // content.
        if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
            Box(Modifier.fillMaxSize().alpha(0.15f).background(Color.White, RoundedCornerShape(4.dp)))
        } else {
            SubcomposeAsyncImageContent()
        }
    }
}
