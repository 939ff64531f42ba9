/*
 * An open base class with an empty onItemSelected, so subclasses override only what they use;
 * fragment, items and type default to null, null and 0.
 */
package app.ui

import androidx.fragment.app.Fragment

/**
 * A list's selection target. Built with (fragment, items, type), RowClickListener 5 reads it: type 0
 * opens the quote pager from QuotesFragment, other types put the quote on CreateCardFG. Lists that
 * only need the picked position override onItemSelected.
 */
open class ItemSelectionListener(
    @JvmField val fragment: Fragment? = null,
    @JvmField val items: List<*>? = null,
    @JvmField val type: Int = 0
) : ItemSelectListener {
    override fun onItemSelected(position: Int) {}
}
