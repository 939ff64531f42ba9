/*
 * Shows a birthday invitation form over a background image whose URL comes from the arguments,
 * with an optional native ad. onCreate reads the arguments. onCreateView looks up the layout's
 * views by hand and packs them into a BirthdayFragmentBinding. onViewCreated then sets the action
 * bar title and loads the image. It also hooks the four text fields, the calendar icon and the
 * submit button to listener objects that receive this fragment, and observes an
 * InvitationViewModel taken from the activity for as long as the view lives.
 */
package dorbelor.birthdayframe.greetingswishes.invitationCard

import app.ui.AdManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dorbelor.birthdayframe.greetingswishes.R
import listeners.invitationcard.BirthdayClickListener
import listeners.invitationcard.CardTextWatcher
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.bindings.BirthdayFragmentBinding
import app.ui.bindings.BusinessPrefs
import app.greetings.ui.UpdateObserver
import viewmodel.InvitationViewModel
import java.util.Calendar

class BirthdayFragment : Fragment() {
    lateinit var binding: BirthdayFragmentBinding
    /**
     * Starts false and is not changed in this class; as a public JvmField it is a plain field that
     * the listeners given this fragment can reach.
     */
    @JvmField var lineBreakAdded = false
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var businessPref: BusinessPrefs

    /**
     * Empty until onCreate copies the "bgUrl" argument into it.
     */
    var bgUrl: String = ""
    var title: String = ""

    @JvmField val currentYear: Int
    @JvmField val currentMonth: Int
    @JvmField val currentDay: Int

    /**
     * Runs when the fragment object is built, so these hold the construction date. Calendar.MONTH
     * is zero-based, so March gives currentMonth 2.
     */
    init {
        val calendar = Calendar.getInstance()
        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = calendar.get(Calendar.MONTH)
        currentDay = calendar.get(Calendar.DAY_OF_MONTH)
    }

    companion object {
        const val DEFAULT_CODE = 0

    }

    private var id = ArrayList<Int>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws NullPointerException when there are no arguments or no "bgUrl" entry.
        bgUrl = arguments?.getString("bgUrl")!!
        // the positions must be present but are not used here
        arguments?.getInt("imgPosition")!!
        arguments?.getInt("catPosition")!!

        // A missing "title" becomes the text "null".
        title = arguments?.getString("title").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching; the fragment adds the returned root to the container itself.
        val view = layoutInflater.inflate(R.layout.fragment_birthday, container, false)

        // every view of the layout is required, as in a generated binding
        fun <T : View> findRequiredView(viewId: Int): T =
            view.findViewById<T>(viewId)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))

        val birthdayAd = findRequiredView<LinearLayout>(R.id.birthday_ad)
        // Results not kept are lookups that only check the view exists and throw if it does not.
        findRequiredView<ProgressBar>(R.id.birthday_prg)
        val btnSubmit = findRequiredView<FloatingActionButton>(R.id.btn_submit)
        findRequiredView<MaterialCardView>(R.id.card2)
        val crd1 = findRequiredView<ConstraintLayout>(R.id.crd1)
        val etAddressOfParty = findRequiredView<TextInputEditText>(R.id.et_address_of_party)
        val etAgeBoy = findRequiredView<TextInputEditText>(R.id.et_age_boy)
        val etBirthdayBoyName = findRequiredView<TextInputEditText>(R.id.et_birthday_boy_name)
        val etDateTime = findRequiredView<TextInputEditText>(R.id.et_date_time)
        val ivCalendar = findRequiredView<ImageView>(R.id.iv_calendar)
        val ivPreview = findRequiredView<ImageView>(R.id.iv_preview)
        findRequiredView<TextInputLayout>(R.id.outlinedTextField)
        findRequiredView<TextInputLayout>(R.id.outlinedTextField1)
        findRequiredView<TextInputLayout>(R.id.outlinedTextField2)
        findRequiredView<TextInputLayout>(R.id.outlinedTextField3)
        // The layout root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val constraintContainer = view as ConstraintLayout
        findRequiredView<TextView>(R.id.tv_add_details)
        findRequiredView<TextView>(R.id.tv_msg)
        val userBirthdayAddress = findRequiredView<TextView>(R.id.user_birthday_address)
        val userBirthdayAge = findRequiredView<TextView>(R.id.user_birthday_age)
        val userBirthdayBoyName = findRequiredView<TextView>(R.id.user_birthday_boy_name)
        val userBirthdayDate = findRequiredView<TextView>(R.id.user_birthday_date)
        val userBirthdaySub = findRequiredView<TextView>(R.id.user_birthday_sub)

        // Built only after every lookup above has succeeded, so all its views are non-null.
        binding = BirthdayFragmentBinding(
            constraintContainer = constraintContainer,
            birthdayAd = birthdayAd,
            btnSubmit = btnSubmit,
            crd1 = crd1,
            etAddressOfParty = etAddressOfParty,
            etAgeBoy = etAgeBoy,
            etBirthdayBoyName = etBirthdayBoyName,
            etDateTime = etDateTime,
            ivCalendar = ivCalendar,
            ivPreview = ivPreview,
            userBirthdayAddress = userBirthdayAddress,
            userBirthdayAge = userBirthdayAge,
            userBirthdayBoyName = userBirthdayBoyName,
            userBirthdayDate = userBirthdayDate,
            userBirthdaySub = userBirthdaySub
        )
        val fragmentActivity = requireActivity()
        val birthdayAdContainer = binding.birthdayAd
        // Ad views already in the container are cleared before a native ad is requested.
        if (AdManager.adsEnabled) {
            birthdayAdContainer.removeAllViews()
            AdManager.showNativeAd(fragmentActivity, birthdayAdContainer)
        }
        return binding.root
    }

    @SuppressLint("CommitTransaction", "ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appCompatActivity = activity as AppCompatActivity?
        appCompatActivity!!.supportActionBar!!.setTitle(title)

        businessPref = BusinessPrefs(requireContext())

        // Glide loads the image asynchronously and fills ivPreview when it arrives.
        Glide.with(requireContext()).load(bgUrl).into(binding.ivPreview)

        val viewModel = ViewModelProvider(requireActivity())[InvitationViewModel::class.java]// view model shared with the hosting activity
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // never updates a dead view.
        viewModel.updates.observe(viewLifecycleOwner,UpdateObserver(this,3))

        // Each field gets its own watcher with a distinct number: address 0, name 1, date 2, age
        // 3.
        binding.etAddressOfParty.addTextChangedListener(CardTextWatcher(this,0))
        binding.etBirthdayBoyName.addTextChangedListener(CardTextWatcher(this,1))
        binding.etDateTime.addTextChangedListener(CardTextWatcher(this,2))
        binding.etAgeBoy.addTextChangedListener(CardTextWatcher(this,3))
        // The calendar icon uses number 0 and the submit button number 1 of the same listener
        // class.
        binding.ivCalendar.setOnClickListener(
            BirthdayClickListener(this,0)
        )
        binding.btnSubmit.setOnClickListener(
            BirthdayClickListener(this,1)
        )


    }
}
