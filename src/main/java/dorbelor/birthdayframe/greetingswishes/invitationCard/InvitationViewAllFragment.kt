/*
 * Shows the invitation groups loaded by an InvitationViewModel scoped to the host activity, and
 * opens a chosen group on the sub-category screen. onCreateView inflates the binding, fills the ad
 * container when ads are on, and builds the adapter whose click callback navigates. It then starts
 * loadInvitations and observes invitations to refresh the adapter and hide the progress bar.
 * onCreate sets the title before onViewCreated copies it onto the action bar.
 */
package dorbelor.birthdayframe.greetingswishes.invitationCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import dorbelor.birthdayframe.greetingswishes.R
import dorbelor.birthdayframe.greetingswishes.databinding.FragmentInvitationViewAllBinding
import app.ui.AdManager
import viewmodel.InvitationViewModel
import kotlinx.coroutines.launch
import dorbelor.birthdayframe.greetingswishes.invitationCard.model.InvitationModelItem

class InvitationViewAllFragment : Fragment() {
    lateinit var binding: FragmentInvitationViewAllBinding
    lateinit var invitationViewAllAdapter: InvitationViewAllAdapter
    lateinit var viewModel: InvitationViewModel
    val imageUrls = ArrayList<String>()
    val sampleUrls = ArrayList<String>()
    val items = ArrayList<InvitationModelItem>()
    val savedItems = ArrayList<Any>()
    val recentItems = ArrayList<Any>()
    var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Birthday Invitation"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvitationViewAllBinding.inflate(layoutInflater, container, false)

        val activity = requireActivity()
        val adAdvertiser = binding.adAdvertiser
        // Ads appear only when AdManager.adsEnabled is set. The container is cleared before
        // AdManager.showAd fills it.
        if (AdManager.adsEnabled) {
            adAdvertiser.removeAllViews()
            AdManager.showNativeAd(activity, adAdvertiser)
        }

        // One Bundle is shared by all taps, and each tap overwrites "catPosition" before
        // navigating.
        val bundle = Bundle()
        // The tapped group's position goes to the sub-category screen.
        invitationViewAllAdapter = InvitationViewAllAdapter { _, position ->
            bundle.putInt("catPosition", position)
            findNavController().navigate(
                R.id.invitationSubCategoryFragmentFragment,
                bundle
            )
        }

        // Scoping to the activity keeps the loaded list alive when this fragment's view is
        // recreated.
        viewModel = ViewModelProvider(requireActivity())[InvitationViewModel::class.java]
        // The load starts again each time the view is created, and it runs in viewModelScope, so
        // destroying the view does not cancel it.
        viewModel.viewModelScope.launch { viewModel.loadInvitations() }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; a null list
        // keeps the old adapter contents but still hides the progress bar.
        viewModel.invitations.observe(viewLifecycleOwner) {

            if (it != null) {
                invitationViewAllAdapter.refresh(it)
            }

            binding.prg.visibility = View.GONE
            // The layout state is saved and restored at once, which is skipped while the
            // RecyclerView is computing a layout.
            if (!binding.rvInvitationViewAll.isComputingLayout) {
                (binding.rvInvitationViewAll.layoutManager)
                    ?.onRestoreInstanceState(
                        binding.rvInvitationViewAll.layoutManager?.onSaveInstanceState()
                    )
            }

        }

        binding.rvInvitationViewAll.adapter = invitationViewAllAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = title

        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        val INITIAL_VALUE: Int = 0
    }


}
