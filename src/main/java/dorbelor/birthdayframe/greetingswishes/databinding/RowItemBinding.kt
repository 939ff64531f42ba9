/*
 * Holds the row_item root and its two image views, looked up when the object is built. @JvmStatic
 * on inflate lets Java call RowItemBinding.inflate directly instead of going through Companion.
 */
package dorbelor.birthdayframe.greetingswishes.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import dorbelor.birthdayframe.greetingswishes.R

/** View binding of row_item (an AI greeting template with the cut-out over it). */
class RowItemBinding(@JvmField val root: View) {
    @JvmField val cardImageview: ImageView = root.findViewById(R.id.cardImageview)
    @JvmField val setremoveImageview: ImageView = root.findViewById(R.id.setremoveImageview)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            RowItemBinding(inflater.inflate(R.layout.row_item, parent, attach))
    }
}
