package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import com.applovin.impl.sdk.a0_2
import com.bumptech.glide.c_2
import executor.ExecutorHolder
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ResponseReceiver

abstract class TopicsDataSource(val mTopicsManager: TopicsManager) : c_2() {

    override suspend fun A(request: ImageItem): TopicsResult {
        return fetchTopics(request)
    }

    private suspend fun fetchTopics(request: ImageItem): TopicsResult {
        val getTopicsRequest = buildRequest(request)

        // Suspends until ResponseReceiver resumes the continuation. Cancelling the coroutine ends
        // the wait with a CancellationException, but the getTopics call itself is not cancelled
        // here.
        val getTopicsResponse: GetTopicsResponse = suspendCancellableCoroutine { continuation ->
            mTopicsManager.getTopics(getTopicsRequest,
                ExecutorHolder(8),
                ResponseReceiver(continuation))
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
     * from request.name.
     */
    open fun buildRequest(request: ImageItem): GetTopicsRequest {
        return a0_2.d()
            .setAdsSdkName(request.name)
            .build()
    }
}
