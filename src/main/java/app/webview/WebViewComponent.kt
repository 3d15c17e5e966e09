/*
 * Hosts an Android WebView for one activity and ties it to the page's JavaScript, the activity
 * lifecycle and a cookie store. initWebView stores every collaborator, observes the lifecycle,
 * registers the file-chooser launcher and configures the view, so it has to run before any other
 * member that touches binding or params. Scripts queued through injectScript or injectScripts wait
 * in pendingScripts and are evaluated, together with a fixed cart-removal script, each time a page
 * finishes loading. Page JavaScript calls back through the bridge objects registered in
 * setupJavascriptBridges, which forward downloads, media clicks, redirects, scroll touches,
 * pull-to-refresh toggles and contenteditable focus to the listener, the swipe refresh view and
 * the flows. PageClient and CustomChromeClient handle navigation, cookies, load errors, fullscreen
 * video and file picking, and the current URL and emoji focus are exposed as shared flows.
 */
package app.webview

import analytics.events.FirebaseLogger
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.common.ui.Coordinates
import app.core.AppConfig
import app.core.ColorResIds
import app.core.JsonHolder
import app.media.model.MediaData
import app.push.DeviceRegistrar
import app.useragent.UserAgentProvider
import app.util.addViewFilled
import app.util.getMimeTypes
import app.util.hideSystemBars
import app.util.isSupportersHost
import app.util.parseParams
import app.util.removeViewFromParent
import app.util.setMimeTypes
import app.util.showSystemBars
import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch
import com.ixlator.wla.android.offline.ui.DownloadsActivity
import com.ixlator.wla.sharedlibrary.core.domain.model.WebError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import web.session.CreatorCookieStore

/**
 * Observing the lifecycle lets onResume, onPause, onStop and onDestroy reach the WebView and the
 * cookie store without the activity forwarding them.
 */
class WebViewComponent : WebViewHost, DefaultLifecycleObserver {
    /**
     * Registered in initWebView and launched by onShowFileChooser; its results arrive in
     * handleFileChooserResult.
     */
    private lateinit var fileChooser: ActivityResultLauncher<Intent>

    private lateinit var activity: AppCompatActivity

    private lateinit var userAgentProvider: UserAgentProvider

    /**
     * swipeRefresh, webProgressBar and composeErrorView are nullable on the binding, so every use
     * of them goes through a safe call.
     */
    private lateinit var binding: WebViewViews

    private var callbacks: WebViewListener? = null

    private lateinit var params: Params
    private lateinit var cookiesStore: CreatorCookieStore
    /**
     * Set on each ACTION_DOWN in the WebView, with view pixels truncated to Int; until the first
     * touch it is null and media click callbacks are dropped.
     */
    private var lastTouchPoint: Coordinates? = null
    /**
     * Used only by pauseWebViewState, when visited history reaches a supporters path.
     */
    private var webViewInitializer: DeviceRegistrar? = null
    /**
     * Returns true when the caller takes over the URL; the WebView then does not load it and the
     * progress bar is hidden again.
     */
    private lateinit var onUrlRedirect: (url: String, cookies: String) -> Boolean
    private var isInitialized = false
    /**
     * When false, the HorizontalScroll and PullToRefresh bridges return early, so page scripts
     * cannot re-enable swipe refresh after setRefreshEnabled(false).
     */
    private var refreshEnabled = true
    private var isLoadingFinished = false

    /**
     * Nothing in this class removes entries, so every queued script is evaluated again on each
     * finished page, and a script added twice runs twice.
     */
    private val pendingScripts = mutableListOf<String>()

    /**
     * Without replay, URLs emitted while nobody collects are lost; the one-slot buffer lets
     * tryEmit succeed for one value a slow collector has not taken yet, and later emits are
     * dropped until it does.
     */
    private val urlFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    private val urlFlowReadOnly: SharedFlow<String> = urlFlow.asSharedFlow()
    /**
     * The WebView expects each chooser callback to be answered exactly once, so a stale one is
     * answered with null before replacement and the field is cleared after a result.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * URL of the last main-frame error on the supporters host; refresh and try-again clear it so
     * the next finished load counts as a normal page.
     */
    private var errorUrl: String? = null
    private lateinit var isUserLoggedInFlow: StateFlow<Boolean>

    /**
     * Fed from the EmojiInput bridge with tryEmit and buffered the same way as urlFlow.
     */
    private val emojiFocusFlow = MutableSharedFlow<InputFocused>(extraBufferCapacity = 1)
    private val emojiFocus = emojiFocusFlow.asSharedFlow()
    /**
     * Cookie string last read for a URL, refreshed on page finish, redirects and overridden loads;
     * it is parsed for the app version check and onParamsParsed and passed to openDownloads.
     */
    private var cookies: String = ""
    private var onParamsParsed: ((Map<String, String>) -> Unit)? = null


    companion object {
        fun create(): WebViewHost = WebViewComponent()
    }

    /**
     * A non-null savedInstanceState makes configureWebView restore the back/forward state instead
     * of loading defaultUrl; a null mediaPlaybackRequiresUserGesture leaves the WebView's own
     * default.
     */
    data class Params(
        val savedInstanceState: Bundle?,
        val defaultUrl: String,
        val domStorageEnabled: Boolean = false,
        val mediaPlaybackRequiresUserGesture: Boolean? = null
    )

    /**
     * With no chooser pending it returns at once; otherwise an OK result with a data URI becomes a
     * one-element array, and any other result becomes null, which the WebView treats as a
     * cancelled pick.
     */
    private fun handleFileChooserResult(result: ActivityResult) {
        val callback = filePathCallback ?: return
        val resultData = result.data?.dataString

        val resultUri = if (result.resultCode == RESULT_OK && resultData != null) {
            arrayOf(Uri.parse(resultData))
        } else {
            null
        }

        callback.onReceiveValue(resultUri)
        /**
         * Cleared so a later result cannot answer the same WebView callback a second time.
         */
        filePathCallback = null
    }

    /**
     * Posting to the view's queue runs the script on the UI thread even when this is called from a
     * JavaScript bridge thread; the callback receives the script's result as a JSON-encoded
     * string.
     */
    override fun evaluateJavascript(script: String, resultCallback: (String) -> Unit) {
        binding.webView.apply {
            post {
                evaluateJavascript(script) { value -> resultCallback(value) }
            }
        }
    }

    /**
     * Only queues the scripts; they run at the next onPageFinished, not right away.
     */
    override fun injectScripts(scripts: Collection<String>): Boolean {
        return pendingScripts.addAll(scripts)
    }

    override fun injectScript(script: String): Boolean {
        return pendingScripts.add(script)
    }

    /**
     * Must be the first call on this object, because the lateinit fields read everywhere else
     * throw until it has run.
     */
    override fun initWebView(
        activity: AppCompatActivity,
        params: Params,
        webViewInitializer: DeviceRegistrar?,
        cookiesStore: CreatorCookieStore,
        userAgentProvider: UserAgentProvider,
        onUrlRedirect: (url: String, cookies: String) -> Boolean,
        binding: WebViewViews,
        lifecycle: Lifecycle,
        supportedVersionChecker: AppVersionKillSwitch,
        callbacks: WebViewListener?,
        isUserLoggedInFlow: StateFlow<Boolean>,
        onParamsParsed: ((Map<String, String>) -> Unit)?,
    ) {
        isInitialized = true
        this.params = params
        this.activity = activity
        this.webViewInitializer = webViewInitializer
        this.cookiesStore = cookiesStore
        this.userAgentProvider = userAgentProvider
        this.onUrlRedirect = onUrlRedirect
        this.binding = binding
        this.callbacks = callbacks
        this.isUserLoggedInFlow = isUserLoggedInFlow
        this.onParamsParsed = onParamsParsed

        // Fields are assigned before this line because addObserver replays events up to the
        // current state, so onResume may run here and already needs binding.
        lifecycle.addObserver(this)
        if (AppConfig.INSTANCE.isDebug) WebView.setWebContentsDebuggingEnabled(true)
        // registerForActivityResult throws once the activity is STARTED, so initWebView has to be
        // called during activity creation.
        fileChooser = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            handleFileChooserResult(it)
        }


        // Runs last because it reads binding, params, cookiesStore and the user agent provider
        // assigned above.
        configureWebView(supportedVersionChecker, lifecycle, activity)
    }

    private fun configureWebView(
        supportedVersionChecker: AppVersionKillSwitch,
        lifecycle: Lifecycle,
        activity: AppCompatActivity
    ) {
        binding.run {
            swipeRefresh?.apply {
                // A pull launches the version check on the lifecycle scope with the parsed cookie
                // params, clears errorUrl so the reload is treated as normal, reloads and reports
                // the same params to onParamsParsed.
                setOnRefreshListener {
                    lifecycle.coroutineScope.launch {
                        supportedVersionChecker.checkAppVersion(
                            cookies.parseParams()
                        )
                    }
                    errorUrl = null
                    webView.reload()
                    // The spinner is stopped at once; webProgressBar shows the reload's progress
                    // instead.
                    isRefreshing = false
                    onParamsParsed?.invoke(cookies.parseParams())
                }
                setColorSchemeResources(ColorResIds.refreshIndicator)
                setProgressBackgroundColorSchemeResource(ColorResIds.background)
            }

            webView.apply {
                setBackgroundColor(
                    ContextCompat.getColor(activity, ColorResIds.background)
                )

                webChromeClient = CustomChromeClient()
                webViewClient = PageClient()
                settings.apply {
                    setSupportZoom(false)
                    params.mediaPlaybackRequiresUserGesture?.let { mediaPlaybackRequiresUserGesture = it }
                    domStorageEnabled = params.domStorageEnabled
                }
                // Third-party cookies are enabled before the first load so that the first page
                // already gets them.
                cookiesStore.enableThirdPartyCookies(this)

                settings.javaScriptEnabled = true
                // Appends the app suffix to the WebView's default user agent instead of replacing
                // it.
                settings.userAgentString = userAgentProvider.withWlaSuffix(settings.userAgentString)
                // Bridges are added before the first loadUrl or restoreState, because injected
                // objects only become visible to pages loaded after they are added.
                setupJavascriptBridges()

                when (val savedInstanceState = params.savedInstanceState) {
                    null -> loadUrl(params.defaultUrl)
                    else -> restoreState(savedInstanceState)
                }

                // The listener returns performClick's result; when that is true, the WebView's own
                // handling of that touch event is skipped.
                setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        lastTouchPoint = Coordinates(event.x.toInt(), event.y.toInt())
                    }
                    v.performClick()
                }
            }
        }
    }

    override fun canGoBack(): Boolean {
        binding.webView.apply {
            if (canGoBack()) {
                return true
            }
        }
        return false
    }

    override fun goBack() {
        binding.webView.goBack()
    }

    /**
     * Adds the interfaces named Android, HorizontalScroll, PullToRefresh and EmojiInput, and
     * queues the scripts that call the last three.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupJavascriptBridges() {
        binding.webView.apply {
            // The redirect callback shows the progress bar, refreshes cookies for the URL, tags
            // the device platform and asks onUrlRedirect; on true the bar is hidden again since
            // the WebView will not navigate. The URL-change callback emits the WebView's current
            // url, posted to the UI thread.
            addJavascriptInterface(
                DownloadBridge(
                    redirectCallback = {
                            url ->
                        showViewGroup()
                        cookies = cookiesStore.getCookie(url).orEmpty()
                        cookiesStore.setDevicePlatform(url)
                        onUrlRedirect(url, cookies)
                            .also {
                                if (it) {
                                    hideViewGroup()
                                }
                            }
                    },
                    urlChangeCallback = {
                        hideViewGroup()
                        post { urlFlow.tryEmit(url.orEmpty()) }
                    },
                    openDownloadsCallback = {
                        callbacks?.onOpenDownloads(it)
                    },
                    downloadCallback = {
                        callbacks?.onDownloadRequested(it)
                    },
                    downloadedClickCallback = {
                        lastTouchPoint?.let { point ->
                            callbacks?.onMediaClicked(it, point)
                        }
                    },
                    downloadingClickCallback = {
                        lastTouchPoint?.let { point ->
                            callbacks?.onMediaLongClicked(it, point)
                        }
                    },
                ), "Android"
            )

            // Rerun on every turbo:render so newly rendered tag, catalog and feed lists also get
            // touch listeners that report touch start and end to the HorizontalScroll bridge.
            injectScript(
                """
            document.addEventListener('turbo:render', (event) => {
                handleHorizontalScrolling()
            })
            
            handleHorizontalScrolling()
            
            function handleHorizontalScrolling() {
                Array.from(document.querySelectorAll('.tags'))
                    .concat(Array.from(document.querySelectorAll('.video-catalog__section-videos-list')))
                    .concat(Array.from(document.querySelectorAll('.feed-section__videos')))
                    .forEach((element) => {
                        if (element) {
                            element.addEventListener('touchstart', (e) => {
                                window.HorizontalScroll.handleTouchStateChanged(true)
                            })
                            element.addEventListener('touchend', (e) => {
                                window.HorizontalScroll.handleTouchStateChanged(false)
                            })
                        }
                    })
            }
        """
            )

            // A finger on a horizontal list disables swipe refresh and lifting it re-enables it,
            // so sideways scrolling does not start a refresh; changes are posted because bridge
            // calls arrive off the UI thread.
            addJavascriptInterface(
                HorizontalScrollBridge { isTouch ->
                    if (!refreshEnabled) return@HorizontalScrollBridge
                    binding.swipeRefresh.also {
                        post {
                            it?.isEnabled = !isTouch
                        }
                    }
                },
                "HorizontalScroll"
            )

            // Lets the page turn pull-to-refresh on and off by dispatching its own custom DOM
            // events.
            injectScript(
                """
            document.addEventListener('wlaEnablePullToRefresh', (event) => {
                window.PullToRefresh.handlePullToRefreshEnabled(true)
            })
              document.addEventListener('wlaDisablePullToRefresh', (event) => {
                window.PullToRefresh.handlePullToRefreshEnabled(false)
            })
    """
            )

            addJavascriptInterface(
                PullToRefreshBridge { enabled ->
                    if (!refreshEnabled) return@PullToRefreshBridge
                    binding.swipeRefresh.also {
                        post {
                            it?.isEnabled = enabled
                        }
                    }
                },
                "PullToRefresh"
            )

            // Every focusin reports true when the target sits inside a contenteditable element and
            // false otherwise, so focus moving to a plain input also reports false.
            injectScript(
                """
       document.addEventListener('focusin', (e) => {
          if (e.target instanceof HTMLElement && e.target.closest('[contenteditable]')) {
            window.EmojiInput.handleEmojiInputFocused(true)
          }else {
            window.EmojiInput.handleEmojiInputFocused(false)
          }
        })
    """
            )

            addJavascriptInterface(
                EmojiInputBridge(emojiInputFocusedCallback = {
                    emojiFocusFlow.tryEmit(InputFocused(it))
                }), "EmojiInput"
            )
        }

    }

    /**
     * window is read when the client is constructed, so it has to be created after activity is
     * assigned, which configureWebView does.
     */
    inner class CustomChromeClient : WebChromeClient() {
        private val window: Window = activity.window
        private var customViewCallback: CustomViewCallback? = null
        private var customView: View? = null
        override fun onShowCustomView(
            paramView: View,
            paramCustomViewCallback: CustomViewCallback
        ) {
            // A second show request while a view is already shown hides the current one and tells
            // the WebView the new one was hidden, instead of stacking views.
            if (customView != null) {
                onHideCustomView()
                paramCustomViewCallback.onCustomViewHidden()
                return
            }
            customView = paramView
            // let the sensor pick the orientation while in fullscreen
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            customViewCallback = paramCustomViewCallback
            window.decorView.addViewFilled(customView)
            window.hideSystemBars()
        }

        /**
         * Restores portrait orientation and the system bars, notifies the WebView once, then drops
         * the callback so it cannot be notified again.
         */
        override fun onHideCustomView() {
            window.decorView.removeViewFromParent(customView)
            customView = null
            // change orientation back to portrait
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
            window.showSystemBars()
            binding.webView.clearFocus()
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // A chooser request still pending is answered with null first, since the WebView waits
            // for every callback it hands out.
            this@WebViewComponent.filePathCallback?.onReceiveValue(null)
            this@WebViewComponent.filePathCallback = filePathCallback

            // An openable-document picker limited to the MIME types derived from the page's
            // chooser params, wrapped in a system chooser.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                setMimeTypes(getMimeTypes(fileChooserParams))
            }

            Intent(Intent.ACTION_CHOOSER).apply {
                putExtra(Intent.EXTRA_INTENT, intent)
                fileChooser.launch(this)
            }
            // True tells the WebView the app shows the chooser and will call filePathCallback
            // later.
            return true
        }
    }

    inner class PageClient : WebViewClient() {
        @SuppressLint("RequiresFeature")
        override fun onPageFinished(view: WebView?, url: String?) {
            // Cookies are reread for the finished URL so later redirects and parsing use current
            // values.
            cookies = cookiesStore.getCookie(url).orEmpty()
            binding.run {
                // All queued scripts and the fixed script are joined with newlines and evaluated
                // as one program, so a syntax error in any part stops the whole batch; the fixed
                // part also calls Android.onUrlChanged on each turbo:render.
                webView.evaluateJavascript(pendingScripts
                    .plus(
                        """
            document.addEventListener('turbo:render', (event) => {
                removeShopIcon()
                window.Android.onUrlChanged()
            })

            removeShopIcon()

            function removeShopIcon() {
                const cartEl = document.querySelector("[href='/cart']");

                if (cartEl && cartEl.closest('li')) cartEl.closest('li').remove();
            }
        """
                    )
                    .joinToString("\n")) { onScriptResult(it) }

                webProgressBar?.visibility = View.GONE
                // True only when the finished URL equals errorUrl: after an error on URL X, X
                // finishing leaves the error view shown and the WebView hidden; after try-again
                // clears errorUrl, X finishing gives false and the WebView is shown again.
                isLoadingFinished = errorUrl == url
                composeErrorView?.visibility = (if (isReady()) View.VISIBLE else View.GONE)
                composeErrorView?.visibility = (if (isReady()) View.VISIBLE else View.GONE)
                webView.visibility = (if (!isReady()) View.VISIBLE else View.GONE)
                urlFlow.tryEmit(url.orEmpty())
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            binding.webProgressBar?.visibility = View.VISIBLE
        }

        /**
         * Tags the platform and refreshes cookies before asking onUrlRedirect; true cancels the
         * WebView load, and a null URL returns false so the WebView loads as usual.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?,
        ): Boolean {
            cookiesStore.setDevicePlatform(url)
            cookies = cookiesStore.getCookie(url).orEmpty()

            return url?.let { onUrlRedirect(it, cookies) } ?: false
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)

            // Subresource errors and errors on other hosts are ignored; only a main-frame error on
            // the supporters host records errorUrl, emits it, shows the error view and logs the
            // code and description.
            if (request.isForMainFrame && request.url.toString().isSupportersHost()) {
                errorUrl = request.url.toString()
                urlFlow.tryEmit(errorUrl.orEmpty())
                showError(error)
                FirebaseLogger.logError(
                    WebError("${error.errorCode}: ${error.description}"),
                    request.url.toString()
                )
            }
        }


        private fun onScriptResult(result: String) {
        }

        /**
         * Runs on every history update, reloads included, so the token listener may be attached
         * more than once for the same path.
         */
        override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
            if (url.contains("/supporters")) {
                pauseWebViewState()
            }
            super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        binding.webView.onResume()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // After this the WebView is unusable, so no member that touches binding.webView may be
        // called later.
        binding.webView.destroy()
    }

    /**
     * Posted to the progress bar's queue so the bridge callbacks can call it from a JavaScript
     * thread.
     */
    private fun hideViewGroup() {
        binding.webProgressBar?.post {
            binding.webProgressBar?.visibility = View.GONE
        }
    }

    private fun showViewGroup() {
        binding.webProgressBar?.post {
            binding.webProgressBar?.visibility = View.VISIBLE
        }
    }

    /**
     * Flushing on stop writes in-memory cookies to storage before the process can be killed.
     */
    override fun onStop(owner: LifecycleOwner) {
        cookiesStore.flushCookies()
    }

    /**
     * The bundle written here is what a later Params.savedInstanceState hands to restoreState.
     */
    override fun saveState(outState: Bundle) {
        binding.webView.saveState(outState)
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    /**
     * Sets the flag as well as the view, because the flag is what stops the page bridges from
     * overriding this choice.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        refreshEnabled = enabled
        binding.swipeRefresh?.isEnabled = enabled
    }

    override fun getWebState(): SharedFlow<String> {
        return urlFlowReadOnly
    }

    override fun reload() {
        binding.webView.reload()
    }

    /**
     * Like the built-in bridges, the object is visible only to pages loaded after this call.
     */
    override fun addJsInterface(
        obj: Any,
        interfaceName: String
    ) {
        binding.webView.addJavascriptInterface(obj, interfaceName)
    }

    /**
     * Reads the error-page flag set in onPageFinished, so it is true only while a load finished on
     * the recorded error URL.
     */
    override fun isReady(): Boolean {
        return isLoadingFinished
    }

    override fun onPause(owner: LifecycleOwner) {
        binding.webView.onPause()
    }

    private fun pauseWebViewState() {
        webViewInitializer?.attachTokenListener(binding.webView)
    }

    override fun getLoadState(): SharedFlow<InputFocused> {
        return emojiFocus
    }

    /**
     * Hides the progress bar and WebView and shows the Compose error view; host-lookup and connect
     * failures count as network errors, and collectAsState recomposes the view when the login
     * state changes.
     */
    private fun showError(error: WebResourceError) {
        binding.webProgressBar?.visibility = View.GONE
        binding.webView.visibility = View.GONE
        binding.composeErrorView?.visibility = View.VISIBLE
        binding.composeErrorView?.setContent {
            val isUserLoggedIn by isUserLoggedInFlow.collectAsState()
            val isNetworkError = error.errorCode in listOf(
                WebViewClient.ERROR_HOST_LOOKUP,
                WebViewClient.ERROR_CONNECT
            )
            showWebViewErrorState(
                isUserLoggedIn = isUserLoggedIn,
                isNetworkError = isNetworkError,
                onTryAgainClick = {
                    errorUrl = null
                    binding.webView.reload()

                },
                onGoToDownloadsClick = {
                    activity.startActivity(DownloadsActivity.createIntent(activity))
                },
            )
        }
    }

    /**
     * Methods marked JavascriptInterface run on a WebView background thread, so callbacks given
     * here must not touch views directly.
     */
    class EmojiInputBridge(private val emojiInputFocusedCallback: (Boolean) -> Unit) {
        @JavascriptInterface
        fun handleEmojiInputFocused(isFocused: Boolean) {
            emojiInputFocusedCallback(isFocused)
        }
    }

    /**
     * An inner class so openDownloads reads the outer cookies at the moment the page calls it.
     */
    inner class DownloadBridge(
        private val redirectCallback: (url: String) -> Boolean,
        private val urlChangeCallback: () -> Unit,
        private val openDownloadsCallback: (cookies: String) -> Unit,
        private val downloadCallback: (MediaData) -> Unit,
        private val downloadedClickCallback: (MediaData) -> Unit,
        private val downloadingClickCallback: (MediaData) -> Unit,
    ) {

        /**
         * Malformed JSON is logged with the raw input and the click is dropped; the callback runs
         * only for a decoded MediaData.
         */
        @JavascriptInterface
        fun handleDownloadedButtonClick(mediaData: String) {
            try {
                val parsedMediaData: MediaData = JsonHolder.json.decodeFromString(MediaData.MediaDataSerializer.INSTANCE, mediaData)
                downloadedClickCallback(parsedMediaData)
            } catch (e: SerializationException) {
                FirebaseLogger.logError(e, "Tried to parse JSON:  $mediaData")
            }
        }

        @JavascriptInterface
        fun handleDownloadingButtonClick(mediaData: String) {
            try {
                val parsedMediaData: MediaData = JsonHolder.json.decodeFromString(MediaData.MediaDataSerializer.INSTANCE, mediaData)
                downloadingClickCallback(parsedMediaData)
            } catch (e: SerializationException) {
                FirebaseLogger.logError(e, "Tried to parse JSON:  $mediaData")
            }
        }

        /**
         * The Boolean from onUrlRedirect is returned to the calling JavaScript.
         */
        @JavascriptInterface
        fun handleRedirect(url: String): Boolean {
            return redirectCallback(url)
        }

        @JavascriptInterface
        fun onUrlChanged() {
            urlChangeCallback()
        }

        /**
         * Hands the cookies read most recently, which may belong to an earlier URL than the page
         * now showing.
         */
        @JavascriptInterface
        fun openDownloads() {
            openDownloadsCallback(cookies)
        }

        /**
         * Decodes the payload the same way as the click handlers and, when parsing succeeds,
         * passes the result to the download request callback.
         */
        @JavascriptInterface
        fun storeOffline(mediaData: String) {
            try {
                val parsedMediaData: MediaData = JsonHolder.json.decodeFromString(MediaData.MediaDataSerializer.INSTANCE, mediaData)
                downloadCallback(parsedMediaData)
            } catch (e: SerializationException) {
                FirebaseLogger.logError(e, "Tried to parse JSON:  $mediaData")
            }
        }

    }

    /**
     * Called by the queued horizontal-scroll script with true on touchstart and false on touchend.
     */
    class HorizontalScrollBridge(private val touchStateChangedCallback: (Boolean) -> Unit) {
        @JavascriptInterface
        fun handleTouchStateChanged(isTouch: Boolean) {
            touchStateChangedCallback(isTouch)
        }
    }

    /**
     * Called by the queued script when the page dispatches its enable or disable pull-to-refresh
     * event.
     */
    class PullToRefreshBridge(private val pullToRefreshEnabledCallback: (Boolean) -> Unit) {
        @JavascriptInterface
        fun handlePullToRefreshEnabled(isEnabled: Boolean) {
            pullToRefreshEnabledCallback(isEnabled)
        }
    }
}
