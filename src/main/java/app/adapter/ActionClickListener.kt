/*
 * Click listener for one saved-items row; it finds the row's file from the adapter's path list by
 * position.
 */
package app.adapter

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import app.ui.ImageHandler
import dorbelor.birthdayframe.greetingswishes.fragment.MyAlbumShow
import java.io.File

/** Saved-items row actions: 0 opens the saved image, 1 shares it, 2 sends it to WhatsApp. */
class ActionClickListener(private val adapter: GreetingsAdapter, private val position: Int, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Does nothing when the adapter has no downloadedHost.
        val activity = adapter.downloadedHost ?: return
        // apiList must already be set and hold a path at this position, or the !! and the indexing
        // throw.
        val file = File(adapter.apiList!![position])
        when (action) {
            0 -> activity.startActivity(
                Intent(activity, MyAlbumShow::class.java)
                    .putExtra("IS_SAVED", true)
                    .putExtra("IMAGE_PATH", Uri.fromFile(file).toString())
            )
            else -> ImageHandler(activity, action - 1).handle(file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) })
        }
    }
}
