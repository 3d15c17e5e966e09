/*
 * Suspends until the lifecycle is started, using a temporary observer whose onStart resumes the
 * waiting coroutine.
 */
package app.core2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the lifecycle reaches at least [Lifecycle.State.STARTED].
 */
suspend fun Lifecycle.awaitStarted() {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return
    var observer: DefaultLifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            observer = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    cont.resume(Unit)
                }
            }.also(this::addObserver)
        }
    } finally {
        // Runs after resumption or cancellation, so the observer never stays registered after this
        // function returns.
        observer?.let(this::removeObserver)
    }
}
