/*
 * Bridges Play services Task objects into coroutines. await suspends until a task finishes, then
 * returns its result or throws its failure, and awaitTask does all of the work.
 */
package tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T : Any?> await(task: Task<T>): T {
    return awaitTask(task, null)
}

/**
 * A task that is already complete is resolved without suspending. Its exception is checked before
 * cancellation, and a cancelled task raises CancellationException.
 */
private suspend fun <T : Any?> awaitTask(task: Task<T>, source: CancellationTokenSource?): T {
    if (task.isComplete()) {
        val exception = task.getException()
        if (exception != null) {
            throw exception
        }
        if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        }
        return task.getResult() as T
    }
    // The listener runs on InlineExecutor, and a cancelled task cancels the continuation.
    // Cancelling the coroutine cancels the task's source only when one is given, and await always
    // passes null.
    return suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener(InlineExecutor) { task2 ->
            val exception1 = task2.getException()
            if (exception1 == null) {
                if (task2.isCanceled) {
                    cont.cancel()
                } else {
                    cont.resume(task2.getResult() as T)
                }
            } else {
                cont.resumeWith(Result.failure(exception1))
            }
        }
        if (source != null) {
            cont.invokeOnCancellation {
                source.cancel()
            }
        }
    }
}
