/*
 * Shows a two-column grid of Warmmessage items passed in the fragment arguments, with a shimmer
 * placeholder and an optional native ad. onCreateView reads the arguments, builds a
 * GreetingsAdapter whose WarmClickListener gets the same array plus the caller and catName
 * strings, and stores the title. onViewCreated runs after it and puts that title in the host's
 * action bar.
 */
package dorbelor.birthdayframe.greetingswishes.fragment

import app.adapter.GreetingsAdapter
import app.ui.AdManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import dorbelor.birthdayframe.greetingswishes.model.Warmmessage
import databinding.CategoryListBinding
import app.greetings.ui.WarmClickListener

@Suppress("DEPRECATION")
class WarmMessageSubCatFragment : Fragment() {

    lateinit var binding: CategoryListBinding
    /**
     * Set in onCreateView and read in onViewCreated, so it relies on that call order.
     */
    var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CategoryListBinding.inflate(inflater, container)

        // Each element is cast, so an element of another type throws ClassCastException; a missing
        // key gives null.
        val ageList = arguments?.getParcelableArray("ageList")?.map { it as Warmmessage }?.toTypedArray()
        val fragmentActivity = requireActivity()
        val nativeAdContainer = binding.adContainer.nativeAdContainer
        if (AdManager.adsEnabled) {
            // The container is emptied first so any view already in it is dropped before the new
            // ad is added.
            nativeAdContainer.removeAllViews()
            AdManager.showNativeAd(fragmentActivity, nativeAdContainer)
        }

        val catName = arguments?.getString("catName")
        val caller = arguments?.getString("caller")

        // A missing "title" becomes the text "null", since toString on a null String? returns
        // "null".
        title = arguments?.getString("title").toString()

        val intData = "intdata $caller"
        println(intData)

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // Only a present list stops the shimmer and shows the grid; with null the shimmer is left
        // as it is.
        if (ageList != null) {

            binding.shimmerLay.stopShimmer()
            binding.recyclerView.visibility = View.VISIBLE
            binding.shimmerLay.visibility = View.GONE

        }

        // With no list the adapter is null and the grid shows no items.
        val adapter = ageList?.let {
            GreetingsAdapter(
                it, WarmClickListener(
                    ageList = it,
                    caller = caller,
                    catName = catName,
                    fragment = this,
                    data = ageList
                )
            )
        }
        binding.recyclerView.adapter = adapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the host is not an AppCompatActivity, and
        // NullPointerException if it is detached or has no support action bar.
        val appCompatActivity = activity as AppCompatActivity?
        appCompatActivity!!.supportActionBar!!.setTitle(title)
        super.onViewCreated(view, savedInstanceState)
    }
}
