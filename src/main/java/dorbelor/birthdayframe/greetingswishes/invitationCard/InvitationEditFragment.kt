/*
 * Runs the invitation edit form. Every field gets an InvitationTextWatcher with its own mode
 * number, the calendar icon and the submit button share InvitationEditClickListener with modes 0
 * and 1, and the activity's InvitationViewModel updates are observed for the view's lifetime.
 * binding and businessPref are set in onCreateView and must be set before any listener or
 * onListChanged uses them.
 */
package dorbelor.birthdayframe.greetingswishes.invitationCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.greetings.ui.UpdateObserver
import app.ui.bindings.BusinessPrefs
import app.ui.bindings.InvitationEditFragmentBinding
import dorbelor.birthdayframe.greetingswishes.R
import listeners.invitationcard.InvitationEditClickListener
import listeners.invitationcard.InvitationTextWatcher
import viewmodel.InvitationViewModel
import java.util.Calendar

/** The invitation edit form: nine fields mirrored into card2, a date picker, and submit (save, capture, home). */
class InvitationEditFragment : Fragment() {
    lateinit var binding: InvitationEditFragmentBinding
    lateinit var businessPref: BusinessPrefs
    /** Set once the venue got its line break. */
    @JvmField var lineBreakAdded = false
    @JvmField val currentYear: Int
    @JvmField val currentMonth: Int
    @JvmField val currentDay: Int

    /**
     * The date is captured once, when the fragment object is built, so it stays that day even if
     * the screen stays open past midnight.
     */
    init {
        val calendar = Calendar.getInstance()
        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = calendar.get(Calendar.MONTH)
        currentDay = calendar.get(Calendar.DAY_OF_MONTH)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InvitationEditFragmentBinding(inflater.inflate(R.layout.fragment_invitation_edit, container, false))
        businessPref = BusinessPrefs(requireContext())
        val inputs = listOf(binding.venueInput, binding.dateInput, binding.bNameInput, binding.brideFirstNameInput,
            binding.brideMiddleNameInput, binding.gNameInput, binding.groomFirstNameInput, binding.groomMiddleNameInput, binding.contactInput)
        // The list order gives each watcher its mode: venue 0, date 1, and so on up to contact 8,
        // so reordering the list changes which field each mode means.
        inputs.forEachIndexed { mode, input -> input.addTextChangedListener(InvitationTextWatcher(this, mode)) }
        binding.ivCalendar.setOnClickListener(InvitationEditClickListener(this, 0))
        binding.btnSubmit.setOnClickListener(InvitationEditClickListener(this, 1))
        // The view model belongs to the activity, so a value another screen sets on updates
        // reaches this observer, with mode 5.
        ViewModelProvider(requireActivity())[InvitationViewModel::class.java].updates.observe(viewLifecycleOwner, UpdateObserver(this, 5))
        return binding.root
    }

    companion object {
        const val DEFAULT_CODE = 0

        /** The template changed: the form is filled again from the saved values (this form has one fixed layout). */
        @JvmStatic
        fun onListChanged(fragment: InvitationEditFragment, list: List<*>?) {
            val prefs = fragment.businessPref.prefs
            val b = fragment.binding
            listOf("AN_BNAME" to b.bNameInput, "AN_GNAME" to b.gNameInput, "AN_DATE" to b.dateInput, "AN_CONTACT" to b.contactInput,
                "AN_VENUE" to b.venueInput, "BRIDE_FNAME" to b.brideFirstNameInput, "BRIDE_MNAME" to b.brideMiddleNameInput,
                "GROOM_FNAME" to b.groomFirstNameInput, "GROOM_MNAME" to b.groomMiddleNameInput)
                .forEach { (key, input) -> prefs.getString(key, null)?.let { input.setText(it) } }
        }
    }
}
