/*
 * Pages through quote strings passed in the arguments, starting at a given position, with copy and
 * share buttons that act on the visible page. onCreate reads the list and the start position.
 * onCreateView shows a native ad and, only when the list is non-empty, hides the shimmer
 * placeholder, shows the pager and wires the buttons. It also registers a PageChangeCallback built
 * from AdUtils.swipeAdInterval and a lambda that shows an interstitial, and it stores that
 * callback in SwipeAdState.
 */
package dorbelor.birthdayframe.greetingswishes.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import dorbelor.birthdayframe.greetingswishes.R
import adapter.QuotesPagerAdapter
import ads.AdUtils
import app.ui.AdManager
import app.ui.PageChangeCallback
import ads.SwipeAdState
import databinding.FragmentQuotesPreviewBinding

class QuotesPreviewFragment : Fragment(), View.OnClickListener {
    private var position = 0
    private var binding: FragmentQuotesPreviewBinding? = null
    private lateinit var listA: ArrayList<String>

    /**
     * The quote is taken from the pager adapter's items at the current page index. If the pager
     * has no QuotesPagerAdapter, which happens when the list was empty, a click does nothing.
     */
    override fun onClick(v: View?) {
        val adapter = binding!!.vp.adapter as? QuotesPagerAdapter
        if (adapter != null) {
            val arrayList = adapter.items
            when (v?.id) {
                R.id.copy -> {
                    val text = arrayList[binding!!.vp.currentItem] as String
                    val context = requireContext()
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The app name serves as the clip label, and the clip carries only the plain
                    // quote text.
                    val clip = ClipData.newPlainText(context.getString(R.string.app_name), text)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(context, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
                }
                R.id.shareText -> {
                    val text = arrayList[binding!!.vp.currentItem] as String
                    val context = requireContext()
                    // This is an implicit text/plain ACTION_SEND intent, started directly rather
                    // than wrapped in a chooser.
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, text)
                        type = "text/plain"
                    }
                    context.startActivity(shareIntent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("name", "")
            position = it.getInt("pos", 0)
            // A missing list becomes empty, which makes onCreateView skip the pager setup.
            listA = it.getStringArrayList("ArrayList") ?: arrayListOf()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_quotes_preview, container, false)
        binding = FragmentQuotesPreviewBinding.bind(view)

        val activity = requireActivity()
        val linearLayout = binding!!.adContainer.nativeAdContainer
        AdManager.showNativeAd(activity, linearLayout)

        if (listA.isNotEmpty()) {
            binding!!.copy.setOnClickListener(this)
            binding!!.shareText.setOnClickListener(this)

            binding!!.shimmerLay.startShimmer()
            binding!!.shimmerLay.stopShimmer()
            binding!!.shimmerLay.visibility = View.GONE
            binding!!.vp.visibility = View.VISIBLE

            val adapter = QuotesPagerAdapter(requireActivity(), listA)
            binding!!.vp.adapter = adapter
            // This jumps to the position from the arguments, which defaults to 0, the first quote.
            binding!!.vp.setCurrentItem(position)

            val pageCallback = PageChangeCallback(AdUtils.swipeAdInterval) { AdManager.showInterstitial(activity, null) }
            SwipeAdState.pageCallback = pageCallback
            binding!!.vp.registerOnPageChangeCallback(pageCallback)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
