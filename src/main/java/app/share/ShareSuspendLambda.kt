package app.share

/**
 * Suspends on the [listener]'s await call and returns its result.
 */
internal suspend fun ShareController.shareSuspend(): Any? = listener.getMeasurementApiStatus()
