/*
 * Looks up the views of fragment_frame_edit once, while the object is built: the card holding the
 * photo, frame and sticker image views, and the four action buttons. @JvmField exposes each of
 * them to Java as a plain field.
 */
package dorbelor.birthdayframe.greetingswishes.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import dorbelor.birthdayframe.greetingswishes.R

/** View binding of fragment_frame_edit. */
class FragmentFrameEditBinding(val root: View) {
    @JvmField val card: MaterialCardView = root.findViewById(R.id.card)
    @JvmField val photoView: ImageView = root.findViewById(R.id.photoView)
    @JvmField val frameView: ImageView = root.findViewById(R.id.frameView)
    @JvmField val sticker: ImageView = root.findViewById(R.id.sticker)
    @JvmField val photoBtn: TextView = root.findViewById(R.id.photo_btn)
    @JvmField val textBtn: TextView = root.findViewById(R.id.text_btn)
    @JvmField val stickerBtn: TextView = root.findViewById(R.id.sticker_btn)
    @JvmField val saveBtn: TextView = root.findViewById(R.id.save_btn)

    companion object {
        // Without @JvmStatic, Java callers reach this through
        // FragmentFrameEditBinding.Companion.inflate; a null parent gives the root no layout
        // params from a parent.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentFrameEditBinding(inflater.inflate(R.layout.fragment_frame_edit, parent, attach))
    }
}
