/*
 * Starts the app from its launcher intent against a local CreatorSiteStub and checks what
 * MainActivity does with the site's pages. Each test points the app's base-URL system property at
 * the stub before launching and clears it afterwards. The helpers launch the activity, find the
 * site's WebView by the https page it loaded, fetch a named JavaScript interface and call its
 * methods reflectively by name. After each step they advance the main looper by a second so that
 * posted work runs. The tests cover the first load, deep links, the native player for media posts,
 * subresource errors, pull-to-refresh and audio events, and the emoji picker.
 */
package com.ixlator.wla.android.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.R
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import creatorsite.CreatorSiteStub
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.WhiteLabelAppConfig
import start.Host

/** From the app's start: the launcher intent through WhiteLabelApplication and its wiring. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own stub, and siteDown
     * closes it.
     */
    private val site = CreatorSiteStub.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun siteUp() {
        // Set before any launch, so the app reads the stub's base URL when it starts.
        System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, site.baseUrl())
        Host.bindPlaybackService(app)
    }

    @After
    fun siteDown() {
        // Closed before the property is cleared, so nothing later in the same JVM keeps pointing
        // at a closed stub.
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    /**
     * The optional URL goes into the "url" extra, which aNotificationDeepLinkLoadsItsUrl shows
     * being loaded instead of the start page.
     */
    private fun launch(extraUrl: String? = null): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extraUrl?.let { intent.putExtra("url", it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // One second of looper time lets the start's posted work, such as the first page load, run
        // before the test looks.
        idle(1)
        return activity
    }

    /**
     * idleFor moves the looper clock forward by the given seconds and runs every task that falls
     * due, delayed ones included.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Collects every WebView depth-first in child order; the activity holds more than one, for
     * example the site's page and the media post's page.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The site's WebView: the one the start loaded a page into. */
    private fun mainWebView(activity: MainActivity) =
        webViews(activity.window.decorView).first { shadowOf(it).lastLoadedUrl?.startsWith("https://") == true }

    /**
     * The name is the one the page's JavaScript uses; the !! makes a missing interface fail the
     * test at this point.
     */
    private fun bridge(webView: WebView, name: String): Any = shadowOf(webView).getJavascriptInterface(name)!!

    private fun call(bridge: Any, method: String, vararg args: Any) {
        // Takes the first public method with that name, ignoring overloads and parameter types, so
        // the args must match that method exactly.
        bridge.javaClass.methods.first { it.name == method }.invoke(bridge, *args)
        // Work that the call posts to the main thread runs before the test checks anything.
        idle(1)
    }

    @Test
    fun startLoadsTheSiteWithTheAppUserAgentAndItsBridges() {
        val web = mainWebView(launch())
        assertEquals("https://storefront.example", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        // The user agent itself is the failure message, so a mismatch shows the actual string; the
        // app's tag must come last, after a space.
        assertTrue(web.settings.userAgentString, web.settings.userAgentString.endsWith(" AndroidWLA/2.7.1.2007001"))
        // bridge() throws when a name is missing, so the loop checks that all five interfaces are
        // registered.
        for (name in listOf("Android", "HorizontalScroll", "PullToRefresh", "EmojiInput", "AudioPlayback")) {
            bridge(web, name)
        }
    }

    @Test
    fun aNotificationDeepLinkLoadsItsUrl() {
        val post = "https://storefront.example/supporters/posts/42"
        assertEquals(post, shadowOf(mainWebView(launch(post))).lastLoadedUrl)
    }

    @Test
    fun aMediaPostPageOpensTheNativePlayer() {
        val activity = launch()
        // The player is a bottom sheet; its state before the post opens is compared with its state
        // afterwards.
        val sheet = BottomSheetBehavior.from<View>(activity.findViewById(R.id.videoPlayer)!!)
        val before = sheet.state
        openVideoPost(activity)
        // Opening the post must move the sheet, and not into the hidden state.
        assertNotEquals(before, sheet.state)
        assertNotEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
    }

    /** An image of the page that fails to load leaves the page shown: the error view is for the page's own failure. */
    @Test
    fun aFailedImageOfThePageLeavesThePageShown() {
        val web = mainWebView(launch())
        // isForMainFrame false marks this request as a resource of the page, not the page itself.
        val image = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://storefront.example/supporters/7.jpg")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val refused = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_CONNECT
            override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
        }
        // The error goes straight to the client, as the WebView would deliver it.
        shadowOf(web).webViewClient.onReceivedError(web, image, refused)
        idle(1)
        // The page's WebView stays visible, so a subresource failure does not swap in the error
        // view.
        assertEquals(View.VISIBLE, web.visibility)
    }

    private fun openVideoPost(activity: MainActivity) {
        val web = mainWebView(activity)
        val post = "https://storefront.example/supporters/videos/7"
        // The page hands the post's link to the app, which opens it in the media post's web view.
        call(bridge(web, "Android"), "handleRedirect", post)
        // The post's WebView is the one, other than the site's, that loaded the post URL; first()
        // throws if handleRedirect loaded it nowhere.
        val postPage = webViews(activity.window.decorView).first { it !== web && shadowOf(it).lastLoadedUrl == post }
        call(bridge(postPage, "Android"), "onUrlChanged")
        // Answers the app's query for "#mediaData" with the post's JSON, as the page's script
        // would return it.
        Host.asked(postPage, "#mediaData").onReceiveValue(
            """{"type":"video","postId":7,"title":"Seven","thumbnailUrl":"https://storefront.example/7.jpg",""" +
                """"mediaUrl":"https://storefront.example/7.m3u8"}""",
        )
        idle(2)
    }

    /** The page's "PullToRefresh" and "AudioPlayback" events (the scripts the app injects call these). */
    @Test
    fun thePagesEventsTogglePullToRefreshAndPauseNativeMedia() {
        val activity = launch()
        val web = mainWebView(activity)
        openVideoPost(activity)
        // The site's WebView sits directly inside a SwipeRefreshLayout; the cast fails if that
        // layout changes.
        val swipe = web.parent as SwipeRefreshLayout
        call(bridge(web, "PullToRefresh"), "handlePullToRefreshEnabled", false)
        assertFalse(swipe.isEnabled)
        call(bridge(web, "PullToRefresh"), "handlePullToRefreshEnabled", true)
        assertTrue(swipe.isEnabled)
        // The user plays the post; then the page starts its own audio.
        val player = activity.mediaPostDependencies.playerSwitcher.playerStateFlow.value!!
        player.play()
        assertTrue(player.playWhenReady)
        call(bridge(web, "AudioPlayback"), "handleAudioPlaybackStarted")
        // The page's own audio pauses the native player, which shows as playWhenReady turning
        // false.
        assertFalse(player.playWhenReady)
    }

    /**
     * Flattens a semantics tree into a list, each node before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Robolectric's WebView measures 0x0 and so never takes focus: the insertion itself (into the
     * focused WebView) can't run here; the picker's coming and going with either page's input can.
     */
    @Test
    fun theEmojiPickerFollowsTheFocusOfThePagesEmojiInput() {
        val activity = launch()
        val web = mainWebView(activity)
        // The ComposeView's first child is its Compose root, cast to reach the semantics owner.
        val root = activity.findViewById<ComposeView>(R.id.bottomComposeView)!!.getChildAt(0) as ViewRootForTest
        // Emoji buttons are counted as the nodes that have a click action; a hidden picker shows
        // none.
        fun emojis() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertTrue(emojis().isEmpty())
        call(bridge(web, "EmojiInput"), "handleEmojiInputFocused", true)
        // Twelve clickable nodes show while the page's input has focus.
        assertEquals(12, emojis().size)
        call(bridge(web, "EmojiInput"), "handleEmojiInputFocused", false)
        assertTrue(emojis().isEmpty())
        // The media post's own page reports its input's focus the same way.
        val post = activity.mediaPostWebViewViews().webView
        call(bridge(post, "EmojiInput"), "handleEmojiInputFocused", true)
        assertEquals(12, emojis().size)
        call(bridge(post, "EmojiInput"), "handleEmojiInputFocused", false)
        assertTrue(emojis().isEmpty())
    }
}
