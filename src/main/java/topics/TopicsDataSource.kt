package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as TopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse as TopicsResult
import androidx.privacysandbox.ads.adservices.topics.Topic as TopicItem
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsDataSource(val mTopicsManager: TopicsManager) {

    suspend fun getTopics(request: TopicsRequest): TopicsResult {
        return fetchTopics(request)
    }

    private suspend fun fetchTopics(request: TopicsRequest): TopicsResult {
        val getTopicsRequest = buildRequest(request)

        // Suspends until the outcome receiver resumes the continuation. Cancelling the coroutine ends
        // the wait with a CancellationException, but the getTopics call itself is not cancelled
        // here.
        val getTopicsResponse: GetTopicsResponse = suspendCancellableCoroutine { continuation ->
            mTopicsManager.getTopics(getTopicsRequest,
                Runnable::run,
                continuation.asOutcomeReceiver())
        }

        // Copies each topic field by field; an empty response gives an empty TopicsResult.
        val topics: List<TopicItem> = getTopicsResponse.topics.map { topic ->
            TopicItem(
                taxonomyVersion = topic.taxonomyVersion,
                modelVersion = topic.modelVersion,
                topicId = topic.topicId
            )
        }

        return TopicsResult(topics)
    }

    /**
     * Open so subclasses can change the request; the default sets only the ads SDK name, taken
     * from request.adsSdkName.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }
}
