// What Android itself does for the app under Robolectric that Robolectric leaves to the caller.
package start

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.startup.InitializationProvider
import creatorsite.CreatorSiteStub
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import com.ixlator.wla.android.video.service.ForegroundPlayerService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

object Host {
    /** A bindService to the playback service reaches the service itself, created as Android would. */
    fun bindPlaybackService(app: Application): ForegroundPlayerService {
        val intent = ForegroundPlayerService.Companion2.serviceIntent(app)
        val service = Robolectric.buildService(ForegroundPlayerService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, ForegroundPlayerService::class.java), service.onBind(intent),
        )
        return service
    }

    /**
     * Android creates the app's manifest providers as the process starts; Robolectric creates none.
     * Lifecycle's InitializationProvider makes the process lifecycle follow the activities.
     */
    fun startProcessLifecycle(app: Application) {
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
    }

    /** Runs the main looper task by task (a loading spinner animates without end, so it never idles) until [what] answers. */
    fun <T> waitFor(tries: Int = 300, what: () -> T?): T? {
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until tries) {
            repeat(20) { if (looper.nextScheduledTaskTime != Duration.ZERO) looper.runOneTask() }
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Ends [screen] as leaving it would, and runs what its Compose disposal queued on the main thread before the test
     * ends: Robolectric drops the looper's queue after a test, which would leave Compose's dispatcher (one for the JVM's
     * main thread) waiting for ever, and every Compose screen of later tests with it.
     */
    fun end(screen: ActivityController<*>) {
        screen.pause().stop().destroy()
        waitFor { true }
    }

    /** The site's sign-in, as its page does it: [user]'s session cookie, "name=value". */
    fun signIn(site: CreatorSiteStub, user: String): String {
        val signIn = URL(site.baseUrl() + CreatorSiteStub.API + "/session").openConnection() as HttpURLConnection
        signIn.requestMethod = "POST"
        signIn.doOutput = true
        signIn.outputStream.use { it.write("user=$user".toByteArray()) }
        return signIn.getHeaderField("Set-Cookie").substringBefore(';')
    }

    /** The page's part: the callback of the first script the app asked [webView] that contains [text]. */
    fun asked(webView: WebView, text: String): ValueCallback<String> {
        repeat(250) {
            RecordingWebView.of(webView).scripts.firstOrNull { text in it.first }?.let { return it.second!! }
            Thread.sleep(20) // other threads (the download index) take part
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        throw AssertionError("the app never asked the page for $text: ${RecordingWebView.of(webView).scripts.map { it.first }}")
    }
}
