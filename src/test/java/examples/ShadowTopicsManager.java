/*
 * Replaces the platform TopicsManager in Robolectric tests from API 33 up. getTopics records the
 * request's ads SDK name in the static askedBy and answers with one fixed topic, delivered through
 * the executor it is given.
 */
package examples;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;

import java.util.Collections;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The platform's topics service for tests: answers one topic and keeps the SDK name asked with. */
@Implements(value = TopicsManager.class, minSdk = 33)
public class ShadowTopicsManager {
    /**
     * Because the field is static, it outlives any single instance and keeps its value until the
     * next call overwrites it; it is null before the first call.
     */
    public static String askedBy;

    @Implementation
    protected void getTopics(GetTopicsRequest request, Executor executor, OutcomeReceiver<GetTopicsResponse, Exception> callback) {
        askedBy = request.getAdsSdkName();
        executor.execute(() -> callback.onResult(new GetTopicsResponse.Builder(Collections.singletonList(new Topic(2, 5, 10010))).build()));
    }
}
