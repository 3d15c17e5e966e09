/*
 * Hosts the app's main web page together with a media post player, casting, in-app updates, a
 * downloads snackbar and an emoji picker. Page, notification and result events are sent to
 * MainViewModel as UpgradeEvent values, and the UpgradeEffect values it emits come back through
 * handleEffect, which routes them to page loads, other activities or snackbars. Web view handling,
 * casting, media post playback and in-app updates are supplied by delegate objects named in the
 * class header, with a second WebViewHost instance for the embedded video web view. onCreate must
 * inflate the binding and initialise both web views before the script bridge, media post binding
 * and flow observers are attached.
 */
package com.ixlator.wla.android.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.mediarouter.app.MediaRouteButton
import cast.CastSessionRestorer
import cast.mediaroute.CastingHost
import cast.mediaroute.MediaRouteButtonController
import com.ixlator.wla.android.emoji.ui.EmojiClickedEvent
import com.ixlator.wla.android.emoji.ui.EmojiPicker
import com.ixlator.wla.android.emoji.ui.OverlayViewModel
import com.ixlator.wla.android.externalintegration.ExternalIntegrationActivity
import com.ixlator.wla.android.offline.ui.DownloadsActivity
import com.ixlator.wla.android.offline.ui.DownloadsSnackbarPresenter
import com.ixlator.wla.android.subscriptions.manage.ui.ManageSubscriptionActivity
import com.ixlator.wla.android.subscriptions.upgrade.SubscriptionUpgradeBottomSheetActivity
import com.google.android.material.snackbar.Snackbar
import common.MiniPlayerController
import common.R
import common.observeIn
import compose.MainActivityContent
import app.ui.WebPages as AppUrls
import app.ui.FeatureProvider
import web.session.CreatorCookieStore
import app.ui.binding.CastControlsBinding
import com.google.android.exoplayer2.offline.DownloadManager
import app.offline.ui.WebViewHolder
import extensions.collectWithLifecycle
import extensions.isIntegrationErrorUrl
import extensions.isIntegrationReturnUrl
import extensions.isIntegrationSuccessUrl
import extensions.isSupportersPage
import flows.FlowObserver
import app.common.ui.Coordinates
import app.integration.ExternalIntegrationParameters
import app.integration.Result as ExternalIntegrationResult
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mappers.toDownloadRequest
import app.media.model.MediaData
import app.media.model.MediaState.TypedMediaState
import app.video.FullScreenDialog as MediaPlayerAdapter
import app.video.MediaPostDelegate
import app.video.MediaPostDependencies
import app.video.MediaUrlParser
import app.video.PlayerHost
import app.video.PlayerProvider
import app.video.UrlListener
import mvi.MainViewModel
import app.upgrade.mvi.UpgradeEffect
import app.upgrade.mvi.UpgradeEvent
import navigation.UpgradeParams
import app.offline.endoverlay.OfflineDownloadFlow
import app.push.DeviceRegistrar
import redirect.MainUrlRedirectIntentGenerator
import redirect.MediaPostUrlRedirectIntentGenerator
import review.DownloadsInAppReviewRequester
import reviewsettings.AppReviewSettingsUseCase
import scripts.EmojiJs
import subscriptions.ManageSubscriptionResult
import app.theme.AppTheme
import upgrade.SubscriptionUpgradeParams
import upgrade.SubscriptionUpgradeResult
import app.useragent.UserAgentProvider
import app.mediapost.MediaPostViews
import app.mediapost.MiniPlayerViews
import app.mediapost.VideoFullScreenViews as PlayerViews
import app.mediapost.VideoFullScreenProvider
import app.mediapost.ViewsContainer
import webstorage.clearAndLogCookies
import app.webview.WebViewListener as CustomEventListener
import app.webview.WebViewComponent
import app.webview.evaluateScript
import app.webview.handleBackPress
import app.webview.initWebView
import app.webview.WebViewHost
import app.webview.SessionStore
import app.webview.WebViewViews
import appupdate.InAppUpdateHost
import appupdate.InAppUpdates

/**
 * Many members used below, such as loadUrl, reload, webState, playerState, isCastConnected and
 * pauseMedia, are not declared here; they come from the base class or from the delegates created
 * by the factory calls in this header.
 */
class MainActivity :
    MainActivityBase<UpgradeEffect>(),
    WebViewHost by WebViewComponent.create(),
    ViewsContainer,
    PlayerProvider,
    VideoFullScreenProvider,
    CastingHost by MediaRouteButtonController.instance(),
    PlayerHost by MediaPostDelegate.instance(),
    InAppUpdateHost by InAppUpdates.instance(),
    WebViewHolder,
    UrlListener,
    DownloadsSnackbarPresenter {
    /**
     * Assigned as the first step after the splash screen in onCreate; reading any view before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CastControlsBinding
    override val viewModel: MainViewModel by viewModels()
    private val overlayViewModel: OverlayViewModel by viewModels()
    /**
     * Evaluated once when the activity object is constructed and passed to the main web view as
     * its default URL.
     */
    private val startUrl: String = AppUrls.mainUrl()
    /**
     * Registered as a field initialiser so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires; a null result is dropped by the handler.
     */
    private val manageSubscriptionLauncher =
        registerForActivityResult(
            ManageSubscriptionActivity.Companion.ManageSubscriptionContract(),
        ) { result: ManageSubscriptionResult? -> onManageSubscriptionResult(result) }
    private val subscriptionUpgradeLauncher =
        registerForActivityResult(
            SubscriptionUpgradeBottomSheetActivity.Companion.ResultContract(),
        ) { result: SubscriptionUpgradeResult? -> onSubscriptionUpgradeResult(result) }

    /**
     * Receives every main page URL in observeNavigation; its loggedIn flow is shared with both web
     * views, casting and the media post binding.
     */
    @Inject
    lateinit var isLoggedUrlTracker: SessionStore

    @Inject
    lateinit var featureProvider: FeatureProvider

    @Inject
    lateinit var mainUrlRedirectIntentGenerator: MainUrlRedirectIntentGenerator

    @Inject
    lateinit var mediaPostUrlRedirectIntentGenerator: MediaPostUrlRedirectIntentGenerator

    @Inject
    lateinit var firebaseTokenPublisher: DeviceRegistrar

    @Inject
    lateinit var cookiesStore: CreatorCookieStore

    @Inject
    lateinit var userAgentProvider: UserAgentProvider

    @Inject
    lateinit var miniPlayerController: MiniPlayerController

    @Inject
    lateinit var castSessionRestorer: CastSessionRestorer

    @Inject
    lateinit var mediaPostDependencies: MediaPostDependencies

    @Inject
    lateinit var mediaPostUrlParser: MediaUrlParser

    @Inject
    lateinit var offlineDownloadRequester: OfflineDownloadFlow

    @Inject
    lateinit var downloadManager: DownloadManager

    @Inject
    lateinit var inAppReviewRequester: DownloadsInAppReviewRequester

    @Inject
    lateinit var getAppReviewSettingsUseCase: AppReviewSettingsUseCase

    /**
     * A separate WebViewHost from the one the class delegates to, so the embedded video web view
     * keeps its own state; unqualified calls such as loadUrl and reload go to the class-level
     * delegate, which onCreate initialises with the main web view.
     */
    private val secondaryWebViewDelegate: WebViewHost = WebViewComponent.create()
    /**
     * The result is cast to ExternalIntegrationResult, so a value of any other type would throw
     * ClassCastException here.
     */
    private val externalIntegrationLauncher =
        registerForActivityResult(
            ExternalIntegrationActivity.Companion.ResultContract(),
        ) { result -> onExternalIntegrationResult(result as ExternalIntegrationResult) }
    /**
     * Eagerly started in lifecycleScope, so it collects from construction and holds false until
     * the cast source emits; as a StateFlow it drops repeated equal values, which castStateUpdates
     * below compensates for.
     */
    private val isCastConnectedFlow =
        isCastConnected.stateIn(lifecycleScope, SharingStarted.Eagerly, false)

    // Re-emits the cast state whenever the page URL changes so a newly loaded page receives it too.
    private val castStateUpdates =
        combine(
            isCastConnectedFlow,
            webState,
        ) { isConnected, _ -> isConnected }

    /**
     * Created on the first getVideoFullScreenViews call and reused for the rest of the activity's
     * life.
     */
    val playerAdapter: MediaPlayerAdapter by lazy { MediaPlayerAdapter(this) }

    override fun getPlaybackFlow() = playerState

    /**
     * The media post web view is checked first, so it wins if both report focus; when neither has
     * focus the emoji is dropped without feedback.
     */
    private fun insertEmojiIntoFocusedWebView(event: EmojiClickedEvent) {
        val mainWebView = binding.mainWebViewLayout.webView
        val mediaPostWebView = binding.mediaPostLayout.mediaPostWebViewLayout.webView
        val targetWebView =
            when {
                mediaPostWebView.hasFocus() -> mediaPostWebView
                mainWebView.hasFocus() -> mainWebView
                else -> return
            }
        when (event) {
            is EmojiClickedEvent.Text -> {
                try {
                    // A fresh InputConnection with a plain-text type and no fullscreen IME;
                    // commitText with 1 leaves the cursor after the inserted text, and a null
                    // connection inserts nothing.
                    val ic = targetWebView.onCreateInputConnection(
                        EditorInfo().apply {
                            inputType = InputType.TYPE_CLASS_TEXT
                            imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
                        },
                    )
                    ic?.commitText(event.text, 1)
                } finally {
                    // In finally so the keyboard is asked for again even if creating the
                    // connection or committing the text throws.
                    showSoftKeyboard(targetWebView)
                }
            }
            is EmojiClickedEvent.Js -> {
                // The keyboard is requested in the evaluation callback, so it opens only after the
                // script has run.
                targetWebView.evaluateJavascript(EmojiJs.build(event)) { _ -> showSoftKeyboard(targetWebView) }
            }
        }
    }

    private fun observeNavigation() {
        // For each main page URL: a supporters page pauses playback, then the login state and the
        // review requester both see the URL.
        webState.observeIn(this) { url ->
            if (url.isSupportersPage()) {
                pauseMedia()
            }
            isLoggedUrlTracker.updateLoginState(url)
            inAppReviewRequester.onUrlVisited(url)
        }

        // Every URL change triggers another awaitCastRestore, using the helper's default lifecycle
        // state.
        webState.collectWithLifecycle(lifecycle) { awaitCastRestore() }
        // Collected from CREATED rather than STARTED, so the page still receives the cast state
        // while the activity is stopped.
        castStateUpdates.collectWithLifecycle(lifecycle, Lifecycle.State.CREATED) { isConnected ->
            evaluateScript(EmojiJs.castState(isConnected))
        }
    }

    private fun onMainUrlRedirect(
        source: String,
        target: String,
    ): Boolean {
        // A null from the generator returns false, meaning this redirect produced no event;
        // otherwise the event goes to the view model and true is returned.
        val event = mainUrlRedirectIntentGenerator.generate(source, target) ?: return false
        viewModel.dispatch(event)
        return true
    }

    private fun onMediaPostUrlRedirect(
        source: String,
        target: String,
    ): Boolean {
        // Same contract as onMainUrlRedirect, for the media post web view; passed to bind in
        // onCreate.
        val event = mediaPostUrlRedirectIntentGenerator.generate(source, target) ?: return false
        viewModel.dispatch(event)
        return true
    }

    private fun showSoftKeyboard(webView: WebView) {
        // First attempt 150 ms after the click; with the fallback in showImeWhenReady the last
        // attempt comes about 300 ms after it.
        webView.postDelayed({ showImeWhenReady(webView) }, 150)
    }

    private fun showImeWhenReady(webView: WebView) {
        val manualImm =
            getSystemService(
                android.content.Context.INPUT_METHOD_SERVICE,
            ) as InputMethodManager
        // showSoftInput returns false when the request is not accepted, which is what triggers the
        // fallback below.
        val imeShown = manualImm.showSoftInput(webView, InputMethodManager.SHOW_IMPLICIT)

        if (!imeShown) {
            // fallback: try again a bit later
            webView.postDelayed({ showImeApi30(webView) }, 150)
        }
    }

    private fun showImeApi30(webView: WebView) {
        // Below API 30 nothing happens; a null insets controller, as for a detached view, is also
        // a no-op.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            val controller = webView.windowInsetsController
            controller?.show(WindowInsets.Type.ime())
        }
    }

    private fun showStringSnackbar(messageRes: Int) {
        val message = getString(messageRes)
        showSnackbar(message)
    }

    private fun showSnackbar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Long duration so the Retry action, which reloads the current page, stays reachable.
     */
    private fun showRetrySnackbar(messageRes: Int) {
        Snackbar
            .make(binding.root, messageRes, Snackbar.LENGTH_LONG)
            .setAction(R.string.retry) { reload() }
            .show()
    }

    /**
     * Only Android 13 (TIRAMISU) and later have a runtime notification permission; when already
     * granted it returns before registering anything.
     */
    private fun requestNotificationPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
        ) {
            val permission = android.Manifest.permission.POST_NOTIFICATIONS
            if (ContextCompat.checkSelfPermission(this, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // Registered from onCreate, before STARTED; the empty callback means a denial changes
            // nothing here.
            val launcher =
                registerForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                ) { }
            launcher.launch(permission)
        }
    }

    private fun onSubscriptionUpgradeResult(result: SubscriptionUpgradeResult?) {
        // A null result, for example when the sheet is closed without a choice, dispatches
        // nothing.
        result?.let { viewModel.dispatch(UpgradeEvent.SubscriptionUpgraded(it)) }
    }

    private fun onManageSubscriptionResult(result: ManageSubscriptionResult?) {
        result?.let { viewModel.dispatch(UpgradeEvent.TierSelected(it)) }
    }

    private fun observeBottomInset() {
        // Each emitted height replaces the main web view container's bottom margin and zeroes the
        // other three; assigning layoutParams requests a new layout. The cast requires the flow to
        // emit Int values.
        FlowObserver.observe(bottomInset, lifecycleScope) { height ->
            val container = binding.mainWebViewLayout.root
            container.layoutParams =
                (container.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    setMargins(0, 0, 0, height as Int)
                }
        }
    }

    private fun onExternalIntegrationResult(result: ExternalIntegrationResult) {
        // Success and Error both reload the page so it reflects the integration outcome; Dismissed
        // leaves the page as it is.
        when (result) {
            is ExternalIntegrationResult.Success, is ExternalIntegrationResult.Error -> reload()
            is ExternalIntegrationResult.Dismissed -> Unit
        }
    }

    private fun collectOnStart() {
        lifecycleScope.launch {
            // awaitEmbeddedMedia runs while the activity is at least STARTED, is cancelled on
            // STOPPED and starts again on the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                awaitEmbeddedMedia()
            }
        }
    }

    private fun getMediaRouteButtons(): List<MediaRouteButton> =
        with(binding.mediaPostLayout) {
            // listOfNotNull drops a player view without a route button, so the list holds zero to
            // two buttons.
            listOfNotNull(
                playerView.findViewById<MediaRouteButton>(R.id.media_route_button),
                audioPlayerView.findViewById<MediaRouteButton>(R.id.media_route_button),
            )
        }

    private fun observeMediaUrls() {
        // URLs recovered by the cast session restorer are pushed into the media post, with true
        // passed as the second argument.
        FlowObserver.observe(castSessionRestorer.mediaUrls, lifecycleScope) { updateMediaUrl ->
            updateMediaPostUrl(updateMediaUrl, true)
        }
    }

    private fun observeMediaEvents() {
        // Forwards flexible and forced update states to the view model, then checks for updates;
        // it is reached only through the Dismiss effect, not from onCreate.
        FlowObserver.observe(flexibleUpdateStates, lifecycleScope) { state ->
            viewModel.dispatch(UpgradeEvent.InAppFlexibleUpdateStatusReceived(state))
        }
        FlowObserver.observe(forceUpdateStates, lifecycleScope) { mode ->
            viewModel.dispatch(UpgradeEvent.InAppForceUpdateStatusReceived(mode))
        }
        checkForAppUpdates()
    }

    override fun handleEffect(effect: UpgradeEffect) {
        // Single place where view model effects become UI actions; the NavigateToMediaPost branch
        // also reports the open to the review requester.
        when (effect) {
            is UpgradeEffect.LoadPage -> handleNavigateEffect(effect)
            is UpgradeEffect.ForceLoadPage -> loadUrl(effect.url)
            is UpgradeEffect.ShowSuccess -> reload()
            is UpgradeEffect.ShowMessage -> showStringSnackbar(effect.messageStringRes)
            is UpgradeEffect.NavigateToManageSubscriptionScreen -> launchManageSubscription(effect)
            is UpgradeEffect.ShowUpgradeSheet -> launchSubscriptionUpgrade(effect)
            is UpgradeEffect.NavigateToExternalApp -> openExternalLink(effect)
            is UpgradeEffect.ShowUpgradeFailure -> showRetrySnackbar(R.string.upgrade_failed)
            is UpgradeEffect.Dismiss -> observeMediaEvents()
            is UpgradeEffect.ShowInAppUpdateDownloading -> showDownloadProgress(effect)
            is UpgradeEffect.ShowInAppUpdateFailed -> showSnackbar(getString(R.string.update_failed))
            is UpgradeEffect.ShowInAppUpdateInstalled -> showSnackbar(getString(R.string.update_installed))
            is UpgradeEffect.ShowInAppUpdatePending -> showErrorSnackbar()
            is UpgradeEffect.StartInAppUpdate -> startFlexibleUpdate()
            is UpgradeEffect.Close -> finishAffinity()
            is UpgradeEffect.NavigateToMediaPost -> {
                openMediaPost(effect.url)
                inAppReviewRequester.onMediaPostOpened()
            }
            is UpgradeEffect.NavigateToDiscordIntegration -> launchExternalIntegration(effect.url)
            is UpgradeEffect.Refresh -> openCustomTab()
        }
    }

    private fun handleNavigateEffect(effect: UpgradeEffect.LoadPage) {
        // With clearStack a new MainActivity is started with the URL, and finishAffinity closes
        // every activity of this task below it in the same step.
        if (effect.clearStack) {
            startActivity(
                createIntent(this, UpgradeParams(effect.url, false)),
            )
            finishAffinity()
        } else {
            // Without clearStack, cookies are cleared first; an audio URL then opens in the media
            // post once the lifecycle is STARTED, while any other URL loads in the main web view
            // and closes the media post.
            clearAndLogCookies()
            if (mediaPostUrlParser.isAudioUrl(effect.url)) {
                lifecycleScope.launchWhenStarted {
                    openMediaPost(effect.url)
                }
            } else {
                loadUrl(effect.url)
                closeMediaPost()
            }
        }
    }

    private fun launchExternalIntegration(url: String) {
        // The three URL predicates are marked @JvmSerializableLambda so they are
        // java.io.Serializable and can travel inside the launch parameters.
        externalIntegrationLauncher.launch(
            ExternalIntegrationParameters(
                url,
                @JvmSerializableLambda { successUrl: String -> successUrl.isIntegrationSuccessUrl() },
                @JvmSerializableLambda { errorUrl: String -> errorUrl.isIntegrationErrorUrl() },
                @JvmSerializableLambda { returnUrl: String -> returnUrl.isIntegrationReturnUrl() },
            ),
        )
    }

    private fun openExternalLink(effect: UpgradeEffect.NavigateToExternalApp) {
        // NEW_TASK with CLEAR_TASK starts the handling app in a fresh task; when no app can handle
        // the URL the exception is swallowed and nothing is shown.
        try {
            val intent =
                android.content
                    .Intent(
                        android.content.Intent.ACTION_VIEW,
                        Uri.parse(effect.url),
                    ).setFlags(
                        android.content.Intent.FLAG_ACTIVITY_NEW_TASK or
                            android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    )
            startActivity(intent)
        } catch (_: android.content.ActivityNotFoundException) {
        }
    }

    private fun openCustomTab() {
        // Opens the support page in a Custom Tab with sharing turned off; the missing-browser case
        // is swallowed the same way.
        try {
            val customTabsIntent =
                CustomTabsIntent
                    .Builder()
                    .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                    .build()
            customTabsIntent.launchUrl(
                this,
                Uri.parse(AppUrls.supportUrl()),
            )
        } catch (_: ActivityNotFoundException) {
        }
    }

    private fun launchManageSubscription(effect: UpgradeEffect.NavigateToManageSubscriptionScreen) {
        manageSubscriptionLauncher.launch(effect.parameters)
    }

    /**
     * Reads the "url" string extra; without it nothing is dispatched. Called from both onCreate
     * and onNewIntent.
     */
    private fun handleUrlExtra(intent: Intent) =
        intent.extras?.getString("url")?.let { extraUrl ->
            viewModel.dispatch(UpgradeEvent.NotificationUrlReceived(extraUrl))
            inAppReviewRequester.onNotificationOpened()
        }

    private fun handleParamsExtra(intent: Intent) {
        // Used only by onNewIntent; on first creation the same "PARAMS" extra travels in
        // ViewCreated instead.
        intent.getParcelableExtra<UpgradeParams>("PARAMS")?.let { params ->
            viewModel.dispatch(UpgradeEvent.NotificationUrlReceived(params.url))
            inAppReviewRequester.onNotificationOpened()
        }
    }

    private fun handleAuthCodeIntent(intent: Intent) {
        // Takes the "code" query parameter of the intent's data URI; for a URI ending in ?code=abc
        // it dispatches ExchangeAuthorizationCode("abc"), and without data or the parameter it
        // does nothing.
        intent.data?.getQueryParameter("code")?.let { code ->
            viewModel.dispatch(UpgradeEvent.ExchangeAuthorizationCode(code))
        }
    }

    private fun showDownloadProgress(effect: UpgradeEffect.ShowInAppUpdateDownloading) {
        val message = getString(R.string.update_download_progress, effect.progressPercentage)
        val existing = updateDownloadProgressSnackbar

        // Progress updates reuse the snackbar while it is shown or queued; for 40 then 55 percent
        // only the text changes, while after dismissal a new indefinite snackbar is made and
        // stored.
        if (existing != null && existing.isShownOrQueued) {
            existing.setText(message)
        } else {
            val snackbar =
                Snackbar.make(
                    binding.root,
                    message,
                    Snackbar.LENGTH_INDEFINITE,
                )
            updateDownloadProgressSnackbar = snackbar
            snackbar.show()
        }
    }

    /**
     * Last progress snackbar shown; null until the first download progress effect.
     */
    private var updateDownloadProgressSnackbar: Snackbar? = null

    /**
     * Shown for the pending effect; the Restart action calls completeUpdate on the in-app update
     * manager, and the indefinite length keeps it visible until acted on or dismissed.
     */
    private fun showErrorSnackbar() {
        Snackbar
            .make(
                binding.root,
                R.string.update_downloaded,
                Snackbar.LENGTH_INDEFINITE,
            ).setAction(R.string.restart) {
                appUpdateManager.completeUpdate()
            }.show()
    }

    private fun launchSubscriptionUpgrade(effect: UpgradeEffect.ShowUpgradeSheet) {
        // Cookies and tier model are both taken from the effect.
        subscriptionUpgradeLauncher.launch(
            SubscriptionUpgradeParams(
                effect.webCookies,
                effect.tierModel,
            ),
        )
    }

    override fun getVideoFullScreenViews(): PlayerViews {
        val mediaPost = binding.mediaPostLayout
        val playerView = mediaPost.playerView
        val adapter = playerAdapter
        // The lazily created adapter goes with these views, so every call returns the same
        // adapter.
        return PlayerViews(playerView, mediaPost.aspectRatioFrameLayout, mediaPost.resizableMediaContainer, adapter)
    }

    /**
     * Non-typed states are filtered out, so this flow emits only when a typed state arrives.
     */
    override fun getMediaTypeFlow() =
        playerState
            .filterIsInstance<TypedMediaState>()
            .map { it.mediaType }

    override fun getDownloadsState() = mediaPostDependencies.offlineMediaProvider

    /**
     * The main web view; onCreate also passes it to the main WebViewMediaBridge.
     */
    override fun getWebView(): WebView = binding.mainWebViewLayout.webView

    /**
     * Builds a new wrapper on every call; onCreate calls it twice and both wrap the same views.
     */
    override fun mediaPostWebViewViews(): WebViewViews {
        val webViewLayout = binding.mediaPostLayout.mediaPostWebViewLayout
        return WebViewViews(
            webViewLayout.root,
            webViewLayout.webView,
            webViewLayout.swipeRefreshLayout,
            webViewLayout.relativeLayout,
            webViewLayout.composeView,
        )
    }

    /**
     * Each URL change is forwarded to the view model without filtering.
     */
    override fun onUrlChanged(url: String) {
        viewModel.dispatch(UpgradeEvent.UrlChanged(url))
    }

    override fun miniPlayerViews(): MiniPlayerViews {
        val mediaPost = binding.mediaPostLayout
        return MiniPlayerViews(
            mediaPost.miniPlayerCloseButton,
            mediaPost.miniPlayerPlayPauseButton,
            mediaPost.miniPlayerTitle,
            mediaPost.miniPlayerProgressBar,
            mediaPost.miniPlayerLoading,
            mediaPost.miniPlayerContainer,
        )
    }

    /**
     * Route buttons are looked up when this is called, so this needs to run after the layout is
     * inflated.
     */
    override fun mediaPostViews(): MediaPostViews {
        val mediaPost = binding.mediaPostLayout
        return MediaPostViews(
            mediaPost.root,
            mediaPost.playerView,
            mediaPost.audioPlayerView,
            mediaPost.mediaFrame,
            mediaPost.embedVideoWebView,
            mediaPost.thumbnailImageView,
            mediaPost.dimOverlay,
            mediaPost.controlsFrame,
            mediaPost.doubleTapOverlay,
            mediaPost.aspectRatioFrameLayout,
            mediaPost.resizableMediaContainer,
            getMediaRouteButtons(),
        )
    }

    companion object {
        /**
         * The "PARAMS" key must match what onCreate and handleParamsExtra read.
         */
        fun createIntent(
            context: Context,
            input: UpgradeParams,
        ): Intent =
            Intent(context, MainActivity::class.java).apply {
                putExtra("PARAMS", input)
            }
    }

    /**
     * Exposed to page script under the name "AudioPlayback"; methods annotated with
     * JavascriptInterface are called on a WebView background thread, not the main thread.
     */
    class AudioPlaybackBridge(
        private val audioPlaybackStartedCallback: () -> Unit,
    ) {
        @JavascriptInterface
        fun handleAudioPlaybackStarted() {
            audioPlaybackStartedCallback()
        }
    }

    /**
     * Inner so it can reach the activity's injected fields; the captured web view is passed to
     * every navigator call, and onCreate creates one bridge for the main page and one for the
     * media post page.
     */
    inner class WebViewMediaBridge(
        private val webView: WebView,
    ) : CustomEventListener {
        override fun onMediaClicked(
            mediaData: MediaData,
            coordinates: Coordinates,
        ) {
            mediaPostDependencies.mediaPostNavigator.open(mediaData, webView, coordinates)
        }

        override fun onOpenDownloads(cookies: String) {
            // The cookies from the page are passed to DownloadsActivity.
            val context: Context = this@MainActivity
            context.startActivity(DownloadsActivity.createIntent(context, cookies))
        }

        override fun onMediaLongClicked(
            mediaData: MediaData,
            coordinates: Coordinates,
        ) {
            mediaPostDependencies.mediaPostNavigator.openFullscreen(mediaData, webView, coordinates)
        }

        override fun onDownloadRequested(mediaData: MediaData) {
            // Converts the media data into a download request, with this activity passed as the
            // second argument.
            offlineDownloadRequester.requestDownload(mediaData.toDownloadRequest(), this@MainActivity)
        }
    }

    /**
     * Passes this activity in front of the received arguments and returns that call's result.
     */
    override fun initDownloadsSnackBar(
        componentActivity: androidx.activity.ComponentActivity,
        view: android.view.View,
        downloadManager: DownloadManager,
        z: Boolean,
    ) = com.ixlator.wla.android.offline.ui.DownloadsSnackbarKt.initDownloadsSnackBar(this, componentActivity, view, downloadManager, z)

    /**
     * The splash screen is installed and the binding inflated before super.onCreate, so the
     * binding already exists while the base class runs its own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        binding = CastControlsBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        attachInAppUpdates(this)

        // savedInstanceState lets the web view restore the state written by saveState.
        // startUrl applies only when there is nothing to restore.
        val webViewParams = WebViewComponent.Params(savedInstanceState, startUrl, true)
        // Main web view: redirects are checked by onMainUrlRedirect, media taps go through a
        // WebViewMediaBridge, and cookie changes reach the view model as CookiesChanged.
        initWebView(
            activity = this,
            params = webViewParams,
            firebaseTokenPublisher = firebaseTokenPublisher,
            cookiesStore = cookiesStore,
            userAgentProvider = userAgentProvider,
            onUrlRedirect = ::onMainUrlRedirect,
            lifecycle = lifecycle,
            binding =
                WebViewViews(
                    binding.mainWebViewLayout.root,
                    binding.mainWebViewLayout.webView,
                    binding.mainWebViewLayout.swipeRefreshLayout,
                    binding.mainWebViewLayout.relativeLayout,
                    binding.mainWebViewLayout.composeView,
                ),
            supportedVersionChecker = supportedVersionChecker,
            customEventListener = WebViewMediaBridge(getWebView()),
            isUserLoggedInFlow = isLoggedUrlTracker.loggedIn,
            onCookiesChanged = { cookies -> viewModel.dispatch(UpgradeEvent.CookiesChanged(cookies)) },
        )

        // The embedded video web view accepts every redirect and has no custom event listener.
        secondaryWebViewDelegate.initWebView(
            activity = this,
            params =
                WebViewComponent.Params(
                    savedInstanceState = savedInstanceState,
                    defaultUrl = "about:blank",
                    domStorageEnabled = false,
                ),
            firebaseTokenPublisher = firebaseTokenPublisher,
            cookiesStore = cookiesStore,
            userAgentProvider = userAgentProvider,
            onUrlRedirect = { _, _ -> true },
            lifecycle = lifecycle,
            binding =
                WebViewViews(
                    binding.mainWebViewLayout.root,
                    binding.mediaPostLayout.embedVideoWebView,
                    null,
                    null,
                    null,
                ),
            supportedVersionChecker = supportedVersionChecker,
            isUserLoggedInFlow = isLoggedUrlTracker.loggedIn,
        )

        // Registered after initWebView; a page event pauses the app's own playback.
        val audioPlaybackBridge = AudioPlaybackBridge { pauseMedia() }
        addJsInterface(audioPlaybackBridge, "AudioPlayback")
        // The script's event listener calls window.AudioPlayback, so the interface name passed to
        // addJsInterface must stay "AudioPlayback".
        injectScript(
            "\n          document.addEventListener('wlaAudioPlaybackStarted', (event) => {\n                window.AudioPlayback.handleAudioPlaybackStarted()\n          })\n    ",
        )

        // Disposed when the view is detached from its window or released from a pool.
        binding.topComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent { MainActivityContent() }
        }

        // Focus events from both sources are merged, so the overlay follows whichever emitted
        // last.
        FlowObserver.observe(
            merge(loadState, mediaPostFocusEvents).map { it.emojiInput },
            lifecycleScope,
        ) { hasFocus ->
            overlayViewModel.onWebViewFocusChanged(hasFocus)
        }

        // Picked emojis go to insertEmojiIntoFocusedWebView, which decides the target web view.
        binding.emojiComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                AppTheme {
                    EmojiPicker(overlayViewModel, ::insertEmojiIntoFocusedWebView)
                }
            }
        }

        // The extra may be absent, in which case ViewCreated carries null.
        viewModel.dispatch(
            UpgradeEvent.ViewCreated(intent.getParcelableExtra<UpgradeParams>("PARAMS")),
        )

        // Only the top-level route button is passed here; the media post's buttons reach the media
        // post binding through mediaPostViews.
        initCasting(
            featureProvider,
            this,
            lifecycle,
            cookiesStore,
            listOf(binding.mediaRouteButton),
            webState,
            true,
            isLoggedUrlTracker.loggedIn,
        )

        // The media post gets its own redirect handler and a second WebViewMediaBridge bound to
        // its web view.
        bind(
            this,
            mediaPostViews(),
            mediaPostWebViewViews(),
            ::onMediaPostUrlRedirect,
            mediaPostDependencies,
            WebViewMediaBridge(mediaPostWebViewViews().webView),
            isLoggedUrlTracker,
        )

        // Observers start only after both web views and the media post are set up.
        observeMediaUrls()
        observeNavigation()
        observeBottomInset()
        requestNotificationPermission()
        handleUrlExtra(intent)
        inAppReviewRequester.register(this, lifecycle.coroutineScope, getAppReviewSettingsUseCase)
        collectOnStart()
        setupDownloadsSnackbar(this, binding.root, downloadManager)
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Order is auth code, then "PARAMS", then "url"; an intent with both extras dispatches
        // NotificationUrlReceived twice.
        handleAuthCodeIntent(newIntent)
        handleParamsExtra(newIntent)
        handleUrlExtra(newIntent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Web view state is written before super, so the Bundle onCreate later reads contains it.
        saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // Dispatched on every back press, before any handler runs.
        viewModel.dispatch(UpgradeEvent.Start.INSTANCE)
        // Short-circuits: media post, then web history, then picture-in-picture; only when all
        // three return false does the default back action run.
        if (!handleMediaPostBackPress() && !handleBackPress() && !enterPictureInPictureIfNeeded()) {
            super.onBackPressed()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving by Home or a similar user action may switch to picture-in-picture, under the
        // same check the back path uses.
        enterPictureInPictureIfNeeded()
    }
}
