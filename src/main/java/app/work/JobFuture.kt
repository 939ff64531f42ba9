/*
 * Creates one SettableFuture per instance for a worker's ForegroundInfo; callers complete or fail
 * it through future.
 */
package app.work

import androidx.work.ForegroundInfo
import androidx.work.impl.utils.futures.SettableFuture

/**
 * Holds the future that a worker's foreground info completes.
 */
class JobFuture {
    val future: SettableFuture<ForegroundInfo> = SettableFuture.create()
}
