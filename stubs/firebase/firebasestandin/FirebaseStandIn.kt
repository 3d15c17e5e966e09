// Stand-in for Firebase Analytics, Crashlytics and Cloud Messaging's token (no Google services here): records what the app sends, so a run or a test can read it back.
package firebasestandin

import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * Where the app obtains its analytics and crash-report clients. Each keeps, in order, what it was
 * sent; nothing leaves the process.
 */
object FirebaseStandIn {
    class Analytics {
        val events = mutableListOf<Pair<String, Bundle?>>()
        var userId: String? = null
            private set

        @Synchronized
        fun logEvent(name: String, parameters: Bundle?) {
            events += name to parameters
        }

        fun setUserId(id: String?) {
            userId = id
        }
    }

    class Crashlytics {
        val logs = mutableListOf<String>()
        val exceptions = mutableListOf<Throwable>()
        var userId: String? = null
            private set

        fun isCrashlyticsCollectionEnabled(): Boolean = true

        @Synchronized
        fun log(message: String) {
            logs += message
        }

        @Synchronized
        fun recordException(error: Throwable) {
            exceptions += error
        }

        fun setUserId(id: String) {
            userId = id
        }
    }

    /** The messaging client: one registration token per process, as a fresh install gets. */
    class Messaging {
        val registrationToken: String = UUID.randomUUID().toString()

        fun getToken(): Task<String> = Tasks.forResult(registrationToken)
    }

    @JvmStatic
    val analytics = Analytics()

    @JvmStatic
    val messaging = Messaging()

    @JvmStatic
    val crashlytics = Crashlytics()
}
