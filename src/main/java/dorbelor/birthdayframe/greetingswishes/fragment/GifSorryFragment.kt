/*
 * Shows a two-column grid for one category. It reads the category name and title from its
 * arguments while building the view, and starts loading that category's images through the view
 * model only when a name was given. The result is observed by an UpdateObserver for the view's
 * lifetime. The title goes to the host's action bar once the view exists, so the host must be an
 * AppCompatActivity with a support action bar.
 */
package dorbelor.birthdayframe.greetingswishes.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import databinding.GifSorryBinding
import app.media.ImageListViewModel
import app.greetings.ui.UpdateObserver

class GifSorryFragment : Fragment() {
    lateinit var binding: GifSorryBinding
    private val viewModel: ImageListViewModel by viewModels()
    @JvmField
    var categoryName: String = ""
    @JvmField
    var title: String = ""
    var items: List<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GifSorryBinding.inflate(inflater, container)
        
        // Retrieve category name and title from arguments
        categoryName = arguments?.getString("catName") ?: ""
        title = arguments?.getString("title") ?: ""
        
        // Initialize RecyclerView
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2) // 2 columns

        // Load images if category name is not empty
        if (categoryName.isNotEmpty()) {
            viewModel.loadImages(categoryName).observe(viewLifecycleOwner, UpdateObserver(this, 1))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as AppCompatActivity
        activity.supportActionBar!!.setTitle(title)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
