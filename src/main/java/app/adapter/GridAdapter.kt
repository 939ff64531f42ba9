/*
 * RecyclerView adapter over a mixed list that styles one TextView cell per item according to the
 * item's class.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.ItemSelectListener
import dorbelor.birthdayframe.greetingswishes.R
import dorbelor.birthdayframe.greetingswishes.model.FontsModel
import dorbelor.birthdayframe.greetingswishes.model.GradientModel

/** A grid of fonts (shown as "Aa" in the font) or gradients (a swatch); a tap reports the position. */
class GridAdapter(
    val list: List<*>,
    val context: Context,
    val listener: ItemSelectListener,
    val type: Int = 0
) : RecyclerView.Adapter<GridAdapter.Holder>() {

    /**
     * The cell layout's root must be a TextView, because it is cast directly.
     */
    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(parent.context).inflate(R.layout.grid_option_item, parent, false) as TextView)
        // The listener is set once per holder and reads adapterPosition at click time, so it
        // reports the current position after rebinding, or -1 (NO_POSITION) if the item has been
        // removed.
        holder.itemView.setOnClickListener { listener.onItemSelected(holder.adapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = list[position]) {
            is FontsModel -> {
                holder.textView.text = "Aa"
                // A null fontstyle sets no custom typeface, so the cell shows "Aa" in the default
                // font.
                holder.textView.typeface = item.fontstyle?.let { ResourcesCompat.getFont(context, it) }
            }
            is GradientModel -> {
                // Clearing the text keeps a recycled font cell from showing "Aa" over the swatch.
                holder.textView.text = ""
                // gradlist supplies the gradient's colors, drawn top to bottom.
                holder.textView.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, item.gradlist)
            }
        }
    }
}
