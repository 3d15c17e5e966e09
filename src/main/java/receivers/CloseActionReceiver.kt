package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** The broadcast that asks the offline player to close. */
const val ACTION_CLOSE = "com.ixlator.wla.android.action.CLOSE"

/** Runs onClose for every close broadcast it receives. */
class CloseActionReceiver(private val onClose: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        onClose()
    }
}

/** Registers the receiver for the app's own close broadcasts. */
fun registerCloseReceiver(context: Context, receiver: CloseActionReceiver) {
    ContextCompat.registerReceiver(context, receiver, IntentFilter(ACTION_CLOSE), ContextCompat.RECEIVER_NOT_EXPORTED)
}
