/*
 * Looks up the create-card screen's views by id once, when each binding is built from an inflated
 * root, so callers read fields rather than search the tree. CreateCardBinding serves the editor
 * fragment, SheetBinding each option sheet and TextBinding the text dialog.
 */
package dorbelor.birthdayframe.greetingswishes.ui.createCard

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import dorbelor.birthdayframe.greetingswishes.R

/** Views of fragment_create_card: the card (background image, added pictures, hint) and the tool buttons. */
class CreateCardBinding(@JvmField val root: View) {
    @JvmField val cardView: ViewGroup = root.findViewById(R.id.cardView)
    @JvmField val iconImage: ImageView = root.findViewById(R.id.iconImage)
    @JvmField val container: ViewGroup = root.findViewById(R.id.container)
    @JvmField val labelText: View = root.findViewById(R.id.labelText)
    @JvmField val loader: View = root.findViewById(R.id.loader)
}

/** An option sheet (card_option_sheet): its list and the progress shown until the list arrives. */
class SheetBinding(val root: View) {
    val recycler: RecyclerView = root.findViewById(R.id.sheetRecycler)
    val progressLayout = Progress(root.findViewById(R.id.progressBar))

    /**
     * Progress only wraps the bar, reached as progressLayout.progressBar.
     */
    class Progress(val progressBar: ProgressBar)
}

/** The text dialog (card_text_dialog). */
class TextBinding(val root: View) {
    val editText: EditText = root.findViewById(R.id.editText)
}
