/*
 * Shows the offline downloads list in a Compose screen and plays a chosen item in a player held in
 * a bottom sheet above it. Opening an item expands the sheet and submits it to the view model,
 * whose progressFlow is passed to the player switcher; hiding the sheet stops playback. Items
 * arrive from list clicks, a "playbackData" intent extra, a bound playback service already playing
 * offline media, or the end overlay's next item. Picture-in-picture is requested when the user
 * leaves, and a process lifecycle observer and close receiver set up in onCreate are removed in
 * onDestroy.
 */
package com.ixlator.wla.android.offline.ui

import analytics.events.AnalyticsEvent
import analytics.events.EventName
import analytics.events.FirebaseLogger
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.ixlator.wla.android.main.MainActivity
import com.ixlator.wla.android.video.doubleTap.AudioStyledPlayerView
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapOverlay
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView
import com.ixlator.wla.android.video.overlay.CustomBottomSheetBehavior
import com.ixlator.wla.android.video.service.PlaybackServiceConnector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.core.DimenResIds
import app.core.DrawableResIds
import app.core.WidgetResIds
import core.screenRect
import app.ui.binding.CoordinatorComposeBinding
import app.offline.endoverlay.OfflineDownloadController
import app.offline.endoverlay.OfflineMediaDependencies
import app.offline.download.DownloadData
import app.offline.download.DownloadStatus
import extensions.collectIn
import extensions.parseParams
import extensions.stateChanges
import app.flow.FlowCombiner
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import app.media.model.MediaType
import app.media.model.PlaybackData
import app.media.model.MediaSource
import app.mediapost.VideoFullScreenProvider
import app.mediapost.VideoFullScreenViews
import deeplink.UpgradeParams as NavigationArgs
import app.offline.ui.DownloadsScreen
import app.offline.ui.DownloadsViewModelProvider
import app.offline.ui.MediaProgressViewModel
import app.offline.ui.OfflineMediaDetails
import app.offline.ui.PlayerViewHolder
import pip.PipController
import playbackcontrols.QualityPopup
import receivers.CloseActionReceiver
import receivers.registerCloseReceiver
import app.core.StringResIds
import review.InAppReviewRequester
import routes.Destinations
import com.google.android.exoplayer2.offline.DownloadManager
import app.video.FullScreenDialog
import app.video.PlayerProvider

/**
 * The interface getters read binding, directly or through the lazy bottomSheet, so they throw if
 * called before onCreate inflates it.
 */
class DownloadsActivity : DownloadsActivityBase(),
    PlayerViewHolder,
    VideoFullScreenProvider,
    PlayerProvider,
    DownloadsViewModelProvider,
    DownloadsSnackbarPresenter {

    companion object {

        /**
         * Plain intent with no extras, which opens only the list.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, DownloadsActivity::class.java)
        }

        /**
         * handlePlaybackIntent reads this extra on first creation or in onNewIntent and opens the
         * download whose id equals the postId.
         */
        fun createIntent(context: Context, playbackData: PlaybackData): Intent {
            return createIntent(context).apply {
                putExtra("playbackData", playbackData)
            }
        }

        /**
         * The compose block parses this string with parseParams and passes it as
         * guestDownloadDataMap.
         */
        fun createIntent(context: Context, cookies: String): Intent {
            return createIntent(context).apply {
                putExtra("cookiesData", cookies)
            }
        }
    }

    /**
     * Injected fields are read from onCreate on, so they must be set by then or lateinit access
     * throws.
     */
    @Inject
    lateinit var offlineMediaDependencies: OfflineMediaDependencies

    /**
     * Looks up DownloadData by id string; a null result makes openDownloadById do nothing.
     */
    @Inject
    lateinit var exoDownloader: OfflineDownloadController

    @Inject
    lateinit var downloadManager: DownloadManager

    @Inject
    lateinit var inAppReviewRequester: InAppReviewRequester

    private lateinit var binding: CoordinatorComposeBinding
    private lateinit var videoSettingsPopupMenu: QualityPopup
    /**
     * Kept in a field so onDestroy removes the same instance that registerLifecycleObserver added.
     */
    private lateinit var applicationLifecycleObserver: LifecycleObserver
    private val viewModel: MediaProgressViewModel by viewModels()

    /**
     * Lazy so binding exists at first use; the cast throws if the layout's behavior is of another
     * class.
     */
    private val bottomSheet by lazy { BottomSheetBehavior.from(binding.videoBinding.root) as CustomBottomSheetBehavior }
    /**
     * Its shown flow hides the sheet in observeAndCollapseSheet.
     */
    private val audioPlaybackController by lazy { FullScreenDialog(this) }

    // Only closes the activity while it is shown in picture-in-picture mode
    private val finishReceiver = CloseActionReceiver {
        if (isInPictureInPictureModeCompat()) finish()
    }

    /**
     * Emits the current item's data for each non-null progressState value; null states are
     * skipped.
     */
    override fun getControls(): Flow<DownloadData> =
        viewModel.progressState.filterNotNull().map { it.data }

    override fun getDoubleTapPlayerView(): CustomDoubleTapPlayerView = binding.videoBinding.videoView

    override fun getVideoFullScreenViews(): VideoFullScreenViews =
        VideoFullScreenViews(
            doubleTapPlayerView,
            binding.videoBinding.videoAspectRatioContainer,
            binding.videoBinding.frameLayout,
            audioPlaybackController)

    override fun getAspectRatioFrame(): AspectRatioFrameLayout = binding.videoBinding.videoAspectRatioContainer

    // True while the bottom sheet is not hidden
    override fun getDownloadsState(): StateFlow<Boolean> =
        bottomSheet.stateChanges()
            .map { it != BottomSheetBehavior.STATE_HIDDEN }
            .stateIn(lifecycleScope, SharingStarted.Eagerly, false)

    // True while the bottom sheet is expanded
    override fun getDownloads(): Flow<Boolean> =
        bottomSheet.stateChanges().map { it == BottomSheetBehavior.STATE_EXPANDED }

    /**
     * Same source as getControls, narrowed to the media type.
     */
    override fun getMediaTypeFlow(): Flow<MediaType> =
        viewModel.progressState.filterNotNull().map { it.data.mediaType }

    override fun getDoubleTapOverlay(): CustomDoubleTapOverlay = binding.videoBinding.doubleTapOverlay
    override fun getRoot(): ConstraintLayout = binding.videoBinding.root
    override fun getAudioPlayerView(): AudioStyledPlayerView = binding.videoBinding.audioView

    /**
     * Delegates to DownloadsSnackbarKt with this activity as presenter; onCreate passes false for
     * z.
     */
    override fun initDownloadsSnackBar(
        componentActivity: ComponentActivity,
        view: View,
        downloadManager: DownloadManager,
        z: Boolean,
    ) = DownloadsSnackbarKt.initDownloadsSnackBar(this, componentActivity, view, downloadManager, z)

    /**
     * An expanded sheet is hidden first, which stops playback through setupBottomSheet's
     * collector; any other sheet state lets back finish the activity.
     */
    override fun onBackPressed() {
        if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate, so binding is already set while the base class's
        // onCreate runs.
        binding = CoordinatorComposeBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        FirebaseLogger.logEvent(AnalyticsEvent.Named(EventName.openDownloads))
        binding.composeView.setContent {

            // Cookies are only used when the activity is created for the first time
            val cookieData = intent.getStringExtra("cookiesData")?.parseParams()
                ?.takeIf { savedInstanceState == null }

            // Browse-feed finishes this activity and opens MainActivity at the home destination;
            // back just finishes.
            DownloadsScreen(
                guestDownloadDataMap = cookieData,
                onItemClick = { downloadData ->
                    if (downloadData.status == DownloadStatus.DOWNLOADED) {
                        // Clicks on items whose status is not DOWNLOADED are ignored; a downloaded
                        // item opens in the sheet, then a review is requested and two analytics
                        // events are logged.
                        openDownloadItem(downloadData)
                        inAppReviewRequester.requestReview()
                        trackDownloadType(downloadData)
                        FirebaseLogger.logEvent(AnalyticsEvent.Named(if (downloadData.mediaType == MediaType.Audio) EventName.playOfflineAudio else EventName.playOfflineVideo))
                    }
                },
                onBrowseFeedClicked = {
                    finish()
                    startActivity(
                        MainActivity.createIntent(
                            this@DownloadsActivity,
                            NavigationArgs(Destinations.home, false)
                        )
                    )
                },
                onNavigateBack = ::finish
            )
        }

        // Each progress emission goes to the player switcher with false as its second argument,
        // collected along the activity lifecycle.
        viewModel
            .progressFlow
            .collectIn(this.lifecycle) {
                offlineMediaDependencies.playerSwitcher.play(it, false)
            }

        // All observers are wired before playbackService.bind() runs at the end of onCreate.
        observeAndCollapseSheet()
        setupBottomSheet()
        setupSubtitleButton()
        setupVideoView()
        observePictureInPictureEvents()
        observeNextDownload()
        registerLifecycleObserver()
        initDownloadsSnackBar(this, binding.root, downloadManager, false)
        // When the bound service is playing an OfflineMedia source, the same download is reopened
        // by postId, so returning here while offline media plays shows it in the sheet.
        FlowCombiner.observe(
            offlineMediaDependencies.playbackService.state
                .filterIsInstance<PlaybackServiceConnector.PlaybackServiceState.BoundState>()
                .map { it.playbackData }
                .filter { it?.mediaSource is MediaSource.OfflineMedia }
                .filterNotNull(),
            lifecycle.coroutineScope
        ) { playbackData ->
            openDownloadById(playbackData.postId.toString())
        }
        offlineMediaDependencies.playbackService.bind()
        // Paired with unregisterReceiver in onDestroy.
        registerCloseReceiver(this, finishReceiver)
    }

    override fun onDestroy() {
        // Without this the process-wide lifecycle would keep a reference to this destroyed
        // activity and keep calling relaunchActivity on every app resume.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(applicationLifecycleObserver)
        unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    /**
     * Audio and Video each log one event; other media types log nothing.
     */
    private fun trackDownloadType(downloadData: DownloadData) {
        when (downloadData.mediaType) {
            MediaType.Audio -> FirebaseLogger.logEvent(AnalyticsEvent.Named(EventName.finishedDownloadAudio))
            MediaType.Video -> FirebaseLogger.logEvent(AnalyticsEvent.Named(EventName.finishedDownloadVideo))
            else -> {}
        }
    }

    /**
     * An unknown id yields null, and nothing opens.
     */
    private fun openDownloadById(id: String) {
        exoDownloader.getDownloadData(id)?.let {
            openDownloadItem(it)
        }
    }

    // Brings the activity back to the front when the app resumes while in picture-in-picture mode
    private fun relaunchActivity() {
        // Outside picture-in-picture nothing happens; REORDER_TO_FRONT moves an existing instance
        // in the task forward instead of stacking a new one.
        if (isInPictureInPictureModeCompat()) {
            val intent = Intent(this, DownloadsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            startActivity(intent)
        }
    }

    /**
     * ProcessLifecycleOwner resumes when the whole app returns to the foreground, not just this
     * activity.
     */
    private fun registerLifecycleObserver() {
        applicationLifecycleObserver =
            object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    relaunchActivity()
                }
            }
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationLifecycleObserver)
    }

    /**
     * A new intent to this instance gets the same handling as first launch; the reorder intent
     * from relaunchActivity has no extra, so it opens nothing.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handlePlaybackIntent(intent)
    }

    /**
     * Skipped after recreation so the launching intent does not reopen its item a second time; it
     * runs after onCreate has set up the sheet and view model.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (savedInstanceState == null) {
            handlePlaybackIntent(intent)
        }
    }

    /**
     * A cast session starting or the audio dialog showing hides the sheet, which in turn stops
     * local playback.
     */
    private fun observeAndCollapseSheet() {
        merge(
            offlineMediaDependencies.castController.sessionStarted,
            audioPlaybackController.shown
        )
            .collectIn(this.lifecycle) {
                bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
            }
    }

    /**
     * The sheet starts hidden and is not draggable, so only code moves it: openDownloadItem
     * expands it, while back, cast and the audio dialog hide it.
     */
    private fun setupBottomSheet() {
        binding.videoBinding.mediaComposeView.setContent {
            OfflineMediaDetails(viewModel)
        }
        bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        // Skips the current state and stops playback once the sheet gets hidden
        bottomSheet.stateChanges()
            .drop(1)
            .collectIn(this.lifecycle) { state ->
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    // Only the hidden state stops playback; expanded and other states are ignored.
                    offlineMediaDependencies.playerSwitcher.stop()
                }
            }
        bottomSheet.isDraggable = false
    }

    /**
     * A null intent or a missing extra opens nothing.
     */
    private fun handlePlaybackIntent(intent: Intent?) {
        intent?.getParcelableExtra<PlaybackData>("playbackData")?.let {
            openDownloadById(it.postId.toString())
        }
    }

    /**
     * Each state emission is the next item, opened like a click but with no review request or
     * analytics.
     */
    private fun observeNextDownload() {
        FlowCombiner.observe(offlineMediaDependencies.offlineVideoEndOverlayController.state, lifecycleScope) { nextDownloadData ->
            openDownloadItem(nextDownloadData)
        }
    }

    /**
     * The sheet expands before the item is submitted; playback then follows from progressFlow,
     * collected in onCreate.
     */
    private fun openDownloadItem(item: DownloadData) {
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        viewModel.submitDownload(item)
    }

    /**
     * If settingsButton is null no click listener is set; the popup is anchored to the video view.
     */
    private fun setupVideoView() {
        binding.videoBinding.videoView.settingsButton?.setOnClickListener { onSettingsClick(it) }
        videoSettingsPopupMenu = QualityPopup(
            binding.videoBinding.videoView,
            resources.getDimensionPixelSize(DimenResIds.settingsPopupWidth),
            WidgetResIds.settingsPopupStyle
        )
        // Must run after the popup is assigned, because these collectors call the lateinit
        // videoSettingsPopupMenu.
        observeVideoSettings()
    }

    /**
     * The settings controller drives the popup: show requests, dismiss requests and adapter
     * updates each map to one popup call.
     */
    private fun observeVideoSettings() {
        val videoSettings = offlineMediaDependencies.videoSettings
        videoSettings.showRequests.collectIn(this.lifecycle) {
            videoSettingsPopupMenu.show()
        }
        videoSettings.dismissRequests.collectIn(this.lifecycle) {
            videoSettingsPopupMenu.dismiss()
        }
        videoSettings.adapters.collectIn(this.lifecycle) { adapter ->
            videoSettingsPopupMenu.updateAdapter(adapter)
        }
    }

    private fun setupSubtitleButton() {
        val captions = offlineMediaDependencies.captions
        // The button is hidden with GONE while captions are unavailable; if subtitleButton is not
        // an ImageButton the cast gives null and nothing changes.
        captions.isAvailable.collectIn(this.lifecycle) { isAvailable ->
            (binding.videoBinding.videoView.subtitleButton as? ImageButton)?.visibility =
                if (isAvailable) View.VISIBLE else View.GONE
        }
        // Icon and content description are picked from the same flag so the spoken text matches
        // the shown state.
        captions.isEnabled.collectIn(this.lifecycle) { isEnabled ->
            val icon = if (isEnabled) DrawableResIds.subtitlesOnIcon else DrawableResIds.subtitlesOffIcon
            val description =
                if (isEnabled) StringResIds.subtitlesOnDescription else StringResIds.subtitlesOffDescription
            (binding.videoBinding.videoView.subtitleButton as? ImageButton)?.let { button ->
                button.setImageResource(icon)
                button.contentDescription = getString(description)
            }
        }
        binding.videoBinding.videoView.subtitleButton?.setOnClickListener { onSubtitleClick(it) }
    }

    // isInPictureInPictureMode is only checked from API 26 on
    private fun isInPictureInPictureModeCompat(): Boolean {
        // Below API 26 this returns false, so finishReceiver and relaunchActivity do nothing
        // there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isInPictureInPictureMode
        } else {
            false
        }
    }

    /**
     * Passes the player view's current width, height and screen rect; onUserLeaveHint ignores the
     * returned result.
     */
    private fun enterPictureInPicture(): Boolean {
        val view = doubleTapPlayerView
        return offlineMediaDependencies.pictureInPictureManager
            .enterPip(
                view.width,
                view.height,
                screenRect(view)
            )
    }

    /**
     * Closed stops playback and finishes; Entered and SuccessfullyRequested hide the details view
     * so only the video shows; Exited shows it again; other effects are ignored.
     */
    private fun observePictureInPictureEvents() {
        FlowCombiner.observe(offlineMediaDependencies.pictureInPictureManager.events, lifecycleScope) { pictureInPictureEvent ->
            when (pictureInPictureEvent) {
                PipController.PipEffect.Closed -> {
                    offlineMediaDependencies.playerSwitcher.stop()
                    finish()
                }
                PipController.PipEffect.Entered,
                PipController.PipEffect.SuccessfullyRequested -> binding.videoBinding.mediaComposeView.visibility = View.GONE
                PipController.PipEffect.Exited -> binding.videoBinding.mediaComposeView.visibility = View.VISIBLE
                else -> {}
            }
        }
    }

    /**
     * videoSettings answers the toggle through showRequests or dismissRequests, observed in
     * observeVideoSettings.
     */
    private fun onSettingsClick(view: View) {
        offlineMediaDependencies.videoSettings.toggleSettings()
    }

    /**
     * The resulting isEnabled change updates the button's icon and description in
     * setupSubtitleButton.
     */
    private fun onSubtitleClick(view: View) {
        offlineMediaDependencies.captions.toggleTextTrack()
    }

    /**
     * Picture-in-picture is asked for whenever the user leaves by their own action, such as
     * pressing Home; pictureInPictureManager decides whether it is entered.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        enterPictureInPicture()
    }
}
