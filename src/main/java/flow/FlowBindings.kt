package flow

import app.flow.FlowCombiner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Callers reach collectInto only inside this object's scope.
 */
object FlowBindings {
    /**
     * Forwards the flow, scope and block unchanged to FlowCombiner.collectInto.
     */
    fun <T> Flow<T>.collectInto(coroutineScope: CoroutineScope, block: (T) -> Unit) =
        FlowCombiner.collectInto(this, coroutineScope, block)
}
