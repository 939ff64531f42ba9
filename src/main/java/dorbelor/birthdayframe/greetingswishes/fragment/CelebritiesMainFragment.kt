/*
 * Shows a month-by-month list of events as tabs over a ViewPager2, with a shimmer placeholder and
 * an ad container in the same layout. onCreateView binds the views, logs an analytics event and
 * fetches the activity-scoped BirthdayProViewModel. onResume needs that model to be set: it first
 * asks the model for already loaded events, or else fetches them on a background coroutine and
 * hands the result to loadItems on the main thread. loadItems passes the list to setupTabs from
 * the fragment's lifecycle scope. The action bar title is set through the activity stored in
 * onAttach, so onAttach must run before onViewCreated.
 */
package dorbelor.birthdayframe.greetingswishes.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import dorbelor.birthdayframe.greetingswishes.R
import binding.ActivityBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.BirthdayProViewModel
import app.media.fetchEvents
import app.greetings.ui.setupTabs
import com.greetings.allwishes.ui.model.EventByMonth
import kotlin.jvm.internal.Ref

class CelebritiesMainFragment : Fragment() {
    /**
     * Set only in onCreateView, so reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ActivityBinding
    val binding: ActivityBinding
        get() = _binding
    lateinit var tabLayout: TabLayout
    lateinit var viewpager: ViewPager2
    lateinit var mainViewModel: BirthdayProViewModel
    private lateinit var activity: Activity


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        this.activity = context as Activity
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var result: String = ""
    /**
     * Cleared at the start of every loadItems coroutine, so its contents do not build up across
     * resumes.
     */
    val items: ArrayList<Any?> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val view = inflater.inflate(R.layout.celebritiesmainfragment, container, false)
        // The lookups run in order: nativeAdContainer, shimmer_lay, tl, vp. missingId is moved
        // forward before each lookup, so when one returns null the exception at the end names
        // exactly that view.
        var missingId = R.id.nativeAdContainer
        val adContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.nativeAdContainer)
        if (adContainer != null) {
            missingId = R.id.shimmer_lay
            val shimmerContainer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_lay)
            if (shimmerContainer != null) {
                missingId = R.id.tl
                val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.tl)
                if (tabs != null) {
                    missingId = R.id.vp
                    val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vp)
                    if (pager != null) {
                        _binding = ActivityBinding(view as ConstraintLayout, adContainer, shimmerContainer, tabs, pager, 2)

// Disabling State Saving in ViewPager2
                        binding.vp.isSaveEnabled = false

// Initializing ViewPager2 and TabLayout
                        viewpager = binding.vp
                        tabLayout = binding.tl

                        val context = requireContext()
                        val bundle = Bundle().apply {
                            putString("msg", "Celebs List Monthwise")
                        }
                        // Logged each time the view is created, with a single "msg" parameter.
                        FirebaseAnalytics.getInstance(context).logEvent("CelebritiesMainFragment", bundle)

                        // Scoped to the activity rather than the fragment, so the model outlives a
                        // recreated fragment view and is shared with the activity's other
                        // fragments.
                        mainViewModel = ViewModelProvider(requireActivity())[BirthdayProViewModel::class.java]
                        return binding.root
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onResume() {
        // A null result means nothing is loaded yet. A non-null list goes straight to the visible
        // pager below.
        val events = mainViewModel.loadEvents()
        if (events == null) {
            // The GlobalScope coroutine is not cancelled with the fragment.
            // withContext(Dispatchers.Main) brings the result back to the main thread before
            // loadItems is called.
            GlobalScope.launch {
                // Nothing cached yet: load the list in the background, then show it
                val loaded = mainViewModel.fetchEvents()
                withContext(Dispatchers.Main) {
                    loadItems(loaded)
                }
            }
        } else {
            // Stops the animation before the placeholder is hidden and the pager is shown.
            binding.shimmerLay.stopShimmer()
            viewpager.visibility = View.VISIBLE
            binding.shimmerLay.visibility = View.GONE
            loadItems(events)
        }
        // Don't forget to call super.onResume() to ensure the default behavior is maintained
        super.onResume()
    }

    /**
     * supportActionBar!! throws NullPointerException if the host activity has no support action
     * bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).supportActionBar!!.title =
            "Birthday List"
        super.onViewCreated(view, savedInstanceState)
    }

    private fun loadItems(list: ArrayList<*>): String {
        var tabItems = ArrayList<Any?>()
        lifecycleScope.launch {
            // Keep the loaded entries for the tabs of the pager
            tabItems = ArrayList(list)
            // Clearing first keeps items equal to the latest titles instead of adding to them on
            // every resume; setupTabs adds "All" and the month names and builds the tabs.
            items.clear()
            // A fresh Ref holding an empty list is made on each call, so titles from an earlier
            // call are not carried over. The cast to ArrayList<EventByMonth> is unchecked because
            // of type erasure, so a wrong element type only fails when setupTabs reads an element.
            setupTabs(Ref.ObjectRef<ArrayList<String>>().apply { element = ArrayList() }, list as ArrayList<EventByMonth>)
        }
        return result
    }
}
