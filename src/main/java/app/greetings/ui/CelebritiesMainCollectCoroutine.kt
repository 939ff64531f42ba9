/*
 * For each month list the event flow emits, runs tab setup with a new empty title list.
 */
package app.greetings.ui

import dorbelor.birthdayframe.greetingswishes.fragment.CelebritiesMainFragment
import com.greetings.allwishes.ui.model.EventByMonth
import kotlin.jvm.internal.Ref

suspend fun CelebritiesMainFragment.collectMainEvents() {
    // A null eventFlow skips collection entirely.
    mainViewModel.eventFlow?.collect { monthList1 ->
        val titlesRef = Ref.ObjectRef<ArrayList<String>>()
        titlesRef.element = ArrayList()
        launchTabSetup(titlesRef, monthList1 as ArrayList<EventByMonth>)
    }
}
