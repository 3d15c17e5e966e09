/*
 * Keeps a screen-on flag that is seeded from PowerManager and updated by screen broadcasts.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager

/**
 * Tracks whether the screen is on. It registers itself with the application context when built.
 */
class ScreenOffReceiver(context: Context) : BroadcastReceiver() {
    /**
     * Seeding the flag here makes it correct before the first broadcast arrives.
     */
    private var screenOn = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive

    init {
        // Registering on the application context ties the receiver to the process, not to the
        // caller.
        context.applicationContext.registerReceiver(
            this,
            IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_SCREEN_ON)
            },
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action leaves the flag unchanged.
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> screenOn = false
            Intent.ACTION_SCREEN_ON -> screenOn = true
        }
    }

    fun isScreenOn(): Boolean = screenOn
}
