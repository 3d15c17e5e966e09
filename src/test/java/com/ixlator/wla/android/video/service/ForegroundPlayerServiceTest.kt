/*
 * Plays a media post through PostPage.open and checks the playback service's side of it. The first
 * test reads the posted notification and the PendingIntent behind a tap on it, without sending it.
 * The second test stays in post 7's WebView, loads post 8 and answers that page's #mediaData
 * request itself. It then delivers the service's start commands by hand and checks the new post is
 * loaded without playing.
 */
package com.ixlator.wla.android.video.service

import android.app.NotificationManager
import android.content.Context
import app.webview.WebViewComponent
import com.ixlator.wla.android.main.MainActivity
import creatorsite.CreatorSiteStub
import navigation.UpgradeParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.WhiteLabelAppConfig
import start.Host
import start.RecordingWebView

/** A media post opened from its page plays in the service, whose notification reopens the app at the post. */
@RunWith(RobolectricTestRunner::class)
class ForegroundPlayerServiceTest {
    /**
     * The base URL property is set by PostPage.open, not here, and cleared by siteDown.
     */
    private val site = CreatorSiteStub.start(0)

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun thePlayingPostsNotificationReopensMainActivityAtThePost() {
        // Answers the page with post 7, titled Seven, and delivers the service's start commands.
        PostPage.open(site)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is looked up by the id the service shows it under; !! fails if none is
        // showing.
        val notification = shadowOf(manager).getNotification(123123)!!
        // android.title is the key of Notification.EXTRA_TITLE.
        assertEquals("Seven", notification.extras.getString("android.title"))
        // savedIntent is the Intent the PendingIntent was made with, so the tap's target can be
        // checked without sending it.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        // The post's URL travels in UpgradeParams under PARAMS.
        assertEquals(PostPage.URL, tap.getParcelableExtra<UpgradeParams>("PARAMS")?.url)
    }

    /** A post the user goes on to from the playing post's page loads paused; the first one played at once. */
    @Test
    fun aPostOpenedFromThePlayingPostsPageLoadsPaused() {
        val (main, service) = PostPage.open(site)
        assertTrue(service.switchableExoPlayer.playWhenReady)
        // The post's WebView is the one whose last load was post 7's URL.
        val post = PostPage.webViews(main.window.decorView).first { shadowOf(it).lastLoadedUrl == PostPage.URL }
        // Host.asked returns the first recorded script containing its text. Clearing here makes it
        // find post 8's #mediaData request, not post 7's.
        RecordingWebView.of(post).scripts.clear()
        post.loadUrl("https://storefront.example/supporters/videos/8")
        (shadowOf(post).getJavascriptInterface("Android") as WebViewComponent.DownloadBridge).onUrlChanged()
        // Post 8 reuses post 7's media file, so only postId and title tell them apart.
        Host.asked(post, "#mediaData").onReceiveValue(
            """{"type":"video","postId":8,"title":"Eight","thumbnailUrl":"${site.baseUrl()}/7.jpg",""" +
                """"mediaUrl":"${site.baseUrl()}/media/7.wav","mediaDuration":4}""")
        PostPage.idle()
        // Robolectric does not run started services, so the start commands are delivered between
        // two idles.
        PostPage.deliverStarts(service)
        PostPage.idle()
        assertEquals(8, service.playbackData?.postId)
        assertFalse(service.switchableExoPlayer.playWhenReady)
    }
}
