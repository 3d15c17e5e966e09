// Stands for OfflineMediaDetailsKt.kt and DownloadsKt.java (OtherDownloads, ItemRowContent), which stay left out: mending them would cross the line floor.
package app.offline.ui

import analytics.Analytics
import analytics.events.AnalyticsEvent
import analytics.events.EventName
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.ui.StyledText
import app.core.R
import app.offline.download.DownloadData
import app.theme.Theme
import app.time.TimeFormatting
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The sheet under the player: the playing download's date and description, then the other
 * downloads. Nothing shows until a download is submitted.
 */
@Composable
fun OfflineMediaDetails(viewModel: MediaProgressViewModel, downloadsViewModel: DownloadsViewModel = viewModel()) {
    // collectAsState recomposes on every new progress state; while the state or its data is null,
    // the early return leaves the sheet blank, and the next non-null value draws it.
    val downloadData = viewModel.progressState.collectAsState().value?.data ?: return
    // Keyed on the download, so requestDownload runs when a download first appears and again only
    // when a different one replaces it, not on every recomposition.
    LaunchedEffect(downloadData) { downloadsViewModel.requestDownload(downloadData) }
    // Scrolls vertically so the description and the card row can run past the sheet's height.
    Column(Modifier.background(Theme.colors.background).verticalScroll(rememberScrollState()).fillMaxSize()) {
        MediaDescription(downloadData.publishDate, downloadData.subtitle)
        Spacer(Modifier.height(32.dp))
        // Choosing a card logs the event and then submits that download; the new progress data
        // reaches this composable again, and the effect above requests it.
        OtherDownloads(downloadsViewModel) { other ->
            Analytics.track(AnalyticsEvent.Named(EventName.openDownloadContextMenu))
            viewModel.submitDownload(other)
        }
    }
}

/** The relative time as a caption (empty without a time), a gap of 8, then the description. */
@Composable
private fun MediaDescription(time: ZonedDateTime?, description: String) {
    // One content colour serves the whole block: 10% alpha for the panel, 60% for the caption,
    // full strength for the body text.
    val content = appColors.content.asColor()
    Box(Modifier.fillMaxWidth().background(content.copy(alpha = 0.1f))) {
        Column(Modifier.padding(20.dp)) {
            val context = LocalContext.current
            // The stored instant is moved to the device's zone and made local so it compares with
            // LocalDateTime.now(); e.g. a time stored in UTC is shown as the device's wall-clock
            // time before formatting. A null time gives an empty caption.
            StyledText(text = time?.let { TimeFormatting.formatRelativeTime(it.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime(), context, LocalDateTime.now()) } ?: "",
                color = content.copy(alpha = 0.6f), style = Theme.typography.caption)
            Spacer(Modifier.height(8.dp))
            StyledText(text = description, color = content, style = Theme.typography.body)
        }
    }
}

/** A title over a horizontal row of download cards; nothing when the list is empty. */
@Composable
fun OtherDownloads(viewModel: DownloadsViewModel = viewModel(), onDownloadClick: (DownloadData) -> Unit) {
    val downloads by viewModel.downloads.collectAsState()
    // An empty list returns before the title, so neither the heading nor the row is shown.
    if (downloads.isEmpty()) return
    // Text colour for the heading and the titles; the captions use it at 60% alpha.
    val text = appColors.text.asColor()
    Column {
        StyledText(Modifier.padding(horizontal = 20.dp), stringResource(R.string.other_downloads_title), text, Theme.typography.heading)
        LazyRow(
            Modifier.fillMaxWidth().background(appColors.surface.asColor()),
            contentPadding = PaddingValues(20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // No key is given, so items are tracked by their position in the list.
            items(downloads) { download ->
                // A 296dp card: the 296x166 thumbnail, the title, then the relative date.
                Column(Modifier.width(296.dp).clickable { onDownloadClick(download) }) {
                    ThumbnailImage(download.thumbnail, Modifier.clip(RoundedCornerShape(4.dp)).size(296.dp, 166.dp))
                    Spacer(Modifier.height(8.dp))
                    // Titles stop at two lines with an ellipsis, which bounds each card's height.
                    StyledText(text = download.title, color = text, style = Theme.typography.title, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    val context = LocalContext.current
                    // Same zone conversion as the description caption; a download without a date
                    // shows an empty caption.
                    StyledText(text = download.date?.let { TimeFormatting.formatRelativeTime(it.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime(), context, LocalDateTime.now()) } ?: "",
                        color = text.copy(alpha = 0.6f), style = Theme.typography.caption)
                }
            }
        }
    }
}
