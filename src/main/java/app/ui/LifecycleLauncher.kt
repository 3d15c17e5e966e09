package app.ui

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Launches [suspendBlock] in the process-wide lifecycle scope.
 */
fun launchInLifecycle(suspendBlock: suspend () -> Unit) {
    // The process-wide scope is never destroyed, so closing a screen never cancels the block.
    ProcessLifecycleOwner.get().lifecycleScope.launch {
        suspendBlock.invoke()
    }
}
