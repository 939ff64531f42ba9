/*
 * Declares the single tap callback a row implements; it takes an action code.
 */
package clickable

/** A row told about a tap after its wrapped listener ran (MultiClickListener's else branch). */
interface ClickableHolder {
    fun onTap(action: Int)
}
