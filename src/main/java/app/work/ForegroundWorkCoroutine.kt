/*
 * Fetches the worker's foreground info and sets it as the result of the completer's future.
 */
package app.work

import androidx.work.CoroutineWorker

class ForegroundWorkCoroutine (
    private val completer: JobFuture,
    private val worker: CoroutineWorker,
) {
    suspend fun run (
    ) {
        completer.future.set(worker.getForegroundInfo())
    }
}
