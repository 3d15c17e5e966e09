package flows

import app.flow.FlowCombiner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * A member extension, so it is callable only within FlowCollection's scope.
 */
object FlowCollection {
    /**
     * Forwards everything to FlowCombiner.collectInto.
     */
    fun <T> Flow<T>.collect(coroutineScope: CoroutineScope, action: (T) -> Unit) =
        FlowCombiner.collectInto(this, coroutineScope, action)
}
