/*
 * After a one-second delay, starts whichever of the right and left confetti bursts are set.
 */
package app.greetings.ui

import dorbelor.birthdayframe.greetingswishes.fragment.AiCreateGreetings
import kotlinx.coroutines.delay

suspend fun AiCreateGreetings.konfettiDelayCoroutine() {

    delay(1_000)
    confettiRight?.let {
        binding.konfettiView.start(it)
    }


    confettiLeft?.let {
        binding.konfettiView.start(it)
    }
}
