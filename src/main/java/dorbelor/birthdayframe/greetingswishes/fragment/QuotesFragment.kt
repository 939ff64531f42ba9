/*
 * Lists the quotes of one category in a single-column list under an optional native ad. The view
 * model is set up first, then the category name and title are read from the arguments. If a name
 * is present, the view model fetches that category's quotes and its live data is observed for the
 * view's lifetime. The binding is cleared in onDestroyView, so it is valid only while the view
 * exists.
 */
package dorbelor.birthdayframe.greetingswishes.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.AdManager
import databinding.CategoryListBinding
import app.media.SettingsViewModel
import app.adapter.QuotesAdapter
import app.ui.ItemSelectionListener

@Suppress("UNCHECKED_CAST")
class QuotesFragment : Fragment() {

    private var binding: CategoryListBinding? = null
    private lateinit var quotesViewModel: SettingsViewModel
    @JvmField
    var categoryName: String? = null
    private var title: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoryListBinding.inflate(inflater, container)
        // This must run before fetchQuotes below, which needs quotesViewModel.
        initViewModel()
        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        val activity = requireActivity()
        val linearLayout = binding!!.adContainer.nativeAdContainer
        // The container is emptied before the ad is requested, and it is left untouched when ads
        // are off.
        if (AdManager.adsEnabled) {
            linearLayout.removeAllViews()
            AdManager.showNativeAd(activity, linearLayout)
        }

        arguments?.let {
            categoryName = it.getString("catName")
            title = it.getString("title")
        }
        categoryName?.let {
            quotesViewModel.fetchQuotes(it)
            quotesViewModel.liveData.observe(viewLifecycleOwner, { quotes ->
                val list = ArrayList(quotes as List<String>)
                binding!!.recyclerView.adapter = QuotesAdapter(requireActivity(), list, ItemSelectionListener(this, list, 0))
            })
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = getActivity() as? AppCompatActivity
        val supportActionBar = activity?.supportActionBar
        supportActionBar?.setTitle(title)
    }

    /**
     * The provider uses this fragment's own store and default factory, so the view model belongs
     * to the fragment rather than to its view or activity.
     */
    fun initViewModel() {
        val viewModelStore = this.viewModelStore
        val factory = defaultViewModelProviderFactory
        val defaultCreationExtras = defaultViewModelCreationExtras
        val viewModelProvider = ViewModelProvider(viewModelStore, factory, defaultCreationExtras)
        val modelClass = SettingsViewModel::class
        quotesViewModel = viewModelProvider[modelClass.java] as SettingsViewModel
    }
}
