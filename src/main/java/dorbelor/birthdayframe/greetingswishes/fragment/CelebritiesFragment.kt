/*
 * Shows a grid of celebrity events for one month tab, or for all months when the title is "All".
 * The secondary constructor stores minCount and title in the arguments. onCreateView logs an
 * analytics event, gets the activity-scoped BirthdayProViewModel and shows a native ad when ads
 * are on. It then passes the view model's event list to loadEvents, or calls
 * loadCelebritiesCoroutine(title) when there is no list yet. loadEvents chooses the events and
 * hands them to CelebrityGridCoroutine on the main thread.
 */
package dorbelor.birthdayframe.greetingswishes.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.AdManager
import app.appcompat.NavHostHolder
import app.greetings.ui.CelebrityGridCoroutine
import app.greetings.ui.loadCelebritiesCoroutine
import app.media.BirthdayProViewModel
import dorbelor.birthdayframe.greetingswishes.model.Event
import com.google.firebase.analytics.FirebaseAnalytics
import com.greetings.allwishes.ui.model.EventByMonth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CelebritiesFragment() : Fragment() {
    // minCount and title live in the arguments, so a page the fragment manager makes again (after
    // a rotation) through the no-argument constructor still has them.
    constructor(minCount: Int, title: String) : this() {
        arguments = Bundle().apply { putInt("minCount", minCount); putString("title", title) }
    }
    /**
     * requireArguments throws when no arguments are set. getInt returns 0 when the key is missing.
     */
    private val minCount: Int get() = requireArguments().getInt("minCount")
    /**
     * The !! throws when "title" is missing from the arguments.
     */
    val title: String get() = requireArguments().getString("title")!!
    lateinit var mainViewModel: BirthdayProViewModel
    private lateinit var binding: NavHostHolder
    private lateinit var activity: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This sets the field from onAttach onward. The cast throws if the context is not an
        // Activity.
        this.activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            NavHostHolder.inflate(
                inflater,
                container,
                false
            )
        // This sets the activity's window title to a fixed text, whatever the tab's title is.
        activity.setTitle("Holiday List")
        val context = requireContext()
        val analyticsParams = Bundle().apply { putString("msg", "Celebs List Monthwise") }
        FirebaseAnalytics.getInstance(context).logEvent("CelebritiesMainFragment", analyticsParams)
        requireActivity().apply {
            // The view model is scoped to the activity, so every fragment that asks this activity
            // gets the same BirthdayProViewModel instance.
            mainViewModel = ViewModelProvider(
                this,
                defaultViewModelProviderFactory
            )[BirthdayProViewModel::class.java]
        }
        val hostActivity = requireActivity()
        val adContainer = binding.nativeAd.nativeAdContainer
        if (AdManager.adsEnabled) {
            adContainer.removeAllViews()
            if (AdManager.adsEnabled) {
                adContainer.removeAllViews()
                AdManager.showNativeAd(hostActivity, adContainer)
            }
        }
        // A non-null list from loadEvents() is used at once. A null list starts
        // loadCelebritiesCoroutine(title) instead.
        mainViewModel.loadEvents()?.let {
            loadEvents(title,it)
        } ?: run {
            GlobalScope.launch {
                loadCelebritiesCoroutine(title)
            }
        }

        return binding.root
    }

    /**
     * Nothing is shown unless the list has at least minCount months. "All" joins every month's
     * events in order and skips months whose events are null. Any other title takes the month at
     * index minCount-1, so minCount must be at least 1. For example, minCount 3 with 12 months
     * picks eventsArray[2], while the same minCount with 2 months shows nothing.
     */
    fun loadEvents(tabTitle: String,eventsArray: ArrayList<EventByMonth>) {
        if (eventsArray.size >= minCount){
            if (tabTitle=="All"){
                val events= ArrayList<Event>()
                eventsArray.onEach {eventByMonth->
                    eventByMonth.events?.let { events.addAll(it) }
                }
                // CelebrityGridCoroutine is started on Dispatchers.Main, so it runs on the UI
                // thread.
                GlobalScope.launch(Dispatchers.Main) {
                    CelebrityGridCoroutine(this@CelebritiesFragment,events,null).invoke(this,null)
                }
            }
            else{
                // The chosen month's events can be null and are passed on unchanged.
                val events = eventsArray[(minCount-1)].events
                GlobalScope.launch(Dispatchers.Main) {
                    CelebrityGridCoroutine(this@CelebritiesFragment,events,null).invoke(this,null)
                }
            }
        }
    }

    /**
     * This throws UninitializedPropertyAccessException until onCreateView has assigned binding.
     */
    fun getBinding(): NavHostHolder {
        return binding
    }
    companion object {
        private const val DEFAULT_INDEX = 0
    }


}
