/*
 * Turns raw orientation angles into PORTRAIT or LANDSCAPE values on the orientation flow, but only
 * while the system auto-rotate setting is on. rotationState holds the last emitted value, so
 * further angles in the same band emit nothing. Angles between the bands keep the current state.
 * The listener starts in PORTRAIT, so the first emission can only be LANDSCAPE.
 */
package app.ui

import android.content.Context
import android.provider.Settings
import android.view.OrientationEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class OrientationListener(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
) : OrientationEventListener(context) {
    private var rotationState = PORTRAIT

    private val mutableOrientation = MutableSharedFlow<Int>()
    val orientation: SharedFlow<Int> = mutableOrientation

    /**
     * rotationState changes at once, before the launched emit runs, so the next callback compares
     * against the new value even while that emission is still pending.
     */
    private fun emitRotation(rotation: Int) {
        rotationState = rotation
        coroutineScope.launch {
            mutableOrientation.emit(rotation)
        }
    }

    override fun onOrientationChanged(orientation: Int) {
        // For example, an angle of 95 with auto-rotate on and PORTRAIT state emits LANDSCAPE,
        // while 45 or -1 matches neither band and changes nothing.
        if (isAutoRotateEnabled() && isLandscape(orientation) && rotationState != LANDSCAPE) {
            emitRotation(LANDSCAPE)
        } else if (isAutoRotateEnabled() && isPortrait(orientation) && rotationState != PORTRAIT) {
            emitRotation(PORTRAIT)
        }
    }

    private fun isLandscape(orientation: Int) =
         // Device held sideways (around 90° or 270°)
            (orientation in 70..110) || (orientation in 250..290)

    private fun isPortrait(orientation: Int) =
         // Device held upright (around 0°)
            (orientation in 340..360) || (orientation in 0..20)

    /**
     * Read on every callback, so turning auto-rotate off stops emissions at once; a missing
     * setting counts as off.
     */
    private fun isAutoRotateEnabled(): Boolean {
        return Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
    }

    companion object {
        private const val PORTRAIT = 1
        private const val LANDSCAPE = 2
    }
}
