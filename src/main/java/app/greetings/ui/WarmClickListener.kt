/*
 * Only carries data. The constructor copies its arguments into public fields under new names
 * (ageList to items, caller to categoryType, data to titles), and nothing here reacts to a click.
 */
package app.greetings.ui

import androidx.fragment.app.Fragment
import dorbelor.birthdayframe.greetingswishes.model.Warmmessage

/** Click data of the warm-message grid (RowClickListener 4): the items, the caller, the category and the fragment. */
class WarmClickListener(ageList: Array<Warmmessage>, caller: String?, catName: String?, fragment: Fragment, data: Array<Warmmessage>) {
    @JvmField val items = ageList
    @JvmField val categoryType = caller
    @JvmField val categoryName = catName
    @JvmField val fragment = fragment
    @JvmField val titles = data
}
