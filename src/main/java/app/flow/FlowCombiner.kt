package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOf

object FlowCombiner {
    // Convert a single value to a Flow
    fun asFlow(value: Any?): Flow<Any?> = flowOf(value)

    // Collect this Flow in a coroutine launched in the given scope
    fun Flow<Any?>.collectInto(coroutineScope: CoroutineScope, block: (Any?) -> Unit) {
        // Returns at once. The Job is dropped, so collection stops only when the flow completes or
        // the scope is cancelled.
        coroutineScope.launch {
            this@collectInto.collect { value ->
                block(value)
            }
        }
    }

    // Combine two flows using a transform function
    fun combine(
        flow1: Flow<Any?>,
        flow2: Flow<Any?>,
        transform: suspend (Any?, Any?) -> Any?
    ): Flow<Any?> = channelFlow {
        // Holds the latest value from each flow. It stays null until that flow emits, so transform
        // must accept null in any slot, and a real null emission looks the same as no emission
        // yet.
        var value1: Any? = null
        var value2: Any? = null

        // The resulting flow completes only after both collectors finish. A failure in either one
        // cancels the other.
        launch {
            flow1.collect { v1 ->
                value1 = v1
                // Each emission from either flow yields exactly one output, even before the other
                // flow has emitted.
                send(transform(value1, value2))
            }
        }

        launch {
            flow2.collect { v2 ->
                value2 = v2
                send(transform(value1, value2))
            }
        }
    }

    // Combine three flows using a transform function
    fun combineThree(
        flow1: Flow<Any?>,
        flow2: Flow<Any?>,
        flow3: Flow<Any?>,
        transform: suspend (Any?, Any?, Any?) -> Any?
    ): Flow<Any?> = channelFlow {
        // Same rule as combine: any slot may be null until its flow emits.
        var value1: Any? = null
        var value2: Any? = null
        var value3: Any? = null

        launch {
            flow1.collect { v1 ->
                value1 = v1
                send(transform(value1, value2, value3))
            }
        }

        launch {
            flow2.collect { v2 ->
                value2 = v2
                send(transform(value1, value2, value3))
            }
        }

        launch {
            flow3.collect { v3 ->
                value3 = v3
                send(transform(value1, value2, value3))
            }
        }
    }

    // Combine four flows using a transform function
    fun combineFour(
        flow1: Flow<Any?>,
        flow2: Flow<Any?>,
        flow3: Flow<Any?>,
        flow4: Flow<Any?>,
        transform: suspend (Any?, Any?, Any?, Any?) -> Any?
    ): Flow<Any?> = channelFlow {
        // Same rule as combine: any slot may be null until its flow emits.
        var value1: Any? = null
        var value2: Any? = null
        var value3: Any? = null
        var value4: Any? = null

        launch {
            flow1.collect { v1 ->
                value1 = v1
                send(transform(value1, value2, value3, value4))
            }
        }

        launch {
            flow2.collect { v2 ->
                value2 = v2
                send(transform(value1, value2, value3, value4))
            }
        }

        launch {
            flow3.collect { v3 ->
                value3 = v3
                send(transform(value1, value2, value3, value4))
            }
        }

        launch {
            flow4.collect { v4 ->
                value4 = v4
                send(transform(value1, value2, value3, value4))
            }
        }
    }

    // Helper to emit a value to a FlowCollector
    suspend fun emit(value: Any?, collector: FlowCollector<Any?>) {
        collector.emit(value)
    }
}
