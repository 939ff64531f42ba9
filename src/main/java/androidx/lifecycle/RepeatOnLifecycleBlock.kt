/*
 * Runs the stored block whenever the owner is at least STARTED, cancels it below that state, and
 * restarts it on the next start.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

internal class RepeatOnLifecycleBlock(
    private val owner: LifecycleOwner,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend fun run(
        scope: CoroutineScope,
    ) {
        owner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            block
        )
    }
}
