/*
 * A predicate that is true only when its argument is null.
 */
package app.sequence

internal object NullCheckFunction : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value == null
}
