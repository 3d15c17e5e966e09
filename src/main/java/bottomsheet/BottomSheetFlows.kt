/*
 * Turns BottomSheetBehavior callbacks into cold flows. Each collection registers its own callback
 * and removes it when collection stops.
 */
package bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The sheet's slide offsets while it moves, from -1 (hidden) through 0 (collapsed) to 1 (expanded). */
fun BottomSheetBehavior<*>.slideOffsets(): Flow<Float> = callbackFlow {
    // Only onSlide reports here; state changes are left to stateChanges.
    val callback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // trySend never suspends inside the callback, so if the collector falls behind and the
            // buffer fills up, that offset is dropped.
            trySend(slideOffset)
        }
    }
    addBottomSheetCallback(callback)
    // Removing the callback on close stops a cancelled collector from leaving it attached to the
    // behavior.
    awaitClose { removeBottomSheetCallback(callback) }
}

/** The sheet's states (BottomSheetBehavior.STATE_*) as the behavior reports them. */
fun BottomSheetBehavior<*>.stateChanges(): Flow<Int> = callbackFlow {
    val callback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            trySend(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }
    addBottomSheetCallback(callback)
    awaitClose { removeBottomSheetCallback(callback) }
}
