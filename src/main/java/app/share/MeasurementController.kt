package app.share

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * Gives the measurement calls their [listener].
 */
internal class MeasurementController(val listener: MeasurementManager)
