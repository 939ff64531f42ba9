/*
 * Backs a RecyclerView-based pager where each page is a single TextView showing one string from
 * items.
 */
package adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dorbelor.birthdayframe.greetingswishes.R

/** Pages of the quote pager (QuotesPreviewFragment): one quote text per page. */
class QuotesPagerAdapter(private val activity: Activity, val items: ArrayList<String>) :
    RecyclerView.Adapter<QuotesPagerAdapter.PageHolder>() {

    class PageHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(activity).inflate(R.layout.quotes_pager_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // Since items is a public ArrayList, edits to it appear only after the adapter is
        // notified.
        holder.text.text = items[position]
    }
}
