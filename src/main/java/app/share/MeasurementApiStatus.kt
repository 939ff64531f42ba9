package app.share

/**
 * Suspends on the [listener]'s await call and returns its result.
 */
internal suspend fun MeasurementController.measurementApiStatus(): Any? = listener.getMeasurementApiStatus()
