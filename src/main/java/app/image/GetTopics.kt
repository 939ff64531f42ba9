package app.image

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest

/**
 * Suspends on [manager] for the given request and returns its result.
 */
internal suspend fun TopicsController.getTopics(request: GetTopicsRequest): Any? = manager.getTopics(request)
