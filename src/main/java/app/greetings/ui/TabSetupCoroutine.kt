/*
 * Builds the month tabs by filling items and the title list with "All" plus each month name,
 * swapping the shimmer placeholder for the view pager, and attaching the tab layout to the pager.
 */
package app.greetings.ui

import android.view.View
import app.adapter.CelebritiesPagerAdapter
import tabs.TabConfigurator
import dorbelor.birthdayframe.greetingswishes.fragment.CelebritiesMainFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.greetings.allwishes.ui.model.EventByMonth
import kotlin.jvm.internal.Ref

fun CelebritiesMainFragment.setupTabs(titlesRef: Ref.ObjectRef<ArrayList<String>>, monthList: ArrayList<EventByMonth>) {
    items.add("All")
    titlesRef.element.add("All")
    monthList.forEach {
        val monthTitle = it.monthName.toString()
        items.add(monthTitle)
        titlesRef.element.add(monthTitle)
    }
    binding.shimmerLay.stopShimmer()
    viewpager.visibility = View.VISIBLE
    binding.shimmerLay.visibility = View.GONE

    // The adapter gets the title list built above, so two months give three titles.
    viewpager.adapter = CelebritiesPagerAdapter(this, titlesRef.element)

    items.forEach {
        TabLayoutMediator(tabLayout, viewpager, TabConfigurator(this, 4)).attach()
    }
}
