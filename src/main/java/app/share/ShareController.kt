package app.share

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * Gives the share calls their measurement [listener].
 */
internal class ShareController(val listener: MeasurementManager)
