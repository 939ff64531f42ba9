/*
 * Shows a two-column grid of Religiou items passed as a parcelable array, with a native ad above
 * it and the title in the action bar. The adapter gets the items together with a ReligiousData
 * built from those same items, the category name and this fragment. If the array argument is
 * absent, the adapter stays null and the grid shows nothing.
 */
package dorbelor.birthdayframe.greetingswishes.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import dorbelor.birthdayframe.greetingswishes.model.Religiou
import app.adapter.GreetingsAdapter
import app.ui.AdManager
import databinding.CategoryListBinding
import app.greetings.ui.ReligiousData

class ReligiousSubCatFragment : Fragment() {

    private lateinit var binding: CategoryListBinding
    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoryListBinding.inflate(inflater, container)


        // Each parcelable is cast to Religiou, so any element of another type throws a
        // ClassCastException.
        val religious = arguments?.getParcelableArray("ageList")?.map{
            it as Religiou
        }?.toTypedArray()

        binding.shimmerLay.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

        val activity = requireActivity()
        val linearLayout = binding.adContainer.nativeAdContainer
        if (AdManager.adsEnabled) {
            linearLayout.removeAllViews()
            AdManager.showNativeAd(activity, linearLayout)
        }

        val categoryName = arguments?.getString("catName")
        // Calling toString on a missing title gives the text "null", not an empty string.
        title = arguments?.get("title").toString()

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)


        val adapter = religious?.let { items ->
            GreetingsAdapter(items, ReligiousData(items, categoryName, this))
        }
        binding.recyclerView.adapter = adapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as AppCompatActivity?
        val supportActionBar = activity!!.supportActionBar
        supportActionBar!!.setTitle(title)
        super.onViewCreated(view, savedInstanceState)
    }
}
