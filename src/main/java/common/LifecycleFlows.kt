/*
 * Collects a flow while the owner's lifecycle is at least STARTED.
 */
package common

import androidx.lifecycle.LifecycleOwner
import extensions.collectWithLifecycle
import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.observeIn(owner: LifecycleOwner, action: suspend (T) -> Unit) =
    collectWithLifecycle(owner.lifecycle, action = action)
