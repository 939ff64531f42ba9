/*
 * Switches to the main dispatcher before building tabs, because setupTabs changes views and
 * adapters, and the caller resumes once setup finishes.
 */
package app.greetings.ui

import dorbelor.birthdayframe.greetingswishes.fragment.CelebritiesMainFragment
import com.greetings.allwishes.ui.model.EventByMonth
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CelebritiesMainFragment.launchTabSetup(titlesRef: Ref.ObjectRef<ArrayList<String>>, monthList: ArrayList<EventByMonth>) {
    withContext(Dispatchers.Main) {
        setupTabs(titlesRef,monthList)
    }
}
