/*
 * Observes the list of template references. Each new list replaces the fragment's cards, hides the
 * progress bar and installs a fresh GreetingsAdapter, so the whole list is rebuilt on every
 * change.
 */
package app.callbacks

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.Observer
import app.adapter.GreetingsAdapter
import com.google.firebase.storage.StorageReference
import dorbelor.birthdayframe.greetingswishes.fragment.AiCreateGreetings

/** Fills the AI template list: each template drawn with the cut-out bitmap on top. */
class AiImagesObserver(private val fragment: AiCreateGreetings, private val bitmap: Bitmap) :
    Observer<List<StorageReference>> {
    override fun onChanged(value: List<StorageReference>) {
        fragment.cards.clear()
        fragment.cards.addAll(value)
        fragment.binding.includecardid.progressBar.visibility = View.GONE
        // The adapter gets its own ArrayList copy, separate from fragment.cards.
        fragment.binding.cardRecyclerview.adapter = GreetingsAdapter(ArrayList(value), bitmap, fragment.requireContext(), fragment)
    }
}
