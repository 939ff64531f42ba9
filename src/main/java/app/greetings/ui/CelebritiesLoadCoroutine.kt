/*
 * Collects the view model's event flow, and each emission reaches loadEvents with the category.
 */
package app.greetings.ui

import dorbelor.birthdayframe.greetingswishes.fragment.CelebritiesFragment

suspend fun CelebritiesFragment.loadCelebritiesCoroutine(category: String) {
    mainViewModel.eventFlow!!.collect(SwitchingFlowCollector(0, this, category))
}
