/*
 * Binds invitation rows in one of two modes. After refresh it shows groups, each with its title
 * and its first template's sample image; while groups is empty it shows the plain url list with
 * blank titles. refresh copies the model's items into the adapter's own groups list and redraws
 * every row.
 */
package dorbelor.birthdayframe.greetingswishes.invitationCard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dorbelor.birthdayframe.greetingswishes.R
import dorbelor.birthdayframe.greetingswishes.invitationCard.model.InvitationModel

/** Invitation rows: the groups after refresh (title and first sample), or the images in urls; a tap reports (item, position). */
class InvitationViewAllAdapter(private val onClick: (Any, Int) -> Unit) : RecyclerView.Adapter<InvitationViewAllAdapter.Holder>() {
    val urls: MutableList<String> = ArrayList()
    private val groups = InvitationModel()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.invitationImage)
        val title: TextView = view.findViewById(R.id.invitationTitle)
    }

    fun refresh(model: InvitationModel) {
        groups.clear()
        groups.addAll(model)
        notifyDataSetChanged()
    }

    /**
     * Example: two groups and five urls give 2 rows; no groups and five urls give 5 rows.
     */
    override fun getItemCount() = if (groups.isEmpty()) urls.size else groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.invitation_row_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item: Any = if (groups.isEmpty()) urls[position] else groups[position]
        val group = groups.getOrNull(position)
        holder.title.text = group?.title ?: ""
        Glide.with(holder.image).load(group?.template?.firstOrNull()?.sample_url ?: urls[position]).into(holder.image)
        // adapterPosition is read at tap time, so the reported position follows any moves made
        // since binding.
        holder.itemView.setOnClickListener { onClick(item, holder.adapterPosition) }
    }
}
