package dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The create-card editor's option dialogs, shown from the bottom of the screen. */
class BottomDialog(context: Context) : BottomSheetDialog(context)
