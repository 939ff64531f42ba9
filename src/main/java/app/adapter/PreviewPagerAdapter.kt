/*
 * Binds each item to a page holding an image loaded by Glide and two buttons. Save passes a
 * category bundle to SaveImageCallback. Share loads the image as a bitmap, writes it to the cache
 * as a PNG and shares it through CardImageBinder. withUri turns either kind of item into a Uri,
 * waiting for the storage download url when needed.
 */
package app.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.CardImageBinder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.storage.StorageReference
import dorbelor.birthdayframe.greetingswishes.R
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

/**
 * Full-size pages of an image list (StorageReference or URL items) with save and share. type is the
 * caller's title or card type: one naming a GIF category saves into "Gifs", any other into "Cards".
 */
class PreviewPagerAdapter(val activity: Activity, private val items: List<*>, private val type: String?, val navController: NavController) :
    RecyclerView.Adapter<PreviewPagerAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.preview_image)
        val save: View = view.findViewById(R.id.preview_save)
        val share: View = view.findViewById(R.id.preview_share)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.preview_pager_item, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        // Glide ties the load to the activity's lifecycle.
        Glide.with(activity).load(item).into(holder.image)
        // The match ignores case, so a type such as "Birthday GIF" gives 0, while a null type
        // gives 1.
        val caseIndex = if (type?.contains("Gif", true) == true) 0 else 1
        holder.save.setOnClickListener {
            val bundleRef = Ref.ObjectRef<Bundle?>()
            // The category is fixed when the save is tapped: "Gifs" for case 0 and "Cards"
            // otherwise; the case index also goes to the callback.
            bundleRef.element = Bundle().apply { putString("category", if (caseIndex == 0) "Gifs" else "Cards") }
            withUri(item, SaveImageCallback(this, bundleRef, caseIndex))
        }
        holder.share.setOnClickListener {
            withUri(item) { uri ->
                Glide.with(activity).asBitmap().load(uri).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Every share overwrites the same share.png in the cache directory, so
                        // only the latest shared image is kept there.
                        val file = File(activity.cacheDir, "share.png")
                        // PNG is lossless and ignores the quality value of 100. use closes the
                        // stream even if compress throws.
                        FileOutputStream(file).use { resource.compress(Bitmap.CompressFormat.PNG, 100, it) }
                        CardImageBinder.shareImage(activity, CardImageBinder.getFileUri(activity, file))
                    }

                    // Nothing is held to release, since the bitmap is only written out in
                    // onResourceReady.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
        }
    }

    /** The download URI of a storage item, or the item's own URL. */
    private fun withUri(item: Any?, block: (Uri?) -> Unit) {
        // A storage item calls block later and only on success, so a failed lookup does nothing;
        // any other item is parsed from its string at once.
        if (item is StorageReference) item.downloadUrl.addOnSuccessListener { block(it) }
        else block(Uri.parse(item.toString()))
    }
}
