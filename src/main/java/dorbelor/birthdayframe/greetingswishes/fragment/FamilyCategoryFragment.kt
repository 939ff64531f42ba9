/*
 * Shows a two-column grid of Family entries passed in the fragment arguments, with an optional
 * native ad. onCreateView binds the views, reads the category name and title from the arguments,
 * and builds a FamilyAdapter around the array together with a FamilyListHolder that also gets this
 * fragment. onViewCreated then puts the stored title in the action bar, which relies on
 * onCreateView having read it first.
 */
package dorbelor.birthdayframe.greetingswishes.fragment

import adapter.FamilyAdapter
import app.ui.AdManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import dorbelor.birthdayframe.greetingswishes.R
import dorbelor.birthdayframe.greetingswishes.model.Family
import databinding.GifActivityMainBinding
import app.greetings.ui.FamilyListHolder
import app.ui.bindings.NativeAdBinding

class FamilyCategoryFragment : Fragment() {
    private lateinit var binding: GifActivityMainBinding
    private lateinit var activity: Activity
    @JvmField
    var categoryName: String = ""
    private var catTittle: String = ""
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.gif_activity_main, container, false)
        // Same pattern as a generated binding: missingId tracks the view being looked up, so the
        // thrown exception names the first one that is absent.
        var missingId = R.id.msgTv
        val msgTv = ViewBindings.findChildViewById<TextView>(view, R.id.msgTv)
        if (msgTv != null) {
            missingId = R.id.nativeAd
            val nativeAdView = ViewBindings.findChildViewById<View>(view, R.id.nativeAd)
            if (nativeAdView != null) {
                // Throws ClassCastException if the nativeAd view is not a LinearLayout. The same
                // layout serves as both arguments of NativeAdBinding.
                val nativeAdLayout = nativeAdView as LinearLayout
                val nativeAd = NativeAdBinding(nativeAdLayout, nativeAdLayout)
                missingId = R.id.rv
                val rv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv)
                if (rv != null) {
                    binding = GifActivityMainBinding(view as RelativeLayout, msgTv, nativeAd, rv, 10)

                    val bundle = arguments
                    // toString on a null String? gives the text "null", so a missing bundle or key
                    // leaves categoryName as "null", not empty.
                    categoryName = bundle?.getString("catName").toString()
                    catTittle = bundle?.get("title").toString()
                    val ctx = requireActivity()
                    val adBinding = binding.nativeAd
                    if (AdManager.adsEnabled) {
                        // Clearing first keeps a repeated onCreateView from stacking a second ad
                        // into the container.
                        adBinding.nativeAdContainer.removeAllViews()
                        AdManager.showNativeAd(ctx, adBinding.nativeAdContainer)
                    }
                    // Each parcelable is cast to Family, which throws ClassCastException on any
                    // other type. A missing key gives null here.
                    val list = arguments?.getParcelableArray(
                        "familyList"
                    )?.map { it as Family }?.toTypedArray()
                    println("intdata $list")
                    binding.rv.layoutManager = GridLayoutManager(
                        requireContext(), 2
                    )
                    // With no list the adapter is null, so the RecyclerView shows no items.
                    val adapter = list?.let {
                        FamilyAdapter(
                            requireActivity(),
                            it,
                            FamilyListHolder(
                                it, this
                            )
                        )
                    }
                    binding.rv.adapter = adapter


                    return binding.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * catTittle comes from the "title" argument and reads "null" if that argument was absent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (activity as AppCompatActivity).supportActionBar!!.title = catTittle
        super.onViewCreated(view, savedInstanceState)
    }


}
