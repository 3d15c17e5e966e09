package com.ixlator.wla.android.video.service

import android.app.NotificationManager
import android.content.Context
import com.ixlator.wla.android.main.MainActivity
import creatorsite.CreatorSiteStub
import navigation.UpgradeParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.WhiteLabelAppConfig

/** A media post opened from its page plays in the service, whose notification reopens the app at the post. */
@RunWith(RobolectricTestRunner::class)
class ForegroundPlayerServiceTest {
    private val site = CreatorSiteStub.start(0)

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun thePlayingPostsNotificationReopensMainActivityAtThePost() {
        PostPage.open(site)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification(123123)!!
        assertEquals("Seven", notification.extras.getString("android.title"))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals(PostPage.URL, tap.getParcelableExtra<UpgradeParams>("PARAMS")?.url)
    }
}
