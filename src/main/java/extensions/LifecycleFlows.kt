package extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects in the lifecycle's scope while the lifecycle is at least in the given state; collection
 * stops below it and starts again when the state is reached again.
 */
fun <T> Flow<T>.collectWithLifecycle(
    lifecycle: Lifecycle,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit,
) {
    lifecycle.coroutineScope.launch {
        lifecycle.repeatOnLifecycle(state) { collect { action(it) } }
    }
}

fun <T> Flow<T>.collectIn(lifecycle: Lifecycle, action: suspend (T) -> Unit) =
    collectWithLifecycle(lifecycle, action = action)
