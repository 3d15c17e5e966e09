/*
 * Wraps a bottom sheet's state callbacks as a flow, with one callback for each collector.
 */
package extensions

import android.view.View
import app.util.SheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits each new state of the sheet while collected.
 */
fun BottomSheetBehavior<*>.stateChanges(): Flow<Int> = callbackFlow {
    val callback = object : SheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // trySend never blocks the callback; it fails instead when the buffer is full.
            trySend(newState)
        }
    }
    addBottomSheetCallback(callback)
    // Unregisters when collection ends.
    awaitClose { removeBottomSheetCallback(callback) }
}
