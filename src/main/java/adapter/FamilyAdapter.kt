/*
 * Binds an array of Family items to rows inflated from QuotesRowBinding and held in
 * NativeAdHolder.
 */
package adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DialogClickListener
import app.adapter.NativeAdHolder
import app.greetings.ui.FamilyListHolder
import app.ui.bindings.QuotesRowBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import dorbelor.birthdayframe.greetingswishes.model.Family

/** Grid of the family sub-categories; a tap opens the Quotes / Images chooser (DialogClickListener 0). */
class FamilyAdapter(private val activity: Activity, private val families: Array<Family>, val familyListHolder: FamilyListHolder) :
    RecyclerView.Adapter<NativeAdHolder>() {

    /**
     * One row per family, with no extra rows for ads.
     */
    override fun getItemCount() = families.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NativeAdHolder(QuotesRowBinding.inflate(LayoutInflater.from(activity), parent))

    override fun onBindViewHolder(holder: NativeAdHolder, position: Int) {
        val family = families[position]
        // Icons load asynchronously through Glide with 20-pixel rounded corners, and a null icon
        // skips the load entirely.
        family.icon?.let { Glide.with(activity).load(it).transform(RoundedCorners(20)).into(holder.binding.catIv) }
        holder.binding.catName.text = family.name
        // The listener gets this adapter, the row's position and the name as text. Because
        // name.toString() is called on a possibly null value, a null name arrives as "null".
        holder.binding.main.setOnClickListener(DialogClickListener(this, position, family.name.toString(), 0))
    }
}
