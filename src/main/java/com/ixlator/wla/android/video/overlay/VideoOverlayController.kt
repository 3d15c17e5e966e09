/*
 * Binds an embedded-video WebView overlay to media and post state flows. The init block derives
 * several flows from those inputs and collects each into a view update: container visibility,
 * thumbnail image, placeholder, top bar visibility and height, and bottom-sheet swipe enablement.
 * Hiding the overlay, or a video embed entering loading, blanks the WebView and clears
 * currentMedia, so a later loadMedia call with the same item loads it again. Otherwise loadMedia
 * skips a reload when the item equals the one already loaded.
 */
package com.ixlator.wla.android.video.overlay

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.core.R
import app.flow.FlowObserver
import app.media.model.MediaData
import app.media.model.MediaPostState
import app.media.model.MediaState
import app.media.model.MediaState.TypedMediaState
import app.media.model.MediaType
import app.video.OverlayMode
import app.video.loadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Controller for the video overlay WebView player.
 *
 * Manages the visibility, state, and interaction of the embedded video player.
 * This handles:
 *
 * - Loading embedded videos
 * - Showing/hiding the overlay
 * - Mini-player mode
 * - Swipe gesture handling
 */
class VideoOverlayController(
    private val container: View,
    private val webView: CustomWebView,
    private val thumbnail: ImageView,
    private val thumbnailPlaceHolder: View,
    private val embedVideoTopBar: View,
    mediaPostStateFlow: StateFlow<MediaPostState>,
    mediaPostBottomSheetAdapter: MediaPostBottomSheetAdapter,
    mediaDataFlow: StateFlow<MediaState>,
    coroutineScope: CoroutineScope,
) : ReceiverNameBinding {

    /**
     * Full top-bar height in pixels; the offset collector below scales it by the bottom-sheet
     * offset.
     */
    private val topBarHeight = container.resources.getDimension(R.dimen.embed_video_top_bar_height)
    /**
     * Created with no replay or buffer, so a tap emitted while nothing collects is lost.
     */
    private val tapEvents = MutableSharedFlow<Unit>()
    val tapEventsFlow: SharedFlow<Unit> = tapEvents
    /**
     * Compared by equality in loadMedia; set to null whenever the page is blanked.
     */
    private var currentMedia: MediaData? = null

    init {
        embedVideoTopBar.findViewById<View>(R.id.embed_video_top_bar_action)!!.setOnClickListener {
            coroutineScope.launch { tapEvents.emit(Unit) }
        }

        // True only for a typed video-embed state shown as mini or full player;
        // distinctUntilChanged makes the blanking branch run once per transition, not on every
        // upstream emission.
        val overlayVisibleFlow = combine(mediaPostStateFlow, mediaDataFlow) { postState, mediaData ->
            val videoPlayerActive = mediaData is TypedMediaState && mediaData.mediaType == MediaType.VideoEmbed
            videoPlayerActive && postState.presentationType in listOf(OverlayMode.MiniPlayer, OverlayMode.FullPlayer)
        }.distinctUntilChanged()

        // True only while a video embed is in the loading state.
        val fullscreenFlow = mediaDataFlow.map { it is MediaState.Loading && it.mediaType == MediaType.VideoEmbed }.distinctUntilChanged()
        // Bars show in the full player, and in the mini player only while the presentation type is
        // changing.
        val embedBarsVisibleFlow = combine(mediaDataFlow, mediaPostStateFlow) { mediaData, postState ->
            val videoPlayerActive = mediaData is TypedMediaState && mediaData.mediaType == MediaType.VideoEmbed
            videoPlayerActive && (postState.presentationType == OverlayMode.FullPlayer || (postState.presentationType == OverlayMode.MiniPlayer && postState.isTypeChanging))
        }.distinctUntilChanged()

        // Yields the thumbnail URL only for a loaded embed in the mini player or mid type change,
        // and only while the sheet offset is below 0.5; at 0.6 it yields null. Without
        // distinctUntilChanged, every offset change calls loadImage again.
        val miniPlayerTitleFlow = combine(mediaPostStateFlow, mediaDataFlow, mediaPostBottomSheetAdapter.offsetFlow) { postState, mediaData, offset ->
            when (mediaData) {
                is MediaState.Loaded -> mediaData.mediaData
                    .takeIf { it.type == MediaType.VideoEmbed && (postState.presentationType == OverlayMode.MiniPlayer || postState.isTypeChanging) }
                    ?.thumbnailUrl
                    ?.takeIf { offset < 0.5f }
                else -> null
            }
        }

        FlowObserver.collectInto(overlayVisibleFlow, coroutineScope) { visible ->
            when {
                visible -> container.visibility = View.VISIBLE
                !visible -> {
                    // Loading a blank page replaces the embed; clearing currentMedia lets the same
                    // media load again after the overlay reappears.
                    webView.loadUrl("about:blank")
                    currentMedia = null
                    container.visibility = View.GONE
                }
            }
        }

        FlowObserver.collectInto(miniPlayerTitleFlow, coroutineScope) { thumbnail.loadImage(it) }

        FlowObserver.collectInto(fullscreenFlow, coroutineScope) { fullscreen ->
            if (fullscreen) {
                webView.loadUrl("about:blank")
                currentMedia = null
            }
            thumbnailPlaceHolder.visibility = if (fullscreen) View.VISIBLE else View.GONE
        }

        FlowObserver.collectInto(embedBarsVisibleFlow, coroutineScope) {
            embedVideoTopBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        FlowObserver.collectInto(mediaPostBottomSheetAdapter.offsetFlow, coroutineScope) { offset ->
            val layoutParams = embedVideoTopBar.layoutParams
            // For example, offset 0.5 with a 48 px bar gives 24; at offset 0 the height is kept at
            // 1 instead of 0.
            layoutParams.height = (offset * topBarHeight).toInt().coerceAtLeast(1)
            embedVideoTopBar.layoutParams = layoutParams
        }

        // Forward bottom sheet drags to the web view.
        mediaPostBottomSheetAdapter.bottomSheetBehavior.setTouchListener(object : CustomBottomSheetBehavior.TouchListener {
            override fun onTouch(event: MotionEvent) {
                // Only move events are forwarded; down and up events stay with the sheet.
                if (event.action == MotionEvent.ACTION_MOVE) {
                    webView.dispatchTouchEvent(event)
                }
            }
        })

        // Swiping the sheet is disabled only when a video embed is active and the web view reports
        // a horizontal swipe.
        val swipeEnabledFlow = combine(webView.swipeState, mediaDataFlow) { swipeState, mediaData ->
            mediaData !is TypedMediaState || mediaData.mediaType != MediaType.VideoEmbed || swipeState != CustomWebView.SwipeState.HORIZONTAL_SWIPE
        }

        FlowObserver.collectInto(swipeEnabledFlow, coroutineScope) { enabled ->
            mediaPostBottomSheetAdapter.bottomSheetBehavior.setSwipeEnabled(enabled)
        }
    }

    /** Taps on the embed bar's action, each a request to show the post's player. */
    fun showRequests(): Flow<Unit> = tapEventsFlow

    /**
     * Same as loadMedia, including its skip on repeated media.
     */
    fun load(mediaData: MediaData) = loadMedia(mediaData)

    fun loadMedia(mediaData: MediaData) {
        // Repeated calls with equal media do not reload the page.
        if (mediaData == currentMedia) return
        currentMedia = mediaData
        // Without an embed URL, a URL with autoplay is built from the video id.
        val url = mediaData.embedUrl ?: "https://www.youtube.com/embed/${mediaData.videoId}?autoplay=1"
        // Sends a Referer header set to the app's main page URL.
        webView.loadUrl(url, mapOf("Referer" to app.ui.WebPages.mainUrl()))
    }
}
