package dorbelor.birthdayframe.greetingswishes.databinding

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** View binding of texteditordialog. */
class TexteditordialogBinding(
    @JvmField val root: ConstraintLayout, @JvmField val close: View, @JvmField val colorList: RecyclerView, @JvmField val colorTitle: View,
    @JvmField val done: View, @JvmField val editText: EditText, @JvmField val fontList: RecyclerView, @JvmField val fontTitle: View
)
