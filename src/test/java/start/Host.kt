// What Android itself does for the app under Robolectric that Robolectric leaves to the caller.
package start

import android.app.Application
import android.content.ComponentName
import com.ixlator.wla.android.video.service.ForegroundPlayerService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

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
}
