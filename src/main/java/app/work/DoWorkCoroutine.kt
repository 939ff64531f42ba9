/*
 * Runs the worker's doWork and completes the worker's future with its result, or with any
 * Throwable it throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work

import androidx.work.CoroutineWorker

class DoWorkCoroutine (
    private val worker: CoroutineWorker,
) {
    suspend fun run (
    ) {
        try {
            val result = worker.doWork()
            worker.future.set(result)
        } catch (tr: Throwable) {
            worker.future.setException(tr)
        }
    }
}
