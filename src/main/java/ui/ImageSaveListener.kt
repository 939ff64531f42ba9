/*
 * Glide request listener that saves each loaded bitmap to its SaveFolder and prints the stack
 * trace of a failed load, if one is given. Both callbacks return false, so Glide still carries on
 * with its usual handling: the target receives the bitmap or the error just as it would with no
 * listener.
 */
package ui

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Glide listener that writes the loaded bitmap into a SaveFolder (SaveImageCallback passes kind 1). */
class ImageSaveListener(private val folder: SaveFolder, private val kind: Int) : RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        e?.printStackTrace()
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        folder.save(resource)
        return false
    }
}
