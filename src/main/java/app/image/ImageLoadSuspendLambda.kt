package app.image

/**
 * Suspends on [requests] for the given item and returns its result.
 */
internal suspend fun ImageLoader.loadImage(imgData: ImageItem): Any? = requests.A(imgData)
