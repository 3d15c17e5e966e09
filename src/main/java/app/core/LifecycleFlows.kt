package app.core

import androidx.lifecycle.LifecycleOwner
import extensions.collectWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

fun <T> Flow<T>.observe(owner: LifecycleOwner, action: suspend (T) -> Unit) =
    collectWithLifecycle(owner.lifecycle, action = action)

/**
 * Like observe, but a value is handled only after no newer one came for timeoutMillis.
 */
fun <T> Flow<T>.collectDebounced(owner: LifecycleOwner, timeoutMillis: Long, action: suspend (T) -> Unit) =
    debounce(timeoutMillis).collectWithLifecycle(owner.lifecycle, action = action)
