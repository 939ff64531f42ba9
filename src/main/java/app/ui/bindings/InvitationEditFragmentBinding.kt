/*
 * Resolves every view of the invitation edit screen from root once, at construction, and exposes
 * them as Java fields. Inputs and previews come in matching pairs: bName, gName, date, contact,
 * venue, and the bride's and groom's first and middle names. Code that copies an input into its
 * preview uses the pair with the same stem.
 */
package app.ui.bindings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import dorbelor.birthdayframe.greetingswishes.R

/** Views of fragment_invitation_edit: nine inputs, their previews on card2, the calendar and submit buttons. */
class InvitationEditFragmentBinding(@JvmField val root: View) {
    /**
     * Every lookup runs while the object is built, so root must already hold the inflated layout;
     * the fields are never refreshed afterwards.
     */
    @JvmField val bNameInput: EditText = root.findViewById(R.id.bNameInput)
    @JvmField val gNameInput: EditText = root.findViewById(R.id.gNameInput)
    @JvmField val dateInput: EditText = root.findViewById(R.id.dateInput)
    @JvmField val contactInput: EditText = root.findViewById(R.id.contactInput)
    @JvmField val venueInput: EditText = root.findViewById(R.id.venueInput)
    @JvmField val brideFirstNameInput: EditText = root.findViewById(R.id.brideFirstNameInput)
    @JvmField val brideMiddleNameInput: EditText = root.findViewById(R.id.brideMiddleNameInput)
    @JvmField val groomFirstNameInput: EditText = root.findViewById(R.id.groomFirstNameInput)
    @JvmField val groomMiddleNameInput: EditText = root.findViewById(R.id.groomMiddleNameInput)
    @JvmField val venuePreview: TextView = root.findViewById(R.id.venuePreview)
    @JvmField val datePreview: TextView = root.findViewById(R.id.datePreview)
    @JvmField val bNamePreview: TextView = root.findViewById(R.id.bNamePreview)
    @JvmField val brideFirstNamePreview: TextView = root.findViewById(R.id.brideFirstNamePreview)
    @JvmField val brideMiddleNamePreview: TextView = root.findViewById(R.id.brideMiddleNamePreview)
    @JvmField val gNamePreview: TextView = root.findViewById(R.id.gNamePreview)
    @JvmField val groomFirstNamePreview: TextView = root.findViewById(R.id.groomFirstNamePreview)
    @JvmField val groomMiddleNamePreview: TextView = root.findViewById(R.id.groomMiddleNamePreview)
    @JvmField val contactPreview: TextView = root.findViewById(R.id.contactPreview)
    @JvmField val card2: View = root.findViewById(R.id.card2)
    /**
     * The calendar and submit views are typed as plain View, so only View members such as click
     * listeners are available without a cast.
     */
    @JvmField val ivCalendar: View = root.findViewById(R.id.iv_calendar)
    @JvmField val btnSubmit: View = root.findViewById(R.id.btn_submit)
}
