/*
 * Puts each LiveData emission into a RecyclerView by creating a new adapter, choosing the adapter
 * and selection listener by kind. The payload is the target recycler. For kinds 6 and above it is
 * a Ref that wraps the recycler. Each emission is cast to the list type that kind expects, and a
 * mismatch throws at the cast or later when the adapter reads elements. Kinds 0, 2 and 4 also hide
 * their screen's progress bar once the list is bound.
 */
package app.createcard

import app.adapter.ColorAdapter
import app.adapter.GifStickerAdapter
import app.adapter.GridAdapter
import app.adapter.QuotesAdapter
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import dorbelor.birthdayframe.greetingswishes.ui.createCard.CreateCardFG
import kotlin.jvm.internal.Ref
import app.ui.ItemSelectionListener

/**
 * LiveData observer used by [CreateCardFG]; [kind] selects which list is
 * bound to which adapter and recycler.
 */
class CreateCardObserver(
    private val fragment: CreateCardFG,
    private val payload: Any?,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // A null payload or a payload of another type makes this cast throw.
                val rv = payload as RecyclerView
                // Generic erasure means only the List type is checked here, not the type of the
                // elements.
                val stickers = it as List<StickerStatusModel>
                rv.adapter =
                    GifStickerAdapter(stickers, fragment.requireContext(), CreateCardHolder(fragment))
                fragment.stickerBinding.progressLayout.progressBar.visibility = View.GONE
            }
            1 -> {
                val rv = payload as RecyclerView
                val colors = it as ArrayList<String>
                rv.adapter = ColorAdapter(colors, fragment.requireActivity(), OptionSelectListener(fragment, colors, 0), 2)
            }
            2 -> {
                val rv = payload as RecyclerView
                val quotesList = it as List<QuotesModel>
                rv.adapter = QuotesAdapter(fragment.requireActivity(), quotesList, ItemSelectionListener(fragment, quotesList, 1))
                fragment.quotesbinding.progressLayout.progressBar.visibility = View.GONE
            }
            3 -> {
                val rv = payload as RecyclerView
                val bgGrad = it as ArrayList<String>
                rv.adapter = GridAdapter(bgGrad, fragment.requireActivity(), OptionSelectListener(bgGrad, fragment), 2)
            }
            4 -> {
                // A null recycler is allowed here: the adapter is not attached, but the progress
                // bar is still hidden.
                val rv = payload as RecyclerView?
                val fillingG = it as List<BackgroundResponseData>
                val adapter = ColorAdapter(fillingG, fragment.requireContext(), ItemSelectionListener(fragment, fillingG, 2), 1)
                rv?.adapter = adapter
                // Safe calls let this run while bgBinding or its progress layout is null.
                fragment.bgBinding?.progressLayout?.progressBar?.visibility = View.GONE
            }
            5 -> {
                val rv = payload as RecyclerView
                val fillingSD = it as ArrayList<String>
                rv.adapter = GridAdapter(fillingSD, fragment.requireContext(), OptionSelectListener(fragment, fillingSD, 2), 1)
            }
            else -> {
                // element is read again on each emission, so it must be set before the first value
                // arrives.
                val rv = payload as Ref.ObjectRef<RecyclerView>
                val fillingBg = it as ArrayList<String>
                rv.element.adapter =
                    ColorAdapter(fillingBg, fragment.requireContext(), OptionSelectListener(fragment, fillingBg, 1), 2)
            }
        }
    }
}
