/*
 * Turns the activity's picture-in-picture listener into a flow.
 */
package flows

import androidx.activity.ComponentActivity
import androidx.core.util.Consumer
import androidx.core.app.PictureInPictureModeChangedInfo
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object ActivityLifecycleFlows {
    /** Whether the activity is in picture-in-picture mode, each time that mode changes. */
    @JvmStatic
    fun pipAllowedFlow(activity: ComponentActivity): Flow<Boolean> = callbackFlow {
        // Only changes made after collection starts are sent, and the current mode is not emitted
        // up front.
        val listener = Consumer<PictureInPictureModeChangedInfo> { trySend(it.isInPictureInPictureMode) }
        activity.addOnPictureInPictureModeChangedListener(listener)
        // Removing the listener when collection ends stops the activity from holding it after the
        // collector is gone.
        awaitClose { activity.removeOnPictureInPictureModeChangedListener(listener) }
    }
}
