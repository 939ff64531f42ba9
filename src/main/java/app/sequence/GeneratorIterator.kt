/*
 * Iterates lazily over a chain of values: the first comes from the generator's producer, each
 * later one from transform applied to the previous value, and the first null ends it.
 */
package app.sequence

import java.util.NoSuchElementException

internal class GeneratorIterator(
    private val generator: GeneratorState
) : Iterator<Any> {
    /**
     * -2 means nothing has been computed yet, -1 means the last value was handed out, 0 means the
     * chain has ended, and 1 means a value is waiting.
     */
    private var state = -2
    private var value: Any? = null

    fun computeNext() {
        val stateVal = if (state == -2) {
            generator.producer()
        } else {
            generator.transform(value!!)
        }
        value = stateVal
        state = if (stateVal == null) {
            0
        } else {
            1
        }
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): Any {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        val result = value as Any
        state = -1
        return result
    }
}
