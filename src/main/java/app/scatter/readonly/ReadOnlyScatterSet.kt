/*
 * Exposes a ScatterSet through Kotlin's read-only Set interface by delegating size, emptiness and
 * membership checks to the wrapped set.
 */
package app.scatter.readonly

import androidx.collection.ScatterSet

class ReadOnlyScatterSet(val scatterSet: ScatterSet<Any?>) : Set<Any?> {
    override val size: Int
        get() = scatterSet.size

    override fun isEmpty(): Boolean {
        return scatterSet.isEmpty()
    }

    /**
     * The iterator builder is lazy, so forEach yields each element only when next is requested.
     */
    override fun iterator(): Iterator<Any?> =
        iterator {
            scatterSet.forEach { yield(it) }
        }

    override fun contains(element: Any?): Boolean {
        return scatterSet.contains(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        return elements.all { scatterSet.contains(it) }
    }
}
