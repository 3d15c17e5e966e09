/*
 * Connects a post's web page to the native player. bind stores the activity, views and
 * dependencies, sets up the web view and casting, and starts the flow collectors, so it must run
 * before any member that reads those lateinit fields. The collectors turn player,
 * picture-in-picture, overlay, subtitle and quality-popup events into view changes and overlay
 * show or hide calls. On each resume the current page URL is read after a 100 ms debounce. Media
 * post pages have their embedded JSON parsed and handed to the player switcher, and other URLs go
 * to handleUrl.
 */
package app.video

import android.view.View
import android.webkit.WebView
import android.view.WindowManager
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.DimenResIds
import app.core.DrawableResIds
import app.core.WidgetResIds
import app.core.collectDebounced
import app.core.getScreenBounds
import app.cast.playback.PlaybackDataMappers
import app.flow.FlowCombiner
import app.core.JsonHolder
import app.media.model.MediaData
import app.media.model.MediaPostConfiguration
import app.media.model.MediaSource
import app.media.model.MediaState
import app.media.model.MediaType
import app.mediapost.MediaPostViews
import app.offline.endoverlay.OfflineDownloadController
import pip.PipController as PictureInPictureManager
import app.core.StringResIds
import app.util.collectOnLifecycle
import app.webview.WebViewComponent
import app.offline.ui.WebViewHolder
import app.offline.ui.observeDownloads
import app.offline.ui.reportDownloadStatus
import app.webview.WebViewHost
import app.webview.initWebView
import app.webview.WebViewListener
import app.webview.WebViewViews
import app.webview.SessionStore
import playbackcontrols.QualityPopup
import cast.mediaroute.CastingHost
import cast.mediaroute.MediaRouteButtonController
import com.ixlator.wla.android.video.service.PlaybackServiceConnector.PlaybackServiceState
import analytics.events.FirebaseLogger
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString

/**
 * Hosts a media post's web page and hands the post's media over to the native player.
 * Casting and web view behaviour are delegated.
 */
class MediaPostDelegate() :
    PlayerHost,
    CastingHost by createCastingHost(),
    WebViewHolder,
    WebViewHost by WebViewComponent.create() {

    /**
     * Set only in bind, so any member that reads it before then throws.
     */
    private lateinit var activity: AppCompatActivity

    private lateinit var mediaPostViews: MediaPostViews

    private lateinit var webViewViews: WebViewViews

    private lateinit var settingsPopup: QualityPopup

    /**
     * Becomes true in bind and is never reset. setSource, the back press handler and
     * enterPictureInPictureIfNeeded return early while it is false.
     */
    private var attached = false

    /**
     * The playerController and mediaActions getters read through this field, so they also need
     * bind to have run.
     */
    private lateinit var mediaPostDependencies: MediaPostDependencies

    /**
     * Set by setSource and used once by handleMediaData, which passes its negation as
     * loadPlaybackData's second argument and then resets it to false. Only the first media data
     * handled after a setSource call sees true.
     */
    private var autoPlay = false

    override fun getDownloadsState(): OfflineDownloadController
        = mediaPostDependencies.downloadController

    /**
     * Called only from bind, after the web view is initialised. Every collector here runs in the
     * activity's lifecycleScope through collectWhileStarted, except the web state one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeMediaPostState() {
        observeSettingsPopup()

        with(mediaPostDependencies) {
            // Keeps the screen on while the playback service is bound and clears the flag once it
            // is unbound. Any other state leaves the window flag as it is.
            playerServiceBinder.state.collectWhileStarted { state ->
              if (state is PlaybackServiceState.BoundState) setKeepScreenOn(true)
              else if (state is PlaybackServiceState.UnboundState) setKeepScreenOn(false)
            }

            // Once the overlay gets hidden, reload the page and release the player
            // if its next state still belongs to this post.
            mediaActions.mediaActionsFlow()
                .drop(1)
                .map { it.presentationType }
                .distinctUntilChanged()
                .filter { it == OverlayMode.Hidden }
                .flatMapLatest { playerSwitcher.playbackDataFlow.take(1) }
                .map { it?.mediaSource }
                .collectWhileStarted {
                    // drop(1) skips the first emitted value, so only a later change to Hidden
                    // triggers this. take(1) reads one playback snapshot per hide, and
                    // flatMapLatest drops a pending read if the overlay hides again. The page
                    // always reloads, but the player is released only when that snapshot's source
                    // is a MediaPost. A null snapshot or another source keeps it.
                    reload()

                    if (it is MediaSource.MediaPost) {
                        playerSwitcher.release()
                    }
                }

            // Closing the picture-in-picture window releases the player and finishes the activity.
            // Entering hides the page so only the player remains, and exiting shows it again. A
            // successful request first tells the state controller to enter PiP, then hides the
            // page.
            pictureInPictureManager.effectsFlow
                .collectWhileStarted { effect ->
                    when (effect) {
                        PictureInPictureManager.PipEffect.Closed -> {
                            playerSwitcher.release()
                            activity.finish()
                        }
                        PictureInPictureManager.PipEffect.Entered -> hideWebView()
                        PictureInPictureManager.PipEffect.SuccessfullyRequested -> {
                            mediaActions.enterPip()
                            hideWebView()
                        }
                        PictureInPictureManager.PipEffect.Exited -> showWebView()
                        else -> Unit
                    }
                }

            // Every emission hides the overlay; the emitted value is ignored.
            miniPlayerManager.playbackState()
                .collectWhileStarted {
                    mediaActions.hide()
                }

            // This and the next two sources are independent, and an emission from any of them
            // shows the overlay.
            overlayController.showRequests()
                .collectWhileStarted {
                    mediaActions.show()
                }

            actionsController.showRequests()
                .collectWhileStarted {
                    mediaActions.show()
                }

            embedVideoPlayerViewController.showRequests()
                .collectWhileStarted {
                    mediaActions.show()
                }

            // Each next URL goes through setSource with autoPlay true, so the media data that
            // follows gets false as loadPlaybackData's second argument.
            nextVideoController.nextVideoUrls()
                .collectWhileStarted { nextVideoUrl ->
                    setSource(nextVideoUrl, true)
                }

            // The safe cast skips buttons that are not ImageButtons. GONE is used rather than
            // INVISIBLE, so a hidden button takes no layout space.
            subtitleController.subtitleFlow()
                .collectWhileStarted { visible ->
                    (mediaPostViews.controls.subtitleButton as? ImageButton)?.apply {
                        visibility = if (visible) View.VISIBLE else View.GONE
                    }
                }

            // Icon and content description switch together, so the accessibility text always
            // matches the shown state.
            subtitleController.subtitlesEnabledFlow()
                .collectWhileStarted { subtitlesVisible ->
                    val iconRes =
                        if (subtitlesVisible) DrawableResIds.subtitlesOnIcon else DrawableResIds.subtitlesOffIcon
                    val contentDescriptionRes = if (subtitlesVisible) {
                        StringResIds.subtitlesOn
                    } else {
                        StringResIds.subtitlesOff
                    }

                    (mediaPostViews.controls.subtitleButton as? ImageButton)?.apply {
                        setImageResource(iconRes)
                        contentDescription = activity.getString(contentDescriptionRes)
                    }
                }

            // These requests use the default no-op callback. They publish a Loading state but,
            // unlike setSource, do not push the configuration to the state controller.
            mediaActions.urlRequests()
                .collectWhileStarted(::loadUrlWithLoadingState)

            // The settings and subtitle click listeners are attached only when the state equals 3.
            // Each such emission sets them again, replacing the earlier listeners.
            playerController.playbackStateFlow.collectWhileStarted {
                if (it == 3) {
                    bindSettingsButton()
                    bindSubtitleButton()
                }
            }

            // Switching the player to offline media hides the overlay.
            playerController.mediaSourceFlow
                .filter { it is MediaSource.OfflineMedia }
                .collectWhileStarted {
                    mediaActions.hide()
                }

            // Collected with collectOnLifecycle on the activity lifecycle rather than
            // collectWhileStarted. Each web state emission reports download status with this
            // delegate as the holder.
            webState
                .collectOnLifecycle(activity.lifecycle) {
                    reportDownloadStatus(this@MediaPostDelegate)
                }
        }
    }

    /**
     * Launches collection through FlowCombiner.collectIn in the activity's lifecycleScope, so
     * activity must already be set.
     */
    private fun <T> Flow<T>.collectWhileStarted(action: (T) -> Unit) {
        FlowCombiner.collectIn(this, activity.lifecycleScope) { action(it) }
    }

        override fun bind(
        activity: AppCompatActivity,
        mediaPostViews: MediaPostViews,
        webViewViews: WebViewViews,
        onUrlRedirect: (String, String) -> Boolean,
        mediaPostDependencies: MediaPostDependencies,
        customEventListener: WebViewListener,
        isUserLoggedInUrlTracker: SessionStore
    ) {
        // Assigned first because initWebView, the collectors and the getters all read these
        // fields.
        this.activity = activity
        this.mediaPostViews = mediaPostViews
        this.webViewViews = webViewViews
        this.mediaPostDependencies = mediaPostDependencies
        attached = true

        // Anchored to the player controls. Its width is read in pixels from a dimension resource.
        settingsPopup = QualityPopup(
            anchor = mediaPostViews.controls,
            widthPx = activity.resources.getDimensionPixelSize(DimenResIds.settingsPopupWidth),
            backgroundRes = WidgetResIds.settingsPopupStyle,
        )

        // The web view starts on about:blank, which the resume handler skips, so no media handling
        // happens until a real URL loads.
        initWebView(
          activity,
          WebViewComponent.Params(null, "about:blank", true),
          null,
          mediaPostDependencies.cookiesStore,
          mediaPostDependencies.userAgentProvider,
          onUrlRedirect,
          webViewViews,
          activity.lifecycle,
          mediaPostDependencies.supportedVersionChecker,
          customEventListener,
          isUserLoggedInUrlTracker.loggedIn
        )

        setRefreshEnabled(true)
        // Must follow the popup creation, because observeSettingsPopup's collectors call
        // settingsPopup.
        observeMediaPostState()

        // An observer added to a lifecycle receives the events up to its current state. If the
        // activity is already resumed, onCreate, onStart and onResume run right away.
        activity.lifecycle.addObserver(LifecycleCallbacks())

        mediaPostViews.pipButton.setOnClickListener { mediaActions.enterPip() }

        initCasting(
            mediaPostDependencies.featureProvider,
            activity,
            activity.lifecycle,
            mediaPostDependencies.cookiesStore,
            mediaPostViews.mediaRouteButtons as List<androidx.mediarouter.app.MediaRouteButton>,
            isUserLoggedInUrlTracker.loggedIn,
        )

        // Each overlay state other than Hidden calls observeDownloads again.
        mediaActions.mediaActionsFlow().collectOnLifecycle(activity.lifecycle) { state ->
            if (state.presentationType != OverlayMode.Hidden) {
                observeDownloads(this@MediaPostDelegate)
            }
        }
    }

    /**
     * Starts Idle. It becomes Loading whenever a URL is loaded, and Loaded once parsed media data
     * matches the page URL.
     */
    private val mediaState = MutableStateFlow<MediaState>(MediaState.Idle.INSTANCE)

    override fun getVideoSession(): StateFlow<MediaState> = mediaState

    /**
     * Lazy, so the sheet height is read once, on first access, and never refreshed afterwards.
     * Reading it before bind throws.
     */
    private val playbackControllerView by lazy {
        mediaPostDependencies.miniPlayerManager.sheetHeight
    }

    /** The mini player's height, which the page keeps free at its bottom. */
    override fun getBottomInset() = playbackControllerView

    /**
     * also hands the resolved configuration to the callback before the Loading state, tagged with
     * its media type, is published and the page load starts.
     */
    private fun loadUrlWithLoadingState(
        url: String,
        onMediaPostConfiguration: (MediaPostConfiguration) -> Unit = { }
    ) {
        val configuration  = mediaPostDependencies.configurationMapper.resolve(url).also(onMediaPostConfiguration)

        mediaState.value = MediaState.Loading(configuration.mediaType)

        loadUrl(url)
    }

    override fun getPageLoadingState() = loadState

    override fun getWebView(): WebView
        = webViewViews.webView

    override fun hideControls() {
        mediaActions.hide()
    }

    fun onUserLeaveHint() {
        enterPictureInPictureIfNeeded()
    }

    /**
     * Before bind this returns false, leaving the back press to the caller.
     */
    override fun handleMediaPostBackPress(): Boolean {
        if (!attached) return false

        return mediaActions.onBackPressed()
    }

    /**
     * The flag is stored before loading, so it is already set when the page's media data is
     * handled on the following URL emission. The resolved configuration is pushed to the state
     * controller.
     */
    override fun setSource(newUrl: String, autoPlay: Boolean) {
        if (!attached) return

        this.autoPlay = autoPlay

        loadUrlWithLoadingState(newUrl) { configuration ->
            mediaPostDependencies.mediaPostStateController.setConfiguration(configuration)
        }
    }

    private val playerController
        get() = mediaPostDependencies.playerSwitcher

    private val mediaActions
        get() = mediaPostDependencies.mediaPostStateController

    private fun hideWebView() {
        webViewViews.root.visibility = View.GONE
    }

    private fun bindSettingsButton() {
        mediaPostViews.controls.settingsButton?.setOnClickListener {
            mediaPostDependencies.qualityPresenter.openSettings()
        }
    }

    private fun bindSubtitleButton() {
        mediaPostViews.controls.subtitleButton?.setOnClickListener {
            mediaPostDependencies.subtitleController.toggleSubtitles()
        }
    }

    /**
     * Measures the player controls and their screen bounds and returns the picture-in-picture
     * manager's answer. Before bind it returns false.
     */
    override fun enterPictureInPictureIfNeeded(): Boolean {
        if (!attached) return false

        val playerView = mediaPostViews.controls

        val bounds = playerView.getScreenBounds()
        return mediaPostDependencies.pictureInPictureManager.isPlayingIn(
            playerView.width,
            playerView.height,
            bounds
        )
    }

    /**
     * All three collectors call settingsPopup, so this needs the popup created in bind.
     */
    private fun observeSettingsPopup() {
        val qualityPresenter = mediaPostDependencies.qualityPresenter

        qualityPresenter.closeRequests().collectWhileStarted {
            settingsPopup.show()
        }

        qualityPresenter.dismissRequests().collectWhileStarted {
            settingsPopup.dismiss()
        }

        qualityPresenter.adapterFlow().collectWhileStarted {
            settingsPopup.setAdapter(it)
        }
    }

    /**
     * Reads the page's #mediaData element as JSON inside the web view. A destroyed activity yields
     * null. The literal results "{}" and "null" fall through to handleUrl without calling
     * onMediaData. Anything else is decoded, and a SerializationException is logged with the raw
     * text and yields null.
     */
    private fun evaluateJsonData(url: String, onMediaData: (MediaData?) -> Unit) {
        evaluateJavascript("JSON.parse(document.querySelector('#mediaData').innerHTML);") { result ->
            if (activity.isDestroyed()) {
                onMediaData(null)
                return@evaluateJavascript
            }

            if (result != "{}" && result != "null") {
                try {
                    val mediaData = JsonHolder.json.decodeFromString(MediaData.MediaDataSerializer.INSTANCE, result)
                    onMediaData(mediaData)
                } catch (e: SerializationException) {
                    FirebaseLogger.logException(e, "Tried to parse JSON:  $result")
                    onMediaData(null)
                }
                return@evaluateJavascript
            }

            // The page has no media data, so it is handled as a regular URL.
            handleUrl(url)
        }
    }

    /**
     * Hides the overlay and notifies the activity only if it implements UrlListener.
     */
    fun handleUrl(url: String) {
        hideControls()
        (activity as? UrlListener)?.onUrlChanged(url)
    }

    /**
     * Video and Audio are mapped with a MediaPost source for postUrl and loaded into the player.
     * VideoEmbed first releases the native player, then loads the embed controller. Other types
     * change nothing, but autoPlay is still reset.
     */
    fun handleMediaData(mediaData: MediaData, postUrl: String) {
        when (mediaData.type) {
            MediaType.Video,
            MediaType.Audio -> playerController.loadPlaybackData(
                PlaybackDataMappers.mapWithSource(
                    mediaData,
                    MediaSource.MediaPost(postUrl),
                ),
                !autoPlay,
            )

            MediaType.VideoEmbed -> {
                playerController.release()
                mediaPostDependencies.embedVideoPlayerViewController.load(mediaData)
            }

            else -> Unit
        }

        autoPlay = false
    }

    fun resetPlayer() {
        playerController.release()
    }

    private fun showWebView() {
        webViewViews.root.visibility = View.VISIBLE
    }

    /**
     * When the activity has no window, the safe calls do nothing.
     */
    private fun setKeepScreenOn(enabled: Boolean) {
        val window = activity.window
        if (enabled) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    companion object {
        /**
         * Each delegate built through the class delegation gets its own controller from this call.
         */
        fun createCastingHost(): CastingHost = MediaRouteButtonController()

        /**
         * create and instance both return a new, unbound delegate.
         */
        fun create(): PlayerHost = MediaPostDelegate()

        fun instance(): PlayerHost = create()
    }

    /**
     * Inner, so the callbacks reach the delegate's dependencies and webState.
     */
    inner class LifecycleCallbacks : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            playerController.reloadPlayer()
        }

        override fun onStart(owner: LifecycleOwner) {
            // Binding here lets the service state collector turn keep-screen-on on.
            mediaPostDependencies.playerServiceBinder.bind()
        }

        override fun onStop(owner: LifecycleOwner) {
            mediaPostDependencies.playerServiceBinder.unbind()
            // Clears the flag directly as well as through the binder's state collector.
            setKeepScreenOn(false)
        }

        /**
         * A new debounced collector is started on every resume. Empty URLs and about:blank are
         * skipped.
         */
        override fun onResume(owner: LifecycleOwner) {
            // Debounced so that only the latest page URL gets handled.
            webState.collectDebounced(owner, 100L) { postUrl ->
                if (postUrl.isEmpty() || postUrl == "about:blank") return@collectDebounced
                if (!mediaPostDependencies.urlParser.isMediaPostUrl(postUrl)) {
                    handleUrl(postUrl)
                    return@collectDebounced
                }

                // The data counts only if its postId appears in the URL as text. For example,
                // postId 42 matches a URL ending in /post/42.
                evaluateJsonData(postUrl) { mediaData ->
                    if (mediaData != null && postUrl.contains(mediaData.postId.toString())) {
                        mediaState.value = MediaState.Loaded(mediaData, postUrl)

                        handleMediaData(mediaData, postUrl)
                    } else {
                        // On a null or mismatched result the thumbnail is hidden and the player
                        // released, while mediaState keeps its last value.
                        mediaPostViews.controls.thumbnail.visibility = View.GONE
                        resetPlayer()
                    }
                }
            }
        }
    }
}
