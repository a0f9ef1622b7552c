/*
 * Builds a lazy sequence in which start() gives the first element, each later element comes from
 * getNextValue applied to the previous one, and the first null ends it. Every call to iterator()
 * starts again from start().
 */
package io.super_.cart

internal class GeneratorSequence<T : Any>(
    private val start: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextValue: T? = null

        // -2: not started, -1: value handed out, 0: finished, 1: value ready
        var state: Int = -2

        private fun computeNext() {
            // The nextValue!! holds because states -1 and 1 are reached only after a non-null
            // value.
            nextValue = if (state == -2) start() else getNextValue(nextValue!!)
            state = if (nextValue == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0) {
                computeNext()
            }
            return state == 1
        }

        override fun next(): T {
            if (state < 0) {
                computeNext()
            }
            if (state == 0) {
                throw NoSuchElementException()
            }
            val result = nextValue as T
            state = -1
            return result
        }
    }
}
