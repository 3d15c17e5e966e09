package app.pointer

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PointerTimeoutTask(
    private val timeoutMillis: Long,
    private val task: PointerInputNode.HandlerCoroutine
) {

    suspend fun launch(scope: CoroutineScope) {
        // Waits all but the last millisecond first, then the last one in a separate delay.
        delay(timeoutMillis - 1L)
        delay(1L)
        // Resumes the suspended handler with a timeout failure; if nothing is awaiting, the
        // timeout has no effect.
        task.awaitingContinuation?.resumeWith(
            Result.failure(
                PointerEventTimeoutCancellationException(timeoutMillis)
            )
        )
    }
}
