/*
 * Builds the celebrity grid when the view is created. It reads celeb_name from the arguments,
 * shows it as the action bar title, and asks a fragment-scoped ImageListViewModel for the images
 * of that folder. Results reach the grid through UpdateObserver, which is tied to the view
 * lifecycle, so updates stop once the view is destroyed.
 */
package dorbelor.birthdayframe.greetingswishes.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.greetings.ui.UpdateObserver
import app.media.ImageListViewModel
import dorbelor.birthdayframe.greetingswishes.databinding.FragmentCelebrityPreviewBinding

/**
 * The pictures of one celebrity (the bucket folder Celebrities/<celeb_name>) in a 3-column grid; a
 * tap opens them in the card pager.
 */
class CelebrityPreviewFragment : Fragment() {
    lateinit var binding: FragmentCelebrityPreviewBinding
    lateinit var hostActivity: Activity
    var celebName: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCelebrityPreviewBinding.inflate(inflater, container, false)
        hostActivity = requireActivity()
        celebName = arguments?.getString("celeb_name").toString()
        (hostActivity as AppCompatActivity).supportActionBar?.title = celebName
        binding.mainView.layoutManager = GridLayoutManager(hostActivity, 3)
        ViewModelProvider(this)[ImageListViewModel::class.java].loadImages("Celebrities/$celebName")
            .observe(viewLifecycleOwner, UpdateObserver(this, 0))
        return binding.root
    }
}
