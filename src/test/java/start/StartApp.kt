// The start (README: Start): not a test, run by tools/start.sh. The creator-site stand-in comes up,
// then the app as a launcher starts it: WhiteLabelApplication from the manifest, the launcher
// intent to its activity; a PNG of the screen and a log of what loaded go to target/start/.
package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import creatorsite.CreatorSiteStub
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import shared.WhiteLabelAppConfig

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        private lateinit var site: CreatorSiteStub

        @BeforeClass
        @JvmStatic
        fun siteUp() {
            site = CreatorSiteStub.start(Integer.getInteger("wla.start.port", 0))
            System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, site.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun siteDown() = site.close()
    }

    private val log = StringBuilder()

    private fun note(line: String) {
        log.append(line).append('\n')
        println("[start] $line")
    }

    /** -Dwla.start.url: the "url" extra (a deep link); -Dwla.start.extras: a=b,c=d string extras. */
    private fun launchIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        System.getProperty("wla.start.activity")?.takeIf { it.isNotBlank() }?.let { intent.setClassName(app, it) }
        System.getProperty("wla.start.url")?.takeIf { it.isNotBlank() }?.let { intent.putExtra("url", it) }
        System.getProperty("wla.start.data")?.takeIf { it.isNotBlank() }?.let { intent.data = Uri.parse(it) }
        System.getProperty("wla.start.extras")?.split(',')?.filter { '=' in it }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        return intent
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        note("application: ${app.javaClass.name}, site stand-in: ${site.baseUrl()}")
        Host.startProcessLifecycle(app)
        Host.bindPlaybackService(app)
        val intent = launchIntent()
        note("intent: $intent extras=${intent.extras?.keySet()?.associateWith { intent.extras?.get(it) }}")
        val activityClass = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        note("activity: ${activity.javaClass.name} (finishing=${activity.isFinishing})")
        for (web in webViews(activity.window.decorView)) {
            val shadow = shadowOf(web)
            note("web view: url=${shadow.lastLoadedUrl} userAgent=${web.settings.userAgentString}")
            note("  javascript=${web.settings.javaScriptEnabled} bridges=" +
                listOf("Android", "HorizontalScroll", "PullToRefresh", "EmojiInput", "AudioPlayback", "TierSelection")
                    .filter { shadow.getJavascriptInterface(it) != null })
        }
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { note("started activity: $it") }
        generateSequence { shadowOf(app).nextStartedService }.forEach { note("started service: $it") }
        note("site stand-in kept: ${site.store}")

        val out = File("target/start").apply { mkdirs() }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        note("screen: target/start/screen.png (${bitmap.width}x${bitmap.height})")
        File(out, "start.log").writeText(log.toString())
    }
}
