package app.share

import android.net.Uri

/**
 * Passes the uri on to the [listener].
 */
internal suspend fun MeasurementController.registerTrigger(uri: Uri) {
    // Forwards only the uri; this path never passes an input event.
    listener.registerTrigger(uri)
}
