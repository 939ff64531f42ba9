/*
 * Checks that queued publish tasks send state only to the web views of the sessions they target.
 * It also checks that a repeated identical update is skipped and that a flush clears the held
 * state. Sessions a and b are added to the shared SessionRegistry, each with its own WebView, and
 * SdkExample.drain runs the queue.
 */
package analytics.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import crop.CropRequest;
import examples.SdkExample;
import registry.SessionRegistry;
import session.StatePublisher;
import session.TrackedSession;

@RunWith(RobolectricTestRunner.class)
public class PublishQueueTest {
    @Test
    public void publishesStateThenOnlyChangedUpdatesThenClears() throws Exception {
        WebView a = new WebView(RuntimeEnvironment.getApplication()), b = new WebView(RuntimeEnvironment.getApplication());
        SessionRegistry.instance.sessions.add(new TrackedSession("a", new StatePublisher(a)));
        SessionRegistry.instance.sessions.add(new TrackedSession("b", new StatePublisher(b)));
        CropRequest state = new CropRequest();
        TaskQueue queue = new TaskQueue();
        // The last argument 0 gives publishState, and the fourth argument appears as the script's
        // second argument.
        queue.enqueue(new JsonPostTask(state, new HashSet<>(Arrays.asList("a")), new JSONObject("{\"v\":1}"), 1L, 0));
        SdkExample.drain(queue);
        assertEquals("if(window.omidBridge){omidBridge.publishState({\"v\":1},1)}", shadowOf(a).getLastEvaluatedJavascript());
        assertNull(shadowOf(b).getLastEvaluatedJavascript());

        // Two updates carry identical JSON, and only the first is evaluated, so the script shows 2
        // and not 3. The last published JSON stays in state.state.
        queue.enqueue(new JsonPostTask(state, new HashSet<>(Arrays.asList("b")), new JSONObject("{\"v\":2}"), 2L, 1));
        queue.enqueue(new JsonPostTask(state, new HashSet<>(Arrays.asList("b")), new JSONObject("{\"v\":2}"), 3L, 1));
        SdkExample.drain(queue);
        assertEquals("if(window.omidBridge){omidBridge.publishUpdate({\"v\":2},2)}", shadowOf(b).getLastEvaluatedJavascript());
        assertEquals("{\"v\":2}", state.state.toString());

        // FlushTask sets the held state back to null.
        queue.enqueue(new FlushTask(state));
        SdkExample.drain(queue);
        assertNull(state.state);
    }
}
