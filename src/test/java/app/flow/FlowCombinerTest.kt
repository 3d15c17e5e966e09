/*
 * Pins how FlowCombiner.combine pairs the values of two finite flows.
 */
package app.flow

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowCombinerTest {
    @Test
    fun combineEmitsOnEveryValueWithNullUntilTheOtherFlowEmits() = runBlocking {
        val combined = FlowCombiner.combine(flowOf(1, 2), flowOf("a")) { number, letter -> "$number$letter" }
        // Each number is paired with null until "a" arrives, and then the latest number, 2, is
        // paired with "a".
        assertEquals(listOf("1null", "2null", "2a"), combined.toList())
    }
}
