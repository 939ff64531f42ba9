/*
 * Holds direct references to the birthday form's views, passed in by whatever inflated the layout;
 * it does no lookups of its own.
 */
package app.ui.bindings

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText

/** Views of fragment_birthday: the form's inputs (et*) and the card's texts (userBirthday*) in crd1. */
class BirthdayFragmentBinding(
    @JvmField val constraintContainer: ConstraintLayout,
    @JvmField val birthdayAd: LinearLayout,
    @JvmField val btnSubmit: FloatingActionButton,
    @JvmField val crd1: ConstraintLayout,
    @JvmField val etAddressOfParty: TextInputEditText,
    @JvmField val etAgeBoy: TextInputEditText,
    @JvmField val etBirthdayBoyName: TextInputEditText,
    @JvmField val etDateTime: TextInputEditText,
    @JvmField val ivCalendar: ImageView,
    @JvmField val ivPreview: ImageView,
    @JvmField val userBirthdayAddress: TextView,
    @JvmField val userBirthdayAge: TextView,
    @JvmField val userBirthdayBoyName: TextView,
    @JvmField val userBirthdayDate: TextView,
    @JvmField val userBirthdaySub: TextView
) {
    /**
     * root simply returns constraintContainer, the layout's top view, under the same name the
     * other bindings here use.
     */
    val root: ConstraintLayout get() = constraintContainer
}
