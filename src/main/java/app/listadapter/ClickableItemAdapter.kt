package app.listadapter

import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose rows report their position to onItemClick when tapped. */
abstract class ClickableItemAdapter<VH : RecyclerView.ViewHolder>(
    @JvmField val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<VH>()
