/*
 * Single-method callback that receives the adapter position of a clicked row.
 */
package ui

/** Row click of the adapters whose holders go through MultiClickListener (kinds 1, 2, 7-11). */
fun interface OnItemClickListener {
    fun onItemClick(position: Int)
}
