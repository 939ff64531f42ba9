/*
 * Receives an image Uri, loads it as a bitmap through Glide into a save listener for a named
 * folder, shows a toast and opens the preview screen with the bundle held in bundleRef. caseIndex
 * 0 saves under "Gifs" and any other value saves under "Cards"; apart from that, both branches run
 * the same steps.
 */
package app.adapter

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.bumptech.glide.Glide
import ui.SaveFolder
import app.ui.CardImageBinder
import ui.ImageSaveListener
import kotlin.jvm.internal.Ref

class SaveImageCallback(private val owner: PreviewPagerAdapter,private val bundleRef: Ref.ObjectRef<Bundle?>,private val caseIndex: Int) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        when (caseIndex) {
            0 -> {
            val activity = owner.activity
            // A null uri throws NullPointerException here, before anything is saved or shown.
            uri!!
            val saveFolder = SaveFolder(activity, "Gifs")
            // submit() starts the load in the background, so the toast and the navigation below
            // run without waiting for the bitmap to be saved.
            Glide.with(activity).asBitmap().load(uri)
                .listener(ImageSaveListener(saveFolder, 1)).submit()
            Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show()
            // bundleRef.element is read at call time, so a bundle set on the Ref after this
            // callback was created is still used; it may be null.
            CardImageBinder.navigateToPreview(
                owner.navController,
                owner.activity,
                uri,
                owner.activity,
                bundleRef.element
            )
        }
            else -> {
                val activity = owner.activity
                uri!!
                val saveFolder = SaveFolder(activity, "Cards")
                Glide.with(activity).asBitmap().load(uri)
                    .listener(ImageSaveListener(saveFolder, 1)).submit()
                Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show()
                CardImageBinder.navigateToPreview(
                    owner.navController,
                    owner.activity,
                    uri,
                    owner.activity,
                    bundleRef.element
                )
            }
        }
    }
}
