package app.greetings.ui

import dorbelor.birthdayframe.greetingswishes.fragment.MainFragment

/**
 * Saves the fragment's current bitmap, passing dialogHolder along to saveImage.
 */
suspend fun MainFragment.saveCoroutine() {
    saveImage(dialogHolder, bitmap)
}
