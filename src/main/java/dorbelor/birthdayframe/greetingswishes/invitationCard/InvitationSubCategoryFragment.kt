/*
 * Shows the chosen group's templates from the invitations the activity's InvitationViewModel
 * already holds, so nothing is loaded here and the progress bar is hidden at once. A tap puts the
 * template's component on the shared updates value before navigating, so the form finds it when it
 * starts observing.
 */
package dorbelor.birthdayframe.greetingswishes.invitationCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dorbelor.birthdayframe.greetingswishes.R
import dorbelor.birthdayframe.greetingswishes.databinding.FragmentInvitationViewAllBinding
import viewmodel.InvitationViewModel

/** The templates of the group tapped in InvitationViewAllFragment ("catPosition"); a template opens the edit form
 *  for the anniversary group, the birthday form for the others. */
class InvitationSubCategoryFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInvitationViewAllBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(requireActivity())[InvitationViewModel::class.java]
        // A missing catPosition reads as 0; an index outside the list, or no data yet, gives a
        // null group and an empty grid.
        val catPosition = arguments?.getInt("catPosition") ?: 0
        val group = viewModel.invitations.value?.getOrNull(catPosition)
        val adapter = InvitationViewAllAdapter { _, position ->
            val template = group!!.template[position]
            viewModel.updates.value = template.component
            val form = if (group.title == "Anniversary") R.id.invitation_edit_frag else R.id.birthday_invitation_frag
            findNavController().navigate(form, bundleOf("bgUrl" to template.img_url,
                "imgPosition" to position, "catPosition" to catPosition, "title" to group.title))
        }
        group?.template?.forEach { adapter.urls.add(it.sample_url) }
        binding.rvInvitationViewAll.adapter = adapter
        binding.prg.visibility = View.GONE
        return binding.root
    }
}
