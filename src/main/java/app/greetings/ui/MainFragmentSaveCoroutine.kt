package app.greetings.ui

import dorbelor.birthdayframe.greetingswishes.fragment.MainFragment

/**
 * Saves the fragment's current bitmap, passing its dialog along to saveBitmap.
 */
suspend fun MainFragment.saveCoroutine() {
    saveBitmap(dialog ?: return, bitmap)
}
