package app.ui

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * A click listener that dismisses the associated dialog when clicked.
 *
 * This class implements [View.OnClickListener] and is used to handle click events
 * by dismissing the dialog referenced by [dialogRef].
 *
 * @property dialogRef A [Ref.ObjectRef] containing the [Dialog] to be dismissed.
 */
class DismissDialogListener(private val type:Int,private val dialogRef: Ref.ObjectRef<Dialog>) : View.OnClickListener {
    /**
     * Both branches dismiss the same dialog, so type has no effect. dialogRef.element must be set
     * before the first click.
     */
    override fun onClick(v: View) {

when(type){
    0 -> {

        dialogRef.element.dismiss()
    }
    else -> {

        dialogRef.element.dismiss()
    }
}


    }
}
