/*
 * Displays the card bitmap the editor left in the companion field and wires the save and download
 * buttons to CardPreviewClickListener kinds 0 and 1.
 */
package dorbelor.birthdayframe.greetingswishes.ui.createCard

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.createcard.CardPreviewClickListener
import dorbelor.birthdayframe.greetingswishes.R

/** Shows the finished card, with save (under Cards, then the saved items) and download. */
class CreateCardPreviewFragment : Fragment() {
    lateinit var binding: Binding

    class Binding(@JvmField val root: View) {
        @JvmField val cardimgid: ImageView = root.findViewById(R.id.cardimgid)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_create_card_preview, container, false))
        // Reads the bitmap at view creation, so the editor must store it before navigating here.
        binding.cardimgid.setImageBitmap(cardBitmap)
        binding.root.findViewById<View>(R.id.btnSave).setOnClickListener(CardPreviewClickListener(this, 0))
        binding.root.findViewById<View>(R.id.btnDownload).setOnClickListener(CardPreviewClickListener(this, 1))
        return binding.root
    }

    /**
     * Kept in the companion, the bitmap crosses fragments without a Bundle and stays referenced
     * until replaced.
     */
    companion object {
        /** The card the editor captured for this preview. */
        @JvmField var cardBitmap: Bitmap? = null
    }
}
