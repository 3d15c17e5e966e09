/*
 * Runs the external integration flow under Robolectric, starting from the main screen. The main
 * WebView is sent to the integration's connect URL, and MainActivity then starts
 * ExternalIntegrationActivity for a result. The started intent is flattened to parcel bytes and
 * rebuilt before the integration is launched, so that activity has to work from what survives
 * marshalling alone. The integration's WebView then moves between the site and the provider, and
 * it finishes with a Result.Success holding the callback URL. Handing that result back to
 * MainActivity must reload its WebView exactly once.
 */
package com.ixlator.wla.android.externalintegration

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.integration.Result
import com.ixlator.wla.android.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Host

@RunWith(RobolectricTestRunner::class)
class ExternalIntegrationActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Searches depth-first, the view itself before its children in order, and returns the first
     * WebView found, or null when the tree has none.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    // The page (or the sites it goes through) navigates to each URL in turn.
    private fun navigate(web: WebView, vararg urls: String) =
        urls.map { shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, it) }

    @Test
    fun theSitesDiscordLinkRunsTheIntegrationAndReloadsOnSuccess() {
        // Done before MainActivity is built, as every test in these files does before building it.
        Host.bindPlaybackService(app)
        // The launcher intent makes MainActivity start as it does from the home screen; the !!
        // makes a missing launch intent fail here.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val connect = "https://storefront.example/supporters/api/v1/integrations/discord/connect"
        // The single true means the client kept the connect URL out of the main WebView and
        // handled it itself.
        assertEquals(listOf(true), navigate(main.getWebView(), connect))
        // Runs the queued main-looper work so that any start the navigation queued is recorded
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // Each read consumes one recorded start until the integration's start appears; first()
        // throws if the sequence reaches null without finding it.
        val started = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.component?.className == ExternalIntegrationActivity::class.java.name }
        // The integration is opened from the intent's bytes, as when the app's process was killed meanwhile.
        val bytes = Parcel.obtain().run { started.intent.writeToParcel(this, 0); marshall().also { recycle() } }
        // unmarshall leaves the read position at the end, so it is reset to 0 before
        // createFromParcel reads the intent.
        val kept = Parcel.obtain().apply { unmarshall(bytes, 0, bytes.size); setDataPosition(0) }
        val integration = Robolectric.buildActivity(ExternalIntegrationActivity::class.java, Intent.CREATOR.createFromParcel(kept)).setup().get()
        val web = webView(integration.window.decorView)!!
        // The integration loads the connect URL itself, taken from the rebuilt intent.
        assertEquals(connect, shadowOf(web).lastLoadedUrl)

        val code = "https://storefront.example/supporters/api/v1/integrations/discord/callback?code=abc"
        val back = "https://storefront.example/supporters/settings"
        // Back on the site before Discord answered: the integration stays open.
        navigate(web, back, "https://discord.example/oauth2/authorize")
        // Passing through the provider's authorize page does not finish the integration either.
        assertFalse(integration.isFinishing)
        // Only after the callback URL, followed by a return to the site, is the integration
        // expected to finish.
        navigate(web, code, back)
        assertTrue(integration.isFinishing)
        val result = shadowOf(integration).resultIntent
        // The result carries the whole callback URL, query included, under the "RESULT" extra.
        assertEquals(Result.Success(code), result.getParcelableExtra<Result>("RESULT"))

        // The count taken before the result arrives, so the check below sees exactly one reload
        // caused by RESULT_OK.
        val reloads = shadowOf(main.getWebView()).reloadInvocations
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result)
        assertEquals(reloads + 1, shadowOf(main.getWebView()).reloadInvocations)
    }
}
