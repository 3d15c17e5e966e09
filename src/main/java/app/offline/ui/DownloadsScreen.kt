/*
 * Renders the downloads screen. A scaffold holds an offline-content action, a video/audio toggle
 * and a body chosen by the view model's UI state: loading, an empty message, or the list of
 * downloads. DownloadsScreen collects that state, asks the view model for a refresh once, and
 * sends item selection and removal back to it. Content maps each state to its view, and
 * ToggleButtons logs an analytics click before passing the new media type to the view model.
 * Whether the bottom sheet shows is local remembered state: the action icon opens it and the
 * sheet's dismiss callback closes it.
 */
package app.offline.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.offline.download.DownloadData
import app.offline.download.DownloadsUiState
import app.media.model.MediaType
import app.common.ui.loadingScreen
import app.common.ui.whiteLabelScaffold as WhiteLabelScaffold
import app.core.DrawableResIds
import app.core.StringResIds
import app.theme.Theme as AppTheme
import app.util.hasExternalSource
import analytics.events.EventName
import analytics.events.FirebaseLogger
import analytics.events.AnalyticsEvent

@Composable
fun DownloadsScreen(
    viewModel: DownloadsViewModel2 = viewModel(),
    guestDownloadDataMap: Map<String, String>?,
    onItemClick: (DownloadData) -> Unit,
    onBrowseFeedClicked: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // collectAsState recomposes the screen each time the view model emits a new state.
    val uiState by viewModel.uiState.collectAsState()
    // Plain remember (not rememberSaveable) keeps the flag across recompositions, but it resets to
    // closed when the activity is recreated.
    var isOfflineContentVisible by remember { mutableStateOf(false) }
    // Because the key is Unit, the refresh runs once when the screen enters composition. A later
    // change to guestDownloadDataMap does not trigger another refresh.
    LaunchedEffect(Unit) { viewModel.refreshDownloads(guestDownloadDataMap) }

    WhiteLabelScaffold(
        scaffoldState = rememberScaffoldState(),
        title = stringResource(StringResIds.downloads),
        onBack = onNavigateBack,
        navigationIcon = DrawableResIds.backIcon,
        actions = {
            // Opens the offline content sheet
            Icon(
                painter = painterResource(DrawableResIds.offlineContentIcon),
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        // The analytics event is logged and the sheet opened from the same click.
                        FirebaseLogger.logEvent(AnalyticsEvent.Click(EventName.offlineContentClicked))
                        isOfflineContentVisible = true
                    }
                    .padding(end = 16.dp),
                tint = AppTheme.colors.icon
            )
        },
    ) {
        Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background))
        {
            // The view model itself is passed in, so a media type change reaches it without going
            // through this screen's callbacks.
            ToggleButtons(uiState, viewModel)

            Spacer(modifier = Modifier.height(16.dp))
            Content(
                uiState = uiState,
                onItemClick = onItemClick,
                onItemSelectedChange = { downloadData -> viewModel.saveDownload(downloadData, guestDownloadDataMap) },
                onRemoveDownload = { downloadData -> viewModel.removeDownload(downloadData.id) },
                onBrowseFeedClicked = onBrowseFeedClicked
            )
        }
    }
    // The sheet is composed after the scaffold rather than inside it.
    if (isOfflineContentVisible) {
        OfflineContentBottomSheet(onDismissRequest = { isOfflineContentVisible = false })
    }
}

@Composable
private fun Content(
    uiState: DownloadsUiState,
    onItemClick: (DownloadData) -> Unit,
    onItemSelectedChange: (DownloadData) -> Unit,
    onRemoveDownload: (DownloadData) -> Unit,
    onBrowseFeedClicked: () -> Unit
) {
    Box(modifier = Modifier) {
        // Exactly one of the three state views is shown at a time.
        when (uiState) {
            is DownloadsUiState.Loading -> loadingScreen()
            is DownloadsUiState.Empty -> {
                // These when expressions have no else branch, so they compile only while Video,
                // VideoEmbed and Audio cover every MediaType. VideoEmbed shares the video texts.
                val primaryText =
                    when (uiState.mediaType) {
                        MediaType.Video, MediaType.VideoEmbed -> StringResIds.noVideoDownloadsTitle
                        MediaType.Audio -> StringResIds.noAudioDownloadsTitle
                    }
                val secondaryText =
                    when (uiState.mediaType) {
                        MediaType.Video, MediaType.VideoEmbed -> StringResIds.noVideoDownloadsMessage
                        MediaType.Audio -> StringResIds.noAudioDownloadsMessage
                    }

                DownloadsEmptyStateScreen(
                    primaryText = primaryText,
                    secondaryText = secondaryText,
                    hasExternalSource = hasExternalSource(LocalContext.current),
                    onBrowseFeedClicked = onBrowseFeedClicked
                )
            }

            is DownloadsUiState.Success -> {
                val downloads = uiState.downloads
                LazyColumn(modifier = Modifier.animateContentSize()) {
                    // Keying rows by id lets the lazy list keep each row's state and animate
                    // removals. Ids must be unique within the list, since duplicate keys make
                    // LazyColumn throw.
                    items(
                        items = downloads,
                        key = { guestDownloadData -> guestDownloadData.id }
                    ) { item ->
                        DownloadItem(
                            downloadData = item,
                            onItemClick = { onItemClick(item) },
                            onItemSelectedChange = { onItemSelectedChange(item) },
                            onRemoveDownload = { onRemoveDownload(item) }
                        )
                        // The 17dp gap follows every row, including the last one.
                        Spacer(modifier = Modifier.height(17.dp))
                    }
                }
            }
        }
    }
}

@Composable
private fun ToggleButtons(uiState: DownloadsUiState, viewModel: DownloadsViewModel2) {
    // Only Video and Audio are offered. If the state holds VideoEmbed, neither option matches the
    // selected value, and labelFor falls back to an empty string for any type other than these
    // two.
    MediaTypeToggle(
        modifier = Modifier
            .padding(16.dp, 8.dp),
        options = listOf(MediaType.Video, MediaType.Audio),
        selected = uiState.mediaType,
        labelFor = { type -> when (type) { MediaType.Video -> stringResource(StringResIds.video) ; MediaType.Audio -> stringResource(StringResIds.audio) ; else -> "" } },
        onSelect = {
            trackMediaTypeSelected(it)
            viewModel.setMediaType(it)
        }
    )
}

/**
 * Maps the chosen type to its click event. VideoEmbed or any other type logs nothing.
 */
fun trackMediaTypeSelected(mediaType: MediaType) {
    when (mediaType) {
        MediaType.Video -> FirebaseLogger.logEvent(AnalyticsEvent.Click(EventName.downloadsVideoSelected))
        MediaType.Audio -> FirebaseLogger.logEvent(AnalyticsEvent.Click(EventName.downloadsAudioSelected))
        else -> {}
    }
}
