/*
 * Checks that TopicsDataSource passes its request to the platform TopicsManager, here replaced by
 * ShadowTopicsManager, and returns that shadow's answer. The suspend getTopics is run to
 * completion with runBlocking. The test then compares the SDK name the shadow saw and the returned
 * topic list with what the shadow built, and checks the runtime flag.
 */
package topics;

import static org.junit.Assert.assertEquals;

import android.adservices.topics.TopicsManager;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;
import androidx.privacysandbox.ads.adservices.topics.Topic;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.config.FlagProvider;
import examples.ShadowTopicsManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTopicsManager.class)
public class TopicsDataSourceTest {
    @Test
    public void asksForTopicsAndHandsThemBack() throws Exception {
        TopicsDataSource source = new TopicsDataSource(new TopicsManager(RuntimeEnvironment.getApplication())) { };
        GetTopicsResponse response = (GetTopicsResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> source.getTopics(new GetTopicsRequest("greetings.sdk", false), cont));
        assertEquals("greetings.sdk", ShadowTopicsManager.askedBy);
        // The expected Topic uses the same three numbers the shadow put into its platform topic,
        // so equality shows each value came through unchanged.
        assertEquals(Collections.singletonList(new Topic(2, 5, 10010)), response.getTopics());
        // No ad-services extension on this SDK.
        assertEquals(0, FlagProvider.INSTANCE.getRuntimeFlag());
    }
}
