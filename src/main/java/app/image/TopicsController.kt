package app.image

import androidx.privacysandbox.ads.adservices.topics.TopicsManager

/**
 * Gives getTopics the topics manager it asks.
 */
internal class TopicsController(val manager: TopicsManager)
