package dorbelor.birthdayframe.greetingswishes.databinding

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** View binding of texteditordialog; the short field names are those TextEditorDialog reads. */
class TexteditordialogBinding(
    @JvmField val b: ConstraintLayout, @JvmField val c: View, @JvmField val d: RecyclerView, @JvmField val colorTitle: View,
    @JvmField val f: View, @JvmField val editText: EditText, @JvmField val h: RecyclerView, @JvmField val fontTitle: View
)
