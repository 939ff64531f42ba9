/*
 * Holds the seed and step functions. Each call to iterator() creates a fresh GeneratorIterator
 * over this state.
 */
package app.sequence

/**
 * A sequence of producer() and then transform() of each previous value, up to the first null.
 */
internal class GeneratorState(
    val producer: () -> Any?,
    val transform: (Any) -> Any?
) : Sequence<Any> {
    override fun iterator(): Iterator<Any> = GeneratorIterator(this)
}
