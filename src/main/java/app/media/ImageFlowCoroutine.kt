/*
 * Suspend block that emits items into repository.eventFlow, skipping the emit when eventFlow is
 * null.
 */
package app.media

import kotlinx.coroutines.CoroutineScope

class ImageFlowCoroutine(
    private val repository: BirthdayProViewModel,
    private val items: ArrayList<*>
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
       repository.eventFlow?.emit(items)
    }
}
