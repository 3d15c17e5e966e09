/*
 * Two shorthands for collectWithLifecycle.
 */
package app.util

import androidx.lifecycle.Lifecycle
import extensions.collectWithLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Leaves the lifecycle state to collectWithLifecycle's default.
 */
fun <T> Flow<T>.collectOnLifecycle(lifecycle: Lifecycle, action: suspend (T) -> Unit) =
    collectWithLifecycle(lifecycle, action = action)

/**
 * Passes Lifecycle.State.STARTED as the state to collect in.
 */
fun <T> Flow<T>.collectWhileStarted(lifecycle: Lifecycle, action: suspend (T) -> Unit) =
    collectWithLifecycle(lifecycle, Lifecycle.State.STARTED, action)
