/*
 * Provides small helpers over kotlinx.coroutines Flow: wrapping one value as a flow, launching
 * collection in a caller's scope, and merging two, three or four flows into one. All the
 * collect-style helpers delegate to collectInto, which launches a coroutine and passes each value
 * to a callback. Each combine variant runs one child coroutine per source inside a channelFlow; a
 * child stores its source's latest value in a shared local variable and sends the transform of all
 * current values, with null for sources that have not emitted yet.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOf

object FlowCombiner {
    /**
     * Lets Java code read FlowCombiner.instance as a plain static field.
     */
    @JvmField
    val instance = this

    // Convert a single value to a Flow
    fun <T> asFlow(value: T): Flow<T> = flowOf(value)

    // Collect this Flow in a coroutine launched in the given scope
    fun <T> collectInto(flow: Flow<T>, coroutineScope: CoroutineScope, block: (T) -> Unit) {
        // Returns at once; the Job from launch is discarded, so collection stops only when the
        // flow completes or the scope is cancelled.
        coroutineScope.launch {
            flow.collect { value ->
                block(value)
            }
        }
    }

    /**
     * Needed because this extension compiles to the same JVM signature as collectInto(Flow,
     * CoroutineScope, block).
     */
    @JvmName("collectFlowInto")
    fun <T> Flow<T>.collectInto(coroutineScope: CoroutineScope, block: (T) -> Unit) = collectInto(this, coroutineScope, block)

    /**
     * collectIn, combineInto, observe and subscribe all forward unchanged to collectInto.
     */
    fun <T> collectIn(flow: Flow<T>, coroutineScope: CoroutineScope, block: (T) -> Unit) = collectInto(flow, coroutineScope, block)

    fun <T> combineInto(flow: Flow<T>, coroutineScope: CoroutineScope, block: (T) -> Unit) = collectInto(flow, coroutineScope, block)

    fun <T> observe(flow: Flow<T>, coroutineScope: CoroutineScope, block: (T) -> Unit) = collectInto(flow, coroutineScope, block)

    fun <T> subscribe(flow: Flow<T>, coroutineScope: CoroutineScope, block: (T) -> Unit) = collectInto(flow, coroutineScope, block)

    // Combine two flows using a transform function
    fun <A, B, R> combine(
        flow1: Flow<A>,
        flow2: Flow<B>,
        transform: suspend (A?, B?) -> R
    ): Flow<R> = channelFlow {
        // Null means the source has not emitted yet; for example, if flow1 emits 1 before flow2
        // emits, transform(1, null) is sent, and a later "a" from flow2 sends transform(1, "a").
        var value1: A? = null
        var value2: B? = null

        // One child per source; channelFlow closes the output only after every child finishes.
        launch {
            flow1.collect { v1 ->
                value1 = v1
                // send suspends until the downstream collector accepts the result.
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
    fun <A, B, C, R> combineThree(
        flow1: Flow<A>,
        flow2: Flow<B>,
        flow3: Flow<C>,
        transform: suspend (A?, B?, C?) -> R
    ): Flow<R> = channelFlow {
        // Same latest-value pattern as the two-flow combine, with one more slot.
        var value1: A? = null
        var value2: B? = null
        var value3: C? = null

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
    fun <A, B, C, D, R> combine(
        flow1: Flow<A>,
        flow2: Flow<B>,
        flow3: Flow<C>,
        flow4: Flow<D>,
        transform: suspend (A?, B?, C?, D?) -> R
    ): Flow<R> = channelFlow {
        // Four slots, each updated only by its own child coroutine below.
        var value1: A? = null
        var value2: B? = null
        var value3: C? = null
        var value4: D? = null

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
    suspend fun <T> emit(value: T, collector: FlowCollector<T>) {
        collector.emit(value)
    }
}
