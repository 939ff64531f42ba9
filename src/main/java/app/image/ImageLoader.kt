package app.image

import androidx.privacysandbox.ads.adservices.topics.TopicsManager

/**
 * Gives loadImage the topics manager it asks.
 */
internal class ImageLoader(val requests: TopicsManager)
