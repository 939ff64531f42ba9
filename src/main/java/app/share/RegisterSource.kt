package app.share

import android.net.Uri
import android.view.InputEvent

/**
 * Passes the uri and input event on to the [listener].
 */
internal suspend fun MeasurementController.registerSource(uri: Uri, event: InputEvent?) {
    // The event may be null; it is forwarded unchanged.
    listener.registerSource(uri, event)
}
