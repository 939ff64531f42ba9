/*
 * Routes the generic OnItemClickListener's onItemClick to onItemSelected, so implementers only
 * need to supply that one method.
 */
package app.ui

import ui.OnItemClickListener

/**
 * The option lists' listener (ColorAdapter, GridAdapter): their holders report the clicked row,
 * and the listener applies the item at that position.
 */
interface ItemSelectListener : OnItemClickListener {
    fun onItemSelected(position: Int)

    override fun onItemClick(position: Int) = onItemSelected(position)
}
