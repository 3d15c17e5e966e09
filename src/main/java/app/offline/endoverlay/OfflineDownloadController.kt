package app.offline.endoverlay

import analytics.events.AnalyticsEvent
import analytics.events.EventName
import analytics.events.FirebaseLogger
import android.content.Context
import android.net.Uri
import app.core.JsonHolder
import app.offline.download.DownloadData
import app.offline.download.DownloadDataMapper
import app.offline.download.DownloadRequestData
import app.offline.download.DownloadRequestMapper
import app.media.model.MediaType
import app.time.TimeFormatting
import app.ui.launchInLifecycle as lifecycleLaunch
import app.util.firstIfUnlocked
import com.ixlator.wla.android.offline.OfflineDownloadService
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.media.usecase.MediaDataUseCase
import media.model.MediaResult
import app.offline.renderers.OfflineRenderersFactory
import web.session.CreatorCookieStore
import java.io.IOException

/**
 * Owns the download data pipeline and metadata store, and exposes the download
 * operations (start, prepare, cancel, pause, resume, reset).
 */
class OfflineDownloadController(
    private val context: Context,
    private val getMediaDataUseCase: MediaDataUseCase,
    private val downloadManager: DownloadManager,
    private val cookieStore: CreatorCookieStore,
    private val mediaDataUpdateStore: MediaDataUpdateStore,
) {
    /**
     * Cancels the download and removes download and metadata
     * @param downloadId identifier for the download that will be cancelled and removed
     */
    fun cancelDownload(downloadId: String) {
        // Logged before anything else, so the event is recorded even if the removal that follows
        // fails.
        FirebaseLogger
            .logEvent(AnalyticsEvent.PlainEvent(EventName.deleteOfflineMediaFromContextMenu))
        // Any stop reason other than Download.STOP_REASON_NONE halts an active transfer; this is
        // set before the download and its metadata are removed.
        downloadManager.setStopReason(downloadId, 1)
        removeDownloadAndMetadata(downloadId)
    }

    /**
     * Prepares download with helper class to select tracks.
     * @param downloadData information required to identify and download mediadata
     */
    fun prepareDownload(downloadData: DownloadRequestData) {
        // The media id is the download id, which is also the key used in the download index and
        // the metadata store.
        val mediaItem =
            MediaItem.fromUri(Uri.parse(downloadData.mediaUrl))
                .buildUpon()
                .setMediaId(downloadData.id)
                .build()

        // Height is capped at 720 and width is unbounded. The highest bitrate within that cap is
        // forced, and the text renderer stays enabled so selectTracks can pick a subtitle track.
        val trackSelectionParameters =
            DefaultTrackSelector.ParametersBuilder(context)
                .setMaxVideoSize(Integer.MAX_VALUE, 720)
                .setForceHighestSupportedBitrate(true)
                .setRendererDisabled(C.TRACK_TYPE_TEXT, false)
                .build()

        val renderersFactory = OfflineRenderersFactory(context)
        DownloadHelper.forMediaItem(
            mediaItem,
            trackSelectionParameters,
            renderersFactory,
            DefaultHttpDataSource.Factory(),
        ).prepare(object : DownloadHelper.Callback {
            // The request is only added after preparation succeeds, because track selection needs
            // the prepared track info.
            override fun onPrepared(helper: DownloadHelper) {
                // Select tracks
                selectTracks(helper, trackSelectionParameters)
                // Create download request to be added
                val request =
                    helper.getDownloadRequest(
                        downloadData.id,
                        JsonHolder.json.encodeToString(DownloadRequestData.serializer(), downloadData)
                            .toByteArray()
                    )
                // The last argument starts OfflineDownloadService in the foreground.
                DownloadService.sendAddDownload(
                    context, OfflineDownloadService::class.java, request, true
                )
                helper.release()
            }

            // Preparation failures are only logged. No download is added and nothing is retried.
            override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                logPostError(e, downloadData.id)
                helper.release()
            }
        })
    }

    /**
     * Returns the raw index entry, or null when no download has this id.
     */
    fun getDownload(id: String): Download? {
        return downloadManager.downloadIndex.getDownload(id)
    }

    fun getDownloadData(id: String): DownloadData? {
        // Returns null when the id is unknown or the mapper yields nothing.
        return downloadManager.downloadIndex.getDownload(id)?.let { download ->
            DownloadDataMapper.fromDownload(download)
        }
    }

    /**
     * Combines Downloads with metadata updates.
     * Returns a list of DownloadData objects from the metadata Datastore and ExoPlayer Download data.
     * Updates DownloadData objects with DataStore media data e.g if a post's title or publish date have changed.
     * @param mediaTypeFilter   List of strings that will be used to select which media to fetch.
     * @return   A flow of lists of DownloadData
     */
    fun observeDownloads(mediaTypeFilter: List<MediaType> = listOf()): Flow<List<DownloadData>> {
        // combine emits nothing until both the store and the first poll have emitted. After that
        // it re-emits whenever either one changes.
        return mediaDataUpdateStore.observeMediaDataUpdates()
            .combine(
                // Polls downloads from the ExoPlayer download index every second
                flow {
                    // This loop never ends by itself. It stops only when the collector is
                    // cancelled, which delay allows.
                    while (true) {
                        emit(
                            buildList {
                                // use closes the cursor after every poll, even if mapping throws.
                                downloadManager.downloadIndex.getDownloads().use { cursor ->
                                    while (cursor.moveToNext()) {
                                        cursor.download.let { download ->
                                            DownloadDataMapper.fromDownload(download)?.let { data ->
                                                if (mediaTypeFilter.isEmpty() || mediaTypeFilter.contains(data.mediaType)) {
                                                    add(data)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        )
                        delay(1000)
                    }
                }
            ) { updatedMediaData, downloads ->
                // Overwrites downloads data with info from updated media if it exists
                downloads.map { download ->
                    updatedMediaData[download.id]?.let {
                        // Only the title and publish date are overwritten; every other field comes
                        // from the download index.
                        download.copy(
                            title = it.title,
                            publishDate = TimeFormatting.parseZonedDateTime(it.publishDate),
                        )
                    } ?: download
                }
            }.flowOn(Dispatchers.IO)
    }

    /**
     * Stops a download but does not delete the download.
     * @param downloadId identifier for the download that will be paused
     */
    fun pauseDownload(downloadId: String) {
        downloadManager.setStopReason(downloadId, 2)
    }

    /**
     * Clears the stop reason so a paused download runs again.
     * @param downloadId identifier for the download that will be resumed
     */
    fun resumeDownload(downloadId: String) {
        downloadManager.setStopReason(downloadId, Download.STOP_REASON_NONE)
    }


    /**
     * Clears the stop reason so the download can run again.
     * @param downloadId identifier for the download will be re-started.
     */
    fun resetDownload(downloadId: String) {
        // STOP_REASON_NONE is the only stop reason under which DownloadManager runs the download.
        downloadManager.setStopReason(downloadId, Download.STOP_REASON_NONE)
    }

    /*
     * Delivers the MediaDataRequest data to MediaDataUseCase and handles the possible events.
     * Creates a DownloadRequest object and resets the download.
     * Updates the metadata datastore with updated title and publish date.
     * @param downloadData Item to download
     * @param sessionCookieList Cookies required for the media request
     */
    fun startOfflineDownload(
        downloadData: DownloadData,
        sessionCookieList: Map<String, String>?,
    ) {
        FirebaseLogger.logEvent(AnalyticsEvent.PlainEvent(if (downloadData.mediaType == MediaType.Audio) EventName.startedDownloadAudio else EventName.startedDownloadVideo))
        lifecycleLaunch {
            // A null cookie map falls back to the session cookies in cookieStore.
            when (
                val mediaResult =
                    getMediaDataUseCase.execute(downloadData.id, sessionCookieList ?: cookieStore.sessionCookies)
            ) {
                is MediaResult.Success -> {
                    // Create download request to be added
                    val request =
                        DownloadRequestMapper.toDownloadRequest(mediaResult.mediaData).let {
                            // The URI comes from the caller's data, while the attached JSON is
                            // built from the freshly fetched media data.
                            DownloadRequest.Builder(downloadData.id, Uri.parse(downloadData.mediaUrl)).setData(
                                JsonHolder.json.encodeToString(DownloadRequestData.serializer(), it)
                                    .toByteArray()
                            ).build()
                        }
                    // Remove old download and metadata, then start new download
                    removeDownloadAndMetadata(downloadData.id)
                    mediaDataUpdateStore.updateMediaData(
                        downloadData.id,
                        MediaDataUpdate(
                            mediaResult.mediaData.title,
                            mediaResult.mediaData.publishDate
                        )
                    )
                    downloadManager.addDownload(request)
                    // This clears the manager-wide pause only. A per-download stop reason is left
                    // as it is.
                    downloadManager.resumeDownloads()
                    DownloadService.sendResumeDownloads(
                        context, OfflineDownloadService::class.java, true
                    )
                }

                is MediaResult.UnknownError -> {
                    logPostError(mediaResult.throwable, downloadData.id)
                }

                // Loading, Idle and Empty are never treated as success here; each one is logged as
                // an error and nothing is downloaded.
                is MediaResult.Loading -> {
                    logPostError(error = IllegalStateException("Offline media, No access"), id = downloadData.id)
                }

                is MediaResult.Idle -> {
                    logPostError(error = IllegalStateException("Offline media, Not found"), id = downloadData.id)
                }

                is MediaResult.Empty -> {
                    logPostError(error = IllegalStateException("Offline media, Unauthorized"), id = downloadData.id)
                }
            }
        }
    }

    /**
     * Removes download from the Downloadmanager and it's metadata from datastore.
     * @param id identifier for Download that will be removed.
     */
    private fun removeDownloadAndMetadata(id: String) {
        downloadManager.removeDownload(id)
        mediaDataUpdateStore.deleteMediaData(id)
    }

    /**
     * Stores Media Data for select IDs into the preferences datastore.
     */
    fun updateMediaData(downloadId: String, title: String, publishDate: String?) {
        mediaDataUpdateStore.updateMediaData(downloadId, MediaDataUpdate(title, publishDate))
    }

    /**
     * Returns the index of the first text renderer, or null when the period has none.
     */
    private fun findRendererIndex(mappedTrackInfo: MappedTrackInfo): Int? {
        var rendererIndex: Int? = null
        var renderersLoop = 0
        while (renderersLoop < mappedTrackInfo.rendererCount) {
            if (mappedTrackInfo.getRendererType(renderersLoop) == C.TRACK_TYPE_TEXT) {
                rendererIndex = renderersLoop
                break
            }
            renderersLoop++
        }
        return rendererIndex
    }

    /**
     * Selects the first track of the text renderer to download.
     * @param helper Select tracks from this helper per period
     * @param parametrs Select tracks based on these tracker parameters
     */
    private fun selectTracks(
        helper: DownloadHelper,
        parametrs: DefaultTrackSelector.Parameters,
    ) {
        for (periodLoop in 0 until helper.periodCount) {
            val mappedTrackInfo = helper.getMappedTrackInfo(periodLoop)

            // Periods with no text renderer keep the selection made from the original parameters.
            val rendererIndex = findRendererIndex(mappedTrackInfo) ?: continue

            val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
            // Index 0 within the group, so only the group's first track is chosen.
            val indexGroups = listOf(0)
            val track = trackGroups.firstIfUnlocked() ?: continue

            // Only the first track of the group is selected.
            val selectionOverride = TrackSelectionOverride(track, indexGroups)
            // This is built from the original parameters on every pass, so an override from one
            // period never carries into another.
            val newParameters = parametrs.buildUpon().addOverride(selectionOverride).build()

            // This replaces the selections for every renderer in this period, so the video cap in
            // these parameters still applies.
            helper.replaceTrackSelections(periodLoop, newParameters)
        }
    }
    /** Marks the download as not accessible with the current account. */
    fun markLoading(downloadId: String) {
        downloadManager.setStopReason(downloadId, DownloadDataMapper.STOP_REASON_NO_ACCESS)
    }

    /** Marks the download whose post was not found. */
    fun markIdle(downloadId: String) {
        downloadManager.setStopReason(downloadId, DownloadDataMapper.STOP_REASON_NOT_FOUND)
    }

    /** Marks the download whose media changed on the server, so it has to be downloaded again. */
    fun markChanged(downloadId: String) {
        downloadManager.setStopReason(downloadId, DownloadDataMapper.STOP_REASON_CHANGED)
    }

    /** Clears a no-access mark. */
    fun markAvailable(downloadId: String) {
        resetDownload(downloadId)
    }

    /** Stores the post's current title and publish date for the download. */
    fun update(downloadId: String, title: String, publishDate: String?) {
        updateMediaData(downloadId, title, publishDate)
    }

    companion object {
        /** The downloads of every media type, with their stored metadata. */
        fun downloadsFlow(controller: OfflineDownloadController): Flow<List<DownloadData>> =
            controller.observeDownloads()
    }
}
