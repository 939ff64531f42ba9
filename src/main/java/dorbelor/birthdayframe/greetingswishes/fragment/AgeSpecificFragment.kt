/*
 * Shows a two-column grid of age-specific greetings built from the fragment's arguments, and puts
 * a title in the action bar. onCreateView reads "ageList", "catName" and "title" from the
 * arguments, shows a native ad when ads are on, and passes the list to AgeSpecificData and
 * GreetingsAdapter. onViewCreated then applies the title that onCreateView stored, so that order
 * of calls is required.
 */
package dorbelor.birthdayframe.greetingswishes.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.GreetingsAdapter
import app.ui.AdManager
import app.appcompat.NavHostHolder
import app.greetings.ui.AgeSpecificData
import dorbelor.birthdayframe.greetingswishes.model.Agespecific

class AgeSpecificFragment : Fragment() {
    private lateinit var binding: NavHostHolder
    /**
     * Starts empty. onCreateView fills it and onViewCreated reads it.
     */
    var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NavHostHolder.inflate(inflater, container, false)
        // Each parcelable in "ageList" is cast to Agespecific. If the array or the arguments are
        // missing, the list is null. An element of another type throws ClassCastException.
        val ageSpecificList =
            arguments?.getParcelableArray("ageList")?.map { it as Agespecific }?.toTypedArray()
        val catName = arguments?.getString("catName")
        // Calling toString on a null value gives the text "null". So a missing "title" key, or
        // missing arguments, puts "null" in the action bar.
        title = arguments?.get("title").toString()
        val hostActivity = requireActivity()
        val adContainer = binding.nativeAd.nativeAdContainer
        // Native ad is only shown when ads are enabled
        if (AdManager.adsEnabled) {
            adContainer.removeAllViews()
            AdManager.showNativeAd(hostActivity, adContainer)
        }
        binding.rv.layoutManager = GridLayoutManager(requireContext(), 2)
        // When the list is null, let returns null and the grid gets no adapter, so it shows
        // nothing.
        binding.rv.adapter = ageSpecificList?.let {
            val layoutAdapter = AgeSpecificData(ageSpecificList, catName, this)
            GreetingsAdapter(ageSpecificList, layoutAdapter)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).supportActionBar!!.setTitle(title)
        super.onViewCreated(view, savedInstanceState)
    }
}
