package app.image

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest

/**
 * Suspends on [requests] for the given item and returns its result.
 */
internal suspend fun ImageLoader.loadImage(imgData: GetTopicsRequest): Any? = requests.getTopics(imgData)
