/*
 * Click listener built for each grid cell; it navigates to the celebrity preview screen.
 */
package app.adapter

import android.os.Bundle
import android.view.View
import dorbelor.birthdayframe.greetingswishes.R
import kotlin.jvm.internal.Ref

/** A tap on a celebrity of the month grid: opens its pictures (CelebrityPreviewFragment). */
class EventClickListener(
    private val position: Int,
    private val name: String,
    private val imageUrl: Ref.ObjectRef<String>,
    private val date: String,
    private val about: String,
    private val adapter: GreetingsAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only the name is passed, under "celeb_name". Nothing happens when the adapter has no nav
        // controller.
        adapter.nav?.navigate(R.id.celebrity_preview_frag, Bundle().apply { putString("celeb_name", name) })
    }
}
