/*
 * Runs the ad container code from a single Robolectric test, feeding it JSON messages as the SDK's
 * page would and printing each reply. run() builds the session, a started ControllerWebView and a
 * MessageBridge and stores them in static fields, which send() then uses to dispatch one message,
 * wait for background and main-thread work, and pull the queued replies. The steps depend on their
 * order: the container must exist before image or video views name its id, and the file-system
 * calls act on files made by the calls before them. main() can also start it outside a test
 * runner.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Scanner;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ad.container.*;
import dialogs.AlertDialogHolder;
import listeners.AdRequestListener;
import sdk.SdkState;

/** Drives the ad container as the SDK's core would: a message in, the handler's reply out. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AdContainerExample {
    /**
     * Set by run() before the first send(). send() reads all three, so calling send() earlier
     * fails.
     */
    static AdSession session;
    static MessageBridge bridge;
    static AdController controller;

    /** Sends one message from "JS" through the bridge, waits for background handlers, prints the replies. */
    static String send(String type, String fields) throws Exception {
        // Every message is wrapped in a one-element JSON array with origin 1 and id 7. The
        // caller's fields text must start with a comma so it extends the object.
        bridge.dispatch_messages("[{\"m_type\":\"" + type + "\",\"m_origin\":1,\"m_id\":7" + fields + "}]", controller.token);
        // Blocks until a no-op task submitted after the dispatch has run, so work the handlers
        // queued on WorkerPool.executor before it is not left pending.
        WorkerPool.executor.submit(new Runnable() { public void run() { } }).get();
        // Runs anything the handlers posted to the main thread before the replies are pulled.
        shadowOf(Looper.getMainLooper()).idle();
        String out = bridge.pull_messages(controller.token);
        System.out.println(type + " -> " + out);
        return out;
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        session = SdkState.configure(app);
        File dir = new File(app.getFilesDir(), "adc3");
        // The create message names controller.html inside the adc3 files directory as the
        // controller's page.
        JsonStore create = new JsonStore("{\"m_type\":\"Controller.create\",\"m_origin\":0,\"m_id\":1,\"filepath\":\"" + dir + "/controller.html\"}");
        controller = new ControllerWebView(app, 1, new AdMessage(create));
        ((ControllerWebView) controller).start();
        bridge = new MessageBridge(controller) { };
        // 1. JS bridge
        System.out.println("pull, wrong token -> " + bridge.pull_messages("nope"));
        send("Controller.reply_success", "");
        // 2. controller messages
        send("Log.set_log_level", ",\"level\":2");
        // Reads the static level straight after set_log_level, to show the handler changed it.
        System.out.println("log level now " + LogSettings.level);
        send("Crypto.crc32", ",\"data\":\"hello\"");
        send("Crypto.sha1", ",\"data\":\"hello\"");
        send("Crypto.uuid", ",\"number\":2");
        // The handler is registered under the same key that the next message's type field names,
        // so controller_send can find it.
        session.eventHandlers.put("greeting", new EventHandler() {
            public void handle(IdCallback m) { System.out.println("custom message " + m.type + ": " + m.message); }
        });
        send("CustomMessage.controller_send", ",\"type\":\"greeting\",\"message\":\"hi\"");
        send("Device.query_info", "");
        // Runs a BridgeTask synchronously with a session holder and the event name impression,
        // then pulls whatever it queued.
        new BridgeTask(14, new SessionHolder(1, "om-1"), "impression").run();
        System.out.println("iab_hook -> " + bridge.pull_messages(controller.token));
        // 3. container, image and video views
        String ids = ",\"ad_session_id\":\"s1\",\"container_id\":1,\"id\":5";
        // The container must be created first, since later view messages look it up by session s1
        // and container_id 1.
        send("AdContainer.create", ",\"ad_session_id\":\"s1\",\"id\":1,\"width\":320,\"height\":480,\"module_id\":1");
        AdContainer container = (AdContainer) session.registry.containers.get("s1");
        send("ImageView.create", ids + ",\"x\":10,\"y\":10,\"width\":100,\"height\":100");
        AdContainerView image = (AdContainerView) container.imageViews.get(5);
        File png = new File(app.getFilesDir(), "ad.png");
        // Writes a real 4×4 PNG so set_image has a file to load.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        send("ImageView.set_bounds", ids + ",\"x\":20,\"y\":30,\"width\":100,\"height\":100");
        send("ImageView.set_visible", ids + ",\"visible\":false");
        send("ImageView.set_image", ids + ",\"filepath\":\"" + png + "\"");
        // After set_bounds and set_visible, the printout shows whether the position moved to 20,30
        // and the view was hidden.
        System.out.println("image at " + image.containerX + "," + image.containerY + " visibility " + image.getVisibility() + " file " + image.sessionKey);
        // A down/up pair at 15,15 lands inside the image, and any replies it produces are pulled
        // next.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 15, 15, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 15, 15, 0));
        System.out.println("touches -> " + bridge.pull_messages(controller.token));
        File video = new File(app.getFilesDir(), "ad.mp4");
        // ShadowMediaPlayer can only prepare a source it has media info for: here a 15000 ms
        // duration with no preparation delay, though the file itself is never written.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(15000, 0));
        String vid = ",\"ad_session_id\":\"s1\",\"container_id\":1,\"id\":6";
        send("VideoView.create", vid + ",\"filepath\":\"" + video + "\",\"enable_timer\":true,\"width\":320,\"height\":180");
        ContainerVideoView player = (ContainerVideoView) container.mediaViews.get(6);
        send("VideoView.play", vid);
        System.out.println("playing " + player.mediaPlayer.isPlaying());
        send("VideoView.pause", vid);
        send("VideoView.seek_to_time", vid + ",\"time\":5");
        send("VideoView.set_volume", vid + ",\"volume\":0.5");
        // 6. countdown overlay
        Bitmap arc = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Laying out and drawing the overlay once into a 40×40 bitmap runs its draw code before
        // progress and sweepAngle are printed.
        player.overlay.layout(0, 0, 40, 40);
        player.overlay.draw(new Canvas(arc));
        System.out.println("countdown shows " + player.progress + " s, arc " + player.sweepAngle + " degrees");
        // 4. file-system service
        String f = dir + "/note.txt";
        // Each file step builds on the last: save, load, create sub, move the note into sub, check
        // it, list sub, and finally delete sub.
        send("FileSystem.save", ",\"filepath\":\"" + f + "\",\"data\":\"hello file\",\"encoding\":\"utf8\"");
        send("FileSystem.load", ",\"filepath\":\"" + f + "\",\"encoding\":\"utf8\"");
        send("FileSystem.create_directory", ",\"filepath\":\"" + dir + "/sub\"");
        send("FileSystem.rename", ",\"filepath\":\"" + f + "\",\"new_filepath\":\"" + dir + "/sub/note.txt\"");
        send("FileSystem.exists", ",\"filepath\":\"" + dir + "/sub/note.txt\"");
        send("FileSystem.listing", ",\"filepath\":\"" + dir + "/sub/\"");
        File gz = new File(dir, "data.gz");
        GZIPOutputStream zip = new GZIPOutputStream(new FileOutputStream(gz));
        zip.write("zipped text".getBytes());
        zip.close();
        // Extracts the whole gzip file, from offset 0 for its full length, with gunzip on and an
        // empty output path.
        send("FileSystem.extract", ",\"filepath\":\"" + gz + "\",\"offset\":0,\"size\":" + gz.length() + ",\"gunzip\":true,\"output_filepath\":\"\"");
        File bundle = new File(dir, "bundle.bin");
        RandomAccessFile raf = new RandomAccessFile(bundle, "rw");
        // Writes a small bundle by hand: integers, 32 zero bytes, more integers, then the five
        // payload bytes. unpack_bundle is asked for one output name.
        raf.writeInt(1); raf.writeInt(1); raf.write(new byte[32]); raf.writeInt(0); raf.writeInt(52); raf.writeInt(5); raf.write("ABCDE".getBytes());
        raf.close();
        send("FileSystem.unpack_bundle", ",\"bundle_path\":\"" + bundle + "\",\"bundle_filenames\":[\"unpacked.txt\"],\"filepath\":\"" + dir + "/\"");
        System.out.println("unpacked.txt holds " + new Scanner(new File(dir, "unpacked.txt")).nextLine());
        send("FileSystem.delete", ",\"filepath\":\"" + dir + "/sub\"");
        // 5. mraid.js is served from the script the web view holds
        ModuleView module = new ModuleView(app, 3);
        // The request handler below answers mraid.js from this field, which is what the printout
        // checks.
        module.mraidScript = "window.mraid = {};";
        WebResourceResponse served = new MraidWebViewClient(module, 0).shouldInterceptRequest(module,
                new android.webkit.WebResourceRequest() {
                    public android.net.Uri getUrl() { return android.net.Uri.parse("https://ad.local/mraid.js"); }
                    public boolean isForMainFrame() { return false; }
                    public boolean isRedirect() { return false; }
                    public boolean hasGesture() { return false; }
                    public String getMethod() { return "GET"; }
                    public java.util.Map<String, String> getRequestHeaders() { return null; }
                });
        System.out.println("mraid.js -> " + served.getMimeType() + ": " + new Scanner(served.getData()).nextLine());
        // 5. page finished: the controller's info gets the sessions to restore; a module web view answers its create message
        session.registry.sessions.put("s5", new AdSessionInfo("s5", null, "zone-7", "r5"));
        AdSessionInfo done = new AdSessionInfo("s6", "ad-6", "zone-7", "r6");
        done.state = 5;
        session.registry.sessions.put("s6", done);
        new AdWebViewClient((ControllerWebView) controller).onPageFinished(controller, "file:///controller.html");
        System.out.println("page finished -> info " + ((ControllerWebView) controller).getInfo());
        // The module's pending create message is what its page-finished handler replies to on the
        // controller's queue.
        module.message = new AdMessage(new JsonStore("{\"m_type\":\"WebView.create\",\"m_origin\":1,\"m_id\":11}"));
        new PageFinishHandler(module, 0).onPageFinished(module, "https://ad.local/ad.html");
        System.out.println("module page finished -> " + bridge.pull_messages(controller.token));
        // 6. dialogs, request timeout, throttle
        AlertDialogHolder holder = new AlertDialogHolder();
        AdMessage ask = new AdMessage(new JsonStore("{\"m_type\":\"Alert.show\",\"m_origin\":1,\"m_id\":9}"));
        AlertDialog.Builder builder = new AlertDialog.Builder(app).setMessage("Leave the ad?")
                .setPositiveButton("Yes", new ConfirmDialogClickListener(holder, ask, 0))
                .setNegativeButton("No", new ConfirmDialogClickListener(holder, ask, 1));
        // Running the task directly fills holder.dialog, which the click on the next line needs.
        new BridgeTask(16, holder, builder).run();
        holder.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("dialog shown " + holder.shown + " -> " + bridge.pull_messages(controller.token));
        session.registry.interstitials.put("s2", new AdUnitHolder(new AdRequestListener() {
            public void onRequestNotFilled(AdZone zone) { System.out.println("not filled: zone " + zone.zoneId); }
        }));
        // Runs the timeout task straight away for session s2, so the listener registered above can
        // report the request as not filled.
        new SyncTask(session.registry, "s2", "zone-7", 1000L, 1).run();
        System.out.println("timeout -> " + bridge.pull_messages(controller.token));
        Bundle zone = new Bundle();
        zone.putString("zone_id", "zone-7");
        // Repeats the same zone four times, so the printout shows when throttling starts.
        for (int i = 0; i < 4; i++) {
            System.out.println("request " + (i + 1) + " throttled " + RequestThrottle.isRequestThrottled(1, zone));
        }
        // 1. reverse messaging: replies are pushed to the page instead of queued
        bridge.enable_reverse_messaging(controller.token);
        send("Crypto.crc32", ",\"data\":\"pushed\"");
    }

    public static void main(String[] args) {
        // Sets the property only when it is unset, so a value given on the command line wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        JUnitCore core = new JUnitCore();
        core.addListener(new org.junit.internal.TextListener(System.out));
        // Runs only the run method, with text output to stdout, and exits 0 on success or 1 on
        // failure.
        System.exit(core.run(Request.method(AdContainerExample.class, "run")).wasSuccessful() ? 0 : 1);
    }
}
