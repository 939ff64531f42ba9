/*
 * Robolectric tests that drive the ad container layer through MessageBridge. Each test sends JSON
 * messages with the controller's token and reads back the replies the bridge queues. setUp wires
 * the AdSession from SdkState.configure to a new AdController before every test, so the token, the
 * registries and the reply queue all come from that setup. Other tests build web views, overlays,
 * sync tasks and dialog listeners directly, then check their effect on the session registry or on
 * the queued replies.
 */
package ad.container;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import dialogs.AlertDialogHolder;
import sdk.SdkState;

@RunWith(RobolectricTestRunner.class)
public class AdContainerTest {
    AdSession session;
    AdController controller;
    MessageBridge bridge;

    @Before
    public void setUp() {
        session = SdkState.configure(RuntimeEnvironment.getApplication());
        controller = new AdController(RuntimeEnvironment.getApplication(), 1);
        session.controller = controller;
        // The trailing braces make an anonymous subclass, built on the controller whose token
        // every call below passes.
        bridge = new MessageBridge(controller) { };
    }

    /**
     * Wraps one message of the given type in a JSON array with m_origin 1 and m_id 3 and appends
     * fields, which must begin with a comma. It then dispatches the array and returns the replies
     * pulled afterwards. For example, fields ,"data":"hello" gives
     * [{"m_type":...,"m_origin":1,"m_id":3,"data":"hello"}].
     */
    String send(String type, String fields) {
        bridge.dispatch_messages("[{\"m_type\":\"" + type + "\",\"m_origin\":1,\"m_id\":3" + fields + "}]", controller.token);
        return bridge.pull_messages(controller.token);
    }

    @Test
    public void bridgeChecksTokenAndReversesDirection() {
        // A message sent with a wrong token is dropped, so the later pull with the right token
        // still returns an empty array.
        bridge.dispatch_messages("[{\"m_type\":\"Crypto.sha1\",\"data\":\"a\"}]", "wrong");
        assertEquals("[]", bridge.pull_messages(controller.token));
        // 907060870 is the standard CRC-32 of the five bytes of hello, so the reply carries the
        // computed checksum.
        assertTrue(send("Crypto.crc32", ",\"data\":\"hello\"").contains("\"crc32\":907060870"));
        // Once reverse messaging is on, the same request leaves nothing to pull from this queue.
        bridge.enable_reverse_messaging(controller.token);
        assertEquals("[]", send("Crypto.crc32", ",\"data\":\"hello\""));
    }

    @Test
    public void pageFinishedRestoresOpenSessions() throws Exception {
        // The web view's info starts from a message whose m_id is 1, and its ads_to_restore array
        // is read after the page load.
        ControllerWebView web = new ControllerWebView(RuntimeEnvironment.getApplication(), 2, new AdMessage(new JsonStore("{\"m_id\":1}")));
        session.registry.sessions.put("a", new AdSessionInfo("a", null, "z", "r"));
        AdSessionInfo ended = new AdSessionInfo("b", "ad", "z", "r2");
        // State 4 is the value this test expects to keep session b out of the restore list.
        ended.state = 4;
        session.registry.sessions.put("b", ended);
        new ZoneWebViewClient(web).onPageFinished(web, "file:///c.html");
        // Only session a comes back, and its null ad id is written as an empty string.
        assertEquals("[{\"ad_session_id\":\"a\",\"ad_id\":\"\",\"zone_id\":\"z\",\"ad_request_id\":\"r\"}]",
                web.getInfo().optArray("ads_to_restore").toString());
        assertTrue(web.pageLoaded);
        web.moduleInitialized = true;
        session.registry.sessions.clear();
        // With the module initialized and the registry emptied, this client's page load still
        // leaves one entry, so the list is not rebuilt from the now empty registry.
        new SessionWebViewClient(web).onPageFinished(web, "file:///c.html");
        assertEquals(1, web.getInfo().optArray("ads_to_restore").length());
    }

    @Test
    public void fileServiceSavesAndLoads() {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "t.txt").getPath();
        // Saves x1 as UTF-8 to a file in the app's files directory, then loads it back through the
        // same message path.
        send("FileSystem.save", ",\"filepath\":\"" + path + "\",\"data\":\"x1\",\"encoding\":\"utf8\"");
        assertTrue(send("FileSystem.load", ",\"filepath\":\"" + path + "\",\"encoding\":\"utf8\"").contains("\"data\":\"x1\""));
        // A path that does not exist answers with success false, and no exception escapes
        // dispatch.
        assertTrue(send("FileSystem.load", ",\"filepath\":\"/none/x\"").contains("\"success\":false"));
    }

    @Test
    public void imageMessagesReachTheirView() {
        String ids = ",\"ad_session_id\":\"s\",\"container_id\":2,\"id\":4";
        // Creates container 2 for session s, which the image messages below name through
        // ad_session_id and container_id.
        send("AdContainer.create", ",\"ad_session_id\":\"s\",\"id\":2,\"width\":50,\"height\":50");
        send("ImageView.create", ids + ",\"width\":10,\"height\":10");
        send("ImageView.set_bounds", ids + ",\"x\":7,\"y\":8,\"width\":10,\"height\":10");
        // Containers are keyed by session id and their image views by the id field, so id 4 finds
        // the view just moved to x 7.
        AdContainerView view = (AdContainerView) ((AdContainer) session.registry.containers.get("s")).imageViews.get(4);
        assertEquals(7, view.containerX);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void borderOverlayRunsAlongItsOwnEdges() {
        // Native graphics mode gives real drawn pixels, so the border can be read back from a
        // bitmap.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        OverlayView border = new OverlayView(null, RuntimeEnvironment.getApplication(), 2);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 50);
        params.leftMargin = 30;
        params.topMargin = 40;
        parent.addView(border, params);
        // The 30 and 40 margins place the view inside a 200 by 200 parent, but the drawing goes
        // into a bitmap the size of the view itself.
        parent.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 200, 200);
        Bitmap drawn = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        border.draw(new Canvas(drawn));
        // Pixels near the right and bottom edges of the 100 by 50 bitmap are white, so the border
        // follows the view's own bounds and not the margin offset.
        assertEquals(Color.WHITE, drawn.getPixel(98, 25));
        assertEquals(Color.WHITE, drawn.getPixel(50, 48));
    }

    @Test
    public void timeoutReportsNotFilledOnce() {
        final int[] calls = {0};
        // The holder's callback only counts calls, so the count shows how often the not-filled
        // report is made.
        session.registry.interstitials.put("s", new AdUnitHolder(zone -> calls[0]++));
        // Two runs of the same task for session s and zone z are expected to give one report, not
        // two.
        new SyncTask(session.registry, "s", "z", 10L, 1).run();
        new SyncTask(session.registry, "s", "z", 10L, 1).run();
        assertEquals(1, calls[0]);
        // The failure also reaches the bridge queue as request_fail_reason 26.
        assertTrue(bridge.pull_messages(controller.token).contains("\"request_fail_reason\":26"));
    }

    @Test
    public void dialogAnswersNegativeAndClearsState() {
        AlertDialogHolder holder = new AlertDialogHolder();
        holder.shown = true;
        AdMessage ask = new AdMessage(new JsonStore());
        // Cancelling with a null dialog still clears the shown flag and queues a negative answer.
        new DialogCancelListener(holder, ask).onCancel(null);
        assertFalse(holder.shown);
        assertTrue(bridge.pull_messages(controller.token).contains("\"positive\":false"));
    }

    @Test
    public void throttleAllowsThreeRequestsPerZone() {
        Bundle zone = new Bundle();
        zone.putString("zone_id", "t");
        // For first argument 1 and zone t, the first three requests pass and the fourth is
        // throttled.
        assertFalse(RequestThrottle.isRequestThrottled(1, zone));
        assertFalse(RequestThrottle.isRequestThrottled(1, zone));
        assertFalse(RequestThrottle.isRequestThrottled(1, zone));
        assertTrue(RequestThrottle.isRequestThrottled(1, zone));
    }
}
