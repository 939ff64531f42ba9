/*
 * Looks up every view of the AI greeting screen once, at construction, so the fragment and
 * AiImagesObserver read fields instead of calling findViewById. The progress bar sits inside the
 * includecardid include and is reached through the nested Include class.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import dorbelor.birthdayframe.greetingswishes.R
import nl.dionsegijn.konfetti.xml.KonfettiView

/** View binding of fragment_ai_create_greetings. */
class CreateGreetingBinding(val root: View) {
    @JvmField val previewIv: ImageView = root.findViewById(R.id.preview_iv)
    @JvmField val editIv: ImageView = root.findViewById(R.id.edit_iv)
    @JvmField val addid: LinearLayout = root.findViewById(R.id.addid)
    @JvmField val cardRecyclerview: RecyclerView = root.findViewById(R.id.card_recyclerview)
    @JvmField val konfettiView: KonfettiView = root.findViewById(R.id.konfettiView)
    @JvmField val includecardid = Include(root.findViewById(R.id.includecardid))

    class Include(view: View) {
        @JvmField val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
    }

    companion object {
        /**
         * With attach true, inflate returns parent rather than the new layout, so root is then
         * parent and every lookup searches all of it.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            CreateGreetingBinding(inflater.inflate(R.layout.fragment_ai_create_greetings, parent, attach))
    }
}
