package app.adapter

import androidx.recyclerview.widget.RecyclerView
import dorbelor.birthdayframe.greetingswishes.databinding.DownloadedListRowBinding

/** Row holder of the saved-items list (GreetingsAdapter viewType 3). */
class DownloadedViewHolder(val binding: DownloadedListRowBinding) : RecyclerView.ViewHolder(binding.root)
