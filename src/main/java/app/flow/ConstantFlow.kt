package app.flow

import kotlinx.coroutines.flow.Flow

/**
 * A flow that emits one fixed value and completes.
 */
object ConstantFlow {
    fun <T> of(value: T): Flow<T> = FlowCombiner.asFlow(value)
}
