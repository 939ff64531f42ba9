/*
 * Runs a series of SDK helpers inside one Robolectric test and prints what each returns, so the
 * printed lines are the program's output. main starts only that test method through JUnitCore,
 * prints any failure traces and turns the outcome into the exit code. Work that finishes on the
 * main looper is pushed through by idling the shadow main looper, both in drain for the task queue
 * and after each lifecycle event. All sections share the Application from RuntimeEnvironment and
 * some process-wide singletons, such as the session registry and the topics shadow's askedBy
 * field.
 */
package examples;

import android.adservices.topics.TopicsManager;
import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.RepeatOnLifecycleBlock;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.network.MoPubRequest;
import com.mopub.network.MoPubResponse;
import com.mopub.network.MultiAdResponse;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import analytics.tasks.FlushTask;
import analytics.tasks.JsonPostTask;
import analytics.tasks.TaskQueue;
import app.config.FlagProvider;
import app.network.RequestMatcher;
import app.network.SerializableJsonObject;
import app.network.UrlRewriterAdapter;
import consent.sync.ServerConsentListener;
import crop.CropRequest;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import registry.SessionRegistry;
import session.StatePublisher;
import session.TrackedSession;
import topics.TopicsDataSource;
import util.color.AppInitializer;
import util.color.ColorUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each job of the code taken in from SDKs on input made here and prints its result.
 * mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=examples.SdkExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTopicsManager.class)
public class SdkExample {

    public static void main(String[] args) {
        // Must be set before the test starts, because Robolectric reads this property when it
        // prepares its android jars; with false it instruments them itself rather than using
        // pre-instrumented ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Request.method limits the run to the single run method, which still gets the Robolectric
        // runner and the ShadowTopicsManager shadow from the class annotations.
        Result result = new JUnitCore().run(Request.method(SdkExample.class, "run"));
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit code is 0 only when run finished without a failure, and 1 otherwise, so scripts
        // can check the outcome without reading the output.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    // Runs the publish queue until it is empty; its tasks finish on the main looper.
    public static void drain(TaskQueue queue) throws InterruptedException {
        // There is no time limit, so this returns only once the queue has neither a running task
        // nor anything pending. Each turn sleeps 10 ms to give any other thread time, then runs
        // everything posted to the main looper so that tasks ending there can complete.
        while (queue.currentTask != null || !queue.pendingTasks.isEmpty()) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static ExtractorInput input(byte[] bytes) {
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        // The stream's read(byte[], int, int) serves as the data reader, starting at position 0
        // with a known length of bytes.length; once the array is used up it returns -1, which the
        // extractor sees as end of input.
        return new DefaultExtractorInput(in::read, 0, bytes.length);
    }

    @Test
    public void run() throws Exception {
        // This one Application is shared by every section: the web views, the consent manager, the
        // topics manager and the activation all get it.
        Application app = RuntimeEnvironment.getApplication();

        // 1. Viewability publish queue
        WebView a = new WebView(app), b = new WebView(app);
        // Both sessions go into the process-wide registry under ids "a" and "b", each bound to its
        // own WebView; these ids are the ones the tasks below list in their sets.
        SessionRegistry.instance.sessions.add(new TrackedSession("a", new StatePublisher(a)));
        SessionRegistry.instance.sessions.add(new TrackedSession("b", new StatePublisher(b)));
        CropRequest state = new CropRequest();
        TaskQueue queue = new TaskQueue();
        JSONObject tree = new JSONObject("{\"views\":1}");
        // The first task names only session a. The print that follows shows the last script each
        // view evaluated, so b shows null if no script reached it.
        queue.enqueue(new JsonPostTask(state, new HashSet<>(Arrays.asList("a")), tree, 100L, 0));
        drain(queue);
        System.out.println("1. full publish, session a: " + shadowOf(a).getLastEvaluatedJavascript() + ", b: " + shadowOf(b).getLastEvaluatedJavascript());
        // The same tree is sent again, now to both sessions, with 200L and 1; printing state.state
        // afterwards shows what the CropRequest holds between tasks.
        queue.enqueue(new JsonPostTask(state, new HashSet<>(Arrays.asList("a", "b")), tree, 200L, 1));
        drain(queue);
        System.out.println("1. update, session a: " + shadowOf(a).getLastEvaluatedJavascript());
        System.out.println("1. session b: " + shadowOf(b).getLastEvaluatedJavascript() + "  state " + state.state);
        // A new JSONObject with the same content as tree goes to b only, and a FlushTask on the
        // same state is queued behind it; a single drain then runs both before the print.
        queue.enqueue(new JsonPostTask(state, new HashSet<>(Arrays.asList("b")), new JSONObject("{\"views\":1}"), 300L, 1));
        queue.enqueue(new FlushTask(state));
        drain(queue);
        System.out.println("1. unchanged update, then empty state: b still " + shadowOf(b).getLastEvaluatedJavascript() + ", state " + state.state);

        // 2. Consent sync from an ad response
        PersonalInfoManager consent = new PersonalInfoManager(app);
        // The listener is set through a static setter before any response is built. The responses
        // below are created only so that this listener sees them, and the objects themselves are
        // discarded.
        MultiAdResponse.setServerOverrideListener(new ServerConsentListener(consent));
        // This response sets force_gdpr_applies and force_explicit_no for unit-1; the print then
        // reads the consent fields, including the ad unit that was recorded.
        new MultiAdResponse("unit-1", new JSONObject("{\"force_gdpr_applies\":true,\"force_explicit_no\":true}"));
        System.out.println("2. gdpr " + consent.personalInfoData.forceGdprApplies + ", status " + consent.personalInfoData.consentStatus + " (" + consent.personalInfoData.changeReason + "), ad unit " + consent.personalInfoData.adUnit);
        // Unit-2 sends an invalidation with its reason and then a separate reacquire flag; the
        // next print shows the consent fields after both have been handled.
        new MultiAdResponse("unit-2", new JSONObject("{\"invalidate_consent\":true,\"consent_change_reason\":\"vendor list changed\"}"));
        new MultiAdResponse("unit-2", new JSONObject("{\"reacquire_consent\":true}"));
        System.out.println("2. status " + consent.personalInfoData.consentStatus + " (" + consent.personalInfoData.changeReason + "), reacquire " + consent.personalInfoData.reacquireConsent + ", ad unit " + consent.personalInfoData.adUnit);

        // 3. Ad network requests
        String[] got = new String[1];
        MoPubRequest request = new MoPubRequest("http://localhost/ad", new MoPubResponse.Listener() {
            public void onResponse(Object response) { got[0] = "response " + response; }
            public void onErrorResponse(com.mopub.network.MoPubNetworkError error) { got[0] = "error status " + error.statusCode; }
        });
        RequestMatcher matcher = new RequestMatcher(request);
        // The matcher built from request is tried on that request's own Volley request and on the
        // Volley request of a second MoPubRequest with the same URL and a null listener. The two
        // results show whether it matches by identity or by URL.
        System.out.println("3. matcher: own request " + matcher.apply(request.getVolleyRequest$mopub_sdk_networking_release())
                + ", another " + matcher.apply(new MoPubRequest("http://localhost/ad", null).getVolleyRequest$mopub_sdk_networking_release()));
        // Handing a VolleyError with a 503 response straight to the Volley request skips the
        // network entirely. got[0] then holds whatever the listener's branches last wrote, or null
        // if neither ran.
        request.getVolleyRequest$mopub_sdk_networking_release().deliverError(new VolleyError(new NetworkResponse(503, new byte[0], false, 0L, new ArrayList<>())));
        System.out.println("3. error handler: " + got[0]);
        System.out.println("3. rewriter: " + new UrlRewriterAdapter(url -> url.replace("http://", "https://")).rewriteUrl("http://localhost/ad"));
        System.out.println("3. json: " + new SerializableJsonObject("{\"ad\":\"banner\"}").getString("ad"));

        // 4. Extractor helpers and the viewability activation
        Format format = new Format.Builder().setCodecs("mp4a.40.2,avc1.64001F").build();
        TsExtractor ts = AppInitializer.createTsPayloadReader(0, true, format, null, new TimestampAdjuster(0));
        // These are five 188-byte transport-stream packets, 940 bytes in all, each starting with
        // the sync byte 0x47 and zero everywhere else. The 100 zero bytes in the second case are
        // shorter than a single packet.
        byte[] packets = new byte[188 * 5];
        for (int i = 0; i < packets.length; i += 188) {
            packets[i] = 0x47;
        }
        System.out.println("4. TS packets sniffed: " + AppInitializer.readQuietly(ts, input(packets))
                + ", 100 bytes: " + AppInitializer.readQuietly(ts, input(new byte[100])));
        // isReusable and isPackedAudioExtractor are read from two separate holders made from the
        // same TsExtractor, and an Mp3Extractor supplies the third holder.
        System.out.println("4. holder of TS: packed audio " + AppInitializer.createExtractorHolder(ts).isPackedAudioExtractor + ", reusable " + AppInitializer.createExtractorHolder(ts).isReusable
                + "; of MP3: packed audio " + AppInitializer.createExtractorHolder(new Mp3Extractor()).isPackedAudioExtractor);
        AppInitializer activation = new AppInitializer(2);
        // After initialize, the print checks the started flag on the process monitor singleton and
        // whether AppContextHolder kept this exact Application, compared by reference.
        activation.initialize(app);
        System.out.println("4. activation: initialised " + activation.isInitialized() + ", process monitor started " + lifecycle.ProcessStateMonitor.INSTANCE.started
                + ", context kept " + (tracker.AppContextHolder.INSTANCE.context == app));

        // 5. Colour utilities
        float[] hsl = new float[3];
        // rgbToHsl fills the caller's three-float array; for pure red, ColorUtilsTest expects {0,
        // 1, 0.5}.
        ColorUtils.rgbToHsl(255, 0, 0, hsl);
        // Worked values: 0x80 alpha is 128/255, about 0.502, so white over black gives 255 × 0.502
        // ≈ 128, which is ff808080. White against black is (1 + 0.05) / (0 + 0.05) = 21. The D65
        // white point maps to white. Light grey 0xCCCCCC has a luminance of about 0.604, so even
        // fully opaque it reaches only about 1.6:1 against white, and the call returns -1.
        System.out.println("5. 50% white over black = #" + Integer.toHexString(ColorUtils.compositeColors(0x80FFFFFF, Color.BLACK))
                + ", contrast white/black " + ColorUtils.contrastRatio(Color.WHITE, Color.BLACK)
                + ", luminance of white " + ColorUtils.relativeLuminance(Color.WHITE)
                + ", red in HSL " + Arrays.toString(hsl)
                + ", D65 XYZ = #" + Integer.toHexString(ColorUtils.xyzToRgb(95.047, 100.0, 108.883))
                + ", alpha of black for 4.5:1 on white " + ColorUtils.minAlphaForContrast(4.5f, Color.BLACK, Color.WHITE)
                + ", of light grey " + ColorUtils.minAlphaForContrast(4.5f, 0xFFCCCCCC, Color.WHITE));

        // 6. Topics and the ad-services version
        TopicsDataSource source = new TopicsDataSource(new TopicsManager(app)) { };
        // runBlocking drives the suspend getTopics from Java by passing the continuation as its
        // last argument. The source is created as an empty anonymous subclass, and the print after
        // it shows the SDK name that reached the shadow.
        Object topics = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> source.getTopics(new GetTopicsRequest("birthday.sdk", false), cont));
        System.out.println("6. topics asked by " + ShadowTopicsManager.askedBy + ": " + topics);
        // The flag is printed as it is returned; TopicsDataSourceTest expects 0 under the
        // Robolectric SDK it runs on.
        System.out.println("6. ad-services extension version: " + FlagProvider.INSTANCE.getRuntimeFlag());

        // 7. Kotlin and lifecycle helpers
        System.out.println("7. toArray: " + Arrays.toString(kotlin.jvm.internal.CollectionArrays.toArray(Arrays.asList("x", "y", "z"))));
        LifecycleOwner owner = new LifecycleOwner() {
            // A new LifecycleRegistry starts in INITIALIZED, and its state changes only when
            // handleLifecycleEvent is called below.
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            public Lifecycle getLifecycle() { return registry; }
        };
        // A one-slot counter lets the block's lambda increment a value that the code reads after
        // the loop.
        int[] runs = new int[1];
        RepeatOnLifecycleBlock block = new RepeatOnLifecycleBlock(owner, (scope, cont) -> { runs[0]++; return Unit.INSTANCE; });
        // The coroutine is launched on the main dispatcher, which posts its work to the main
        // looper, so nothing in it runs until that looper is idled in the loop below.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> block.run(scope, cont));
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        // The events go CREATE, START, STOP, START, and the main looper is idled after each one so
        // the coroutine can react before the next. runs[0] ends up as the number of times the
        // block body ran across these transitions.
        for (Lifecycle.Event event : new Lifecycle.Event[]{Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_START}) {
            registry.handleLifecycleEvent(event);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("7. repeat-on-lifecycle block runs after start, stop, start: " + runs[0]);
    }
}
