/*
 * Runs a series of self-contained demonstrations inside Robolectric's simulated Android
 * environment. Each static method builds a few library objects, drives them through one job and
 * returns a one-line String summary of what came out, which run prints with its number and
 * LibraryJobsTest compares with exact text. Little state is shared between them.
 * MediaProvider.path must be set before thumbnails registers the provider, because Robolectric
 * creates the provider itself. callbackDispatch fills and then clears a static adapter list. Every
 * other method builds all it needs, so the examples can run alone or in any order.
 */
package examples;

import android.app.Activity;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.LocaleList;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.view.ActionMode;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.DefaultRunnableScheduler;
import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import ad.container.AdSession;
import ad.container.JsonStore;
import ad.container.ResultHolder;
import ad.container.SessionHolder;
import androidx.media2.session.SessionCommand;
import app.appcompat.ActionModeCallbackWrapper;
import app.appcompat.ValueHolder;
import channels.ChannelFlusher;
import helpers.ListenerEntry;
import loader.Loader;
import loader.LoaderRegistry;
import menu.MenuModel;
import sdk.SdkState;
import segmenter.SegmenterOptions;
import swipe.SwipeDismissBehavior;
import tree.DefaultIndex;
import tree.IndexedTree;
import tree.NodeKey;
import tree.TreeNode;
import ui.holder.CallbackAdapter;
import app.appcompat.CompatDelegate;
import app.appcompat.LocaleUtils;
import app.fragments.strict.*;
import app.retrofit.JsonConverterFactory;
import app.sqlite.DatabaseCorruptionHandler;
import app.sqlite.OpenHelperWrapper;
import app.sqlite.SqliteDatabaseWrapper;
import app.sqlite.SqliteStatementWrapper;
import app.support.CompatHelper;
import app.thumbnail.ImageThumbnailQuery;
import app.thumbnail.ThumbnailLoaderConfig;
import app.thumbnail.VideoThumbnailQuery;
import app.work.DoWorkCoroutine;
import app.work.ForegroundWorkCoroutine;
import app.work.JobFuture;
import app.work.DelayedWorkTracker;
import dbfiles.DbFileHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the code taken in from libraries that nothing in the app calls, one job a method.
 * Run: mvn -B -q test-compile exec:java -Dexec.mainClass=examples.LibraryExample -Dexec.classpathScope=test
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    /**
     * Runs this class's tests under JUnit without Maven's test phase. It prints the stack trace of
     * every failure and exits with 1 if anything failed, otherwise with 0.
     */
    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(LibraryExample.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The explicit exit also ends the JVM while the non-daemon threads of the single-thread
        // executors created in work() are still alive and never shut down.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The examples run in a fixed order, and each result is printed as soon as it is ready. An
     * exception from any of them ends the test there, so later examples don't run.
     */
    @Test
    public void run() throws Exception {
        System.out.println("1 strict mode:\n" + strictMode());
        System.out.println("2 sqlite: " + sqlite());
        System.out.println("3 appcompat: " + appcompat());
        System.out.println("4 thumbnails: " + thumbnails());
        System.out.println("5 json: " + json());
        System.out.println("6 work: " + work());
        System.out.println("7 database filter: " + databaseFilter());
        System.out.println("8 launch response: " + launchResponse());
        System.out.println("9 heartbeat post: " + heartbeatPost());
        System.out.println("10 session commands: " + sessionCommands());
        System.out.println("11 listeners: " + listeners());
        System.out.println("12 swipe: " + swipe());
        System.out.println("13 byte loader: " + byteLoader());
        System.out.println("14 action menu: " + actionMenu());
        System.out.println("15 segmenter event: " + segmenterEvent());
        System.out.println("16 callback dispatch: " + callbackDispatch());
        System.out.println("17 crop image: " + cropImage());
        System.out.println("18 preloaded ads and language: " + preloadAndLanguage());
        System.out.println("19 player state event: " + playerState());
        System.out.println("20 upload file channel: " + fileChannel());
        System.out.println("21 crop rotation: " + cropRotation());
        System.out.println("22 ad registry: " + adRegistry());
    }

    /** Each violation kind, reported through the registry: its class, fragment and message. */
    public static String strictMode() {
        // One fragment and one container are shared by all nine violations.
        // InvalidFragmentContainerViolation, RetainInstanceViolation and TargetFragmentViolation
        // are each built twice, once with 1 and once with 0, so both values of that int argument
        // get reported.
        Fragment f = new Fragment();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        FragmentViolation[] all = {new FragmentMisuseViolation(f, "reused"), new FragmentUsageViolation(0, f, "user visible hint"),
                new FragmentWrongParentViolation(f, "wrong parent"), new InvalidFragmentContainerViolation(f, container, 1),
                new InvalidFragmentContainerViolation(f, container, 0), new RetainInstanceViolation(f, 1),
                new RetainInstanceViolation(f, 0), new TargetFragmentViolation(f, 1), new TargetFragmentViolation(f, 0)};
        StringBuilder out = new StringBuilder();
        for (FragmentViolation v : all) {
            // Only violations that the registry's report accepts are printed. LibraryJobsTest
            // expects nine lines, so all nine must be accepted.
            if (FragmentRegistry.INSTANCE.report(v)) {
                // The fragment is printed through its toString between brackets, followed by the
                // violation's own message.
                out.append(v.getClass().getSimpleName()).append(" [").append(v.fragment).append("] ").append(v.getMessage()).append('\n');
            }
        }
        return out.toString();
    }

    /** Opens a database, binds and runs a statement, queries with a parameter, then corrupts it. */
    public static String sqlite() {
        Context context = RuntimeEnvironment.getApplication();
        // The anonymous DbFileHandler creates the greeting table in onCreate, with a text name and
        // an integer age. onUpgrade does nothing.
        OpenHelperWrapper helper = new OpenHelperWrapper(context, "example.db", new DbFileHandler(1) {
            public void onCreate(SqliteDatabaseWrapper db) { db.execSql("CREATE TABLE greeting(name TEXT, age INTEGER)"); }
            public void onUpgrade(SqliteDatabaseWrapper db, int oldVersion, int newVersion) { }
        }, false);
        // The insert below depends on the greeting table that onCreate makes when the database
        // file is first opened here.
        SqliteDatabaseWrapper db = (SqliteDatabaseWrapper) helper.getWritableDatabase();
        // The statement is compiled on the wrapper's raw db field and then wrapped, so binding and
        // execution go through SqliteStatementWrapper. Its parameters are numbered from 1, so 1 is
        // the name and 2 is the age.
        SqliteStatementWrapper insert = new SqliteStatementWrapper(db.db.compileStatement("INSERT INTO greeting VALUES (?, ?)"));
        insert.bindString(1, "Ana");
        insert.bindLong(2, 30);
        insert.executeUpdateDelete();
        // The ? is filled from the Object array rather than written into the SQL. The query
        // returns the single age column, which is read at index 0 as 30 and gives "Ana is 30".
        Cursor cursor = db.runQuery(new SimpleSQLiteQuery("SELECT age FROM greeting WHERE name = ?", new Object[]{"Ana"}));
        cursor.moveToFirst();
        String result = "Ana is " + cursor.getInt(0);
        // The cursor is closed before the database is handed to the corruption handler.
        cursor.close();
        // The path is captured before onCorruption so that exists() afterwards checks the same
        // file. LibraryJobsTest expects false, so the file no longer exists once the handler has
        // run.
        File file = context.getDatabasePath("example.db");
        // The handler is built from the helper's callback and its database list, and is given the
        // raw database to treat as corrupt.
        new DatabaseCorruptionHandler(helper.callback, helper.getDatabase().databases).onCorruption(db.db);
        return result + ", file kept after corruption: " + file.exists();
    }

    /** The action-mode wrapper forwards to a real callback; locales parse and join; compat answers. */
    public static String appcompat() {
        // setup() takes the activity through its lifecycle, so it has a window for the
        // CompatDelegate.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CompatDelegate delegate = new CompatDelegate(activity.getWindow(), new FrameLayout(activity));
        List<String> calls = new ArrayList<>();
        // The recording callback ignores its arguments and appends one word per call. Forwarding
        // through the wrapper therefore shows up in calls, in the order the calls were made.
        ActionModeCallbackWrapper wrapper = new ActionModeCallbackWrapper(delegate, new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) { calls.add("create"); return true; }
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) { calls.add("prepare"); return true; }
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) { calls.add("click"); return true; }
            public void onDestroyActionMode(ActionMode mode) { calls.add("destroy"); }
        });
        // Null mode, menu and item are passed because the recording callback never reads them. The
        // four calls below leave [create, prepare, click, destroy].
        wrapper.onCreateActionMode(null, null);
        wrapper.onPrepareActionMode(null, null);
        wrapper.onActionItemClicked(null, null);
        wrapper.onDestroyActionMode(null);
        Configuration config = new Configuration();
        // "de-DE,fr" parses to two locales. The first prints as de_DE, because Locale.toString
        // joins language and country with an underscore.
        config.setLocales(LocaleList.forLanguageTags("de-DE,fr"));
        LocaleListCompat parsed = LocaleUtils.fromConfiguration(config);
        Configuration target = new Configuration();
        // An empty Configuration receives "es" and "it", which toLanguageTags reads back as
        // "es,it".
        LocaleUtils.applyLocales(target, LocaleListCompat.forLanguageTags("es,it"));
        return calls + ", locales " + parsed.size() + " " + parsed.get(0) + ", applied " + target.getLocales().toLanguageTags()
                + ", permission " + CompatHelper.checkPermissionAndAppOp(activity, "android.permission.INTERNET")
                + ", uri " + CompatHelper.resolveUri("http://a/b/c/d", "../g");
    }

    /** A provider standing in for MediaStore's: one thumbnail row of kind 1 for image/video id 42. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Set by thumbnails before registration. Robolectric builds the provider from its class,
         * so the path cannot be passed in through a constructor.
         */
        public static String path;
        public boolean onCreate() { return true; }
        /**
         * Returns a cursor with the requested columns. It holds one row, the stored path, only
         * when the selection begins with "kind = 1" and the first argument is "42". Every other
         * request gets an empty cursor, which is why id 7 finds nothing.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // MatrixCursor.addRow rejects a row whose length differs from the column count, so
            // callers must ask for exactly one column.
            if (selection.startsWith("kind = 1") && "42".equals(args[0])) cursor.addRow(new Object[]{path});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Reads the image and the video thumbnail of a content uri with a buffer from Glide's array pool. */
    public static String thumbnails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The thumbnail is 1234 zero bytes, so the read loop's total shows whether the whole file
        // came through.
        File thumb = new File(context.getCacheDir(), "thumb.jpg");
        try (FileOutputStream out = new FileOutputStream(thumb)) { out.write(new byte[1234]); }
        MediaProvider.path = thumb.getPath();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // One pool serves both configs. The buffer taken for the first read is returned before the
        // second one asks for another.
        LruArrayPool pool = new LruArrayPool();
        StringBuilder out = new StringBuilder();
        // The two configs differ only in the image or video query. LibraryJobsTest expects 1234
        // bytes from each, so both queries reach the provider's single row.
        for (ThumbnailLoaderConfig config : new ThumbnailLoaderConfig[]{
                new ThumbnailLoaderConfig(Collections.emptyList(), new ImageThumbnailQuery(context.getContentResolver()), pool, context.getContentResolver()),
                new ThumbnailLoaderConfig(Collections.emptyList(), new VideoThumbnailQuery(context.getContentResolver()), pool, context.getContentResolver())}) {
            byte[] buffer = config.loader.get(64 * 1024, byte[].class);
            int total = 0;
            try (InputStream in = config.open(Uri.parse("content://media/external/images/media/42"))) {
                // Reads until read returns -1 at the end of the stream. With a 64 KiB buffer and a
                // 1234-byte file, one read of 1234 bytes is followed by the end, so total is 1234.
                for (int n; (n = in.read(buffer)) > 0; ) total += n;
            }
            // Returning the array to the pool lets the next iteration reuse it.
            config.loader.put(buffer);
            out.append(total).append(" bytes; ");
        }
        // For id 7 the provider's cursor is empty, and open returns null, which prints as "id 7:
        // null".
        return out + "id 7: " + new ThumbnailLoaderConfig(null, new ImageThumbnailQuery(context.getContentResolver()), pool,
                context.getContentResolver()).open(Uri.parse("content://media/external/images/media/7"));
    }

    /**
     * Gson reads and writes the public fields by name, so the JSON keys are "name" and "age".
     */
    public static class Greeting {
        public String name;
        public int age;
    }

    /** A request body written from a Greeting, and a response read back into one. */
    public static String json() throws Exception {
        JsonConverterFactory factory = new JsonConverterFactory(new Gson());
        Greeting greeting = new Greeting();
        greeting.name = "Ana";
        greeting.age = 30;
        // No Retrofit instance and no annotations are passed. Only the Gson in the factory and the
        // Greeting type shape the body.
        RequestBody body = (RequestBody) factory.requestBodyConverter(Greeting.class, new Annotation[0], new Annotation[0], null).convert(greeting);
        Buffer buffer = new Buffer();
        // The body is written into an okio Buffer and read back as UTF-8: {"name":"Ana","age":30}.
        // Its content type prints as "application/json; charset=UTF-8".
        body.writeTo(buffer);
        String json = buffer.readUtf8();
        // The same JSON is parsed back into a fresh Greeting, so its name and age show the round
        // trip.
        Greeting back = (Greeting) factory.responseBodyConverter(Greeting.class, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.get("application/json"), json));
        return body.contentType() + " " + json + " -> " + back.name + " " + back.age;
    }

    /**
     * Both overrides return their value straight away instead of suspending. Under Kotlin's
     * continuation-passing convention, the caller treats such a value as the result at once.
     */
    public static class GreetingWorker extends CoroutineWorker {
        public GreetingWorker(Context context, WorkerParameters params) { super(context, params); }
        public Object doWork(kotlin.coroutines.Continuation<? super Result> c) {
            // Builds the greeting from the input key "name". With "Ana" it gives "Happy birthday,
            // Ana".
            return Result.success(new Data.Builder().putString("greeting", "Happy birthday, " + getInputData().getString("name")).build());
        }
        public Object getForegroundInfo(kotlin.coroutines.Continuation<? super ForegroundInfo> c) {
            // The notification id 7 is what work() later reads back from the JobFuture.
            return new ForegroundInfo(7, new Notification());
        }
    }

    /** A coroutine worker's work and foreground info, and the tracker scheduling and cancelling. */
    public static String work() throws Exception {
        // A random work id and input data of name=Ana. Two separate single-thread executors are
        // created, and they are never shut down.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), new Data.Builder().putString("name", "Ana").build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(), null, null);
        GreetingWorker worker = new GreetingWorker(RuntimeEnvironment.getApplication(), params);
        // runBlocking drives the work coroutine on this thread. Its result is read from the
        // worker's future a few lines below.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new DoWorkCoroutine(worker).run(c));
        JobFuture job = new JobFuture();
        // The foreground coroutine puts the worker's ForegroundInfo into job, whose future is read
        // when the summary is built.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new ForegroundWorkCoroutine(job, worker).run(c));
        // get() blocks until the worker's future holds a result. That result was set by the work
        // coroutine run above.
        ListenableWorker.Result result = worker.getFuture$work_runtime_ktx_release().get();
        List<String> scheduled = new ArrayList<>();
        // This scheduler only records the ids it is given, so scheduled lists exactly the specs
        // the tracker passes on. cancel is ignored.
        DelayedWorkTracker tracker = new DelayedWorkTracker(new Scheduler() {
            public void schedule(WorkSpec... specs) { for (WorkSpec s : specs) scheduled.add(s.id); }
            public void cancel(String id) { }
            public boolean hasLimitedSchedulingSlots() { return false; }
        }, new DefaultRunnableScheduler());
        for (String id : new String[]{"kept", "cancelled"}) {
            WorkSpec spec = new WorkSpec(id, GreetingWorker.class.getName());
            // The run is due 1000 ms after the enqueue time, so the tracker holds each spec back
            // rather than scheduling it at once.
            spec.lastEnqueueTime = System.currentTimeMillis();
            spec.initialDelay = 1000;
            tracker.schedule(spec);
        }
        // "cancelled" is withdrawn while its delay is still pending, so it never reaches the
        // recording scheduler.
        tracker.unschedule("cancelled");
        // Robolectric's main looper advances its clock only when told. Idling 2 s passes the 1000
        // ms delay, so only "kept" gets scheduled and scheduled becomes [kept].
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The cast holds because doWork returns Result.success. The output reads "Happy birthday,
        // Ana, foreground id 7, scheduled [kept]".
        return ((ListenableWorker.Result.Success) result).getOutputData().getString("greeting")
                + ", foreground id " + job.getFuture().get().getNotificationId() + ", scheduled " + scheduled;
    }

    /**
     * Builds a node from alternating key and value strings, starting from EMPTY and adding each
     * value as a leaf child. For example, ("a","1","b","2") gives {a=1, b=2}. An odd number of
     * arguments throws ArrayIndexOutOfBoundsException at i + 1.
     */
    private static TreeNode node(String... keysAndValues) {
        TreeNode node = TreeNode.EMPTY;
        for (int i = 0; i < keysAndValues.length; i += 2) {
            node = node.withChild(new NodeKey(keysAndValues[i]), TreeNode.leaf(keysAndValues[i + 1]));
        }
        return node;
    }

    /** The database's indexed filter: child changes between snapshots, one child set, a priority. */
    public static String databaseFilter() {
        ValueHolder filter = new ValueHolder(DefaultIndex.instance, 0);
        ChannelFlusher all = new ChannelFlusher();
        // a exists only in the old snapshot, b exists in both with a new value, and c exists only
        // in the new one. The flusher records one change for each, in the order a, b, c: "1 a=1, 4
        // b=3, 2 c=4".
        filter.updateChildren(new IndexedTree(node("a", "1", "b", "2"), DefaultIndex.instance),
                new IndexedTree(node("b", "3", "c", "4"), DefaultIndex.instance), all);
        ChannelFlusher one = new ChannelFlusher();
        IndexedTree snap = new IndexedTree(node("a", "1"), DefaultIndex.instance);
        // Setting a child to EMPTY removes it, and adding d=5 then leaves {d=5}. This flusher
        // receives one change for each step.
        snap = filter.updateChild(snap, new NodeKey("a"), TreeNode.EMPTY, null, null, one);
        snap = filter.updateChild(snap, new NodeKey("d"), TreeNode.leaf("5"), null, null, one);
        // Writing d=5 again returns the very same snapshot instance and records no third change,
        // which the == check below shows.
        IndexedTree same = filter.updateChild(snap, new NodeKey("d"), TreeNode.leaf("5"), null, null, one);
        // updateFull is checked only for whether the returned snapshot still uses the same
        // DefaultIndex instance.
        return all.changes + " " + one.changes + " -> " + snap.node + (same == snap ? " unchanged" : "")
                + ", priority kept index " + (filter.updateFull(snap, TreeNode.leaf(1)).index == DefaultIndex.instance);
    }

    /** A launch response applied to the ad session: saved, controller download queued; then a disable. */
    public static String launchResponse() throws Exception {
        // The storage is prepared before any result arrives, because onResult writes the response
        // into it.
        AdSession session = SdkState.configure(RuntimeEnvironment.getApplication());
        session.getStorage().prepare();
        SessionHolder holder = new SessionHolder(0, "launch");
        holder.session = session;
        ResultHolder result = new ResultHolder();
        result.success = true;
        // An active status with a 5000 heartbeat interval and a controller URL with its sha1. The
        // URL is what the queued download request carries.
        result.body = "{\"status\":\"active\",\"heartbeat_interval\":5000,\"controller\":{\"url\":\"http://localhost/c.js\",\"sha1\":\"ab\"}}";
        // No further arguments are needed. The holder supplies the session that the response is
        // applied to.
        new ValueHolder(holder, 0).onResult(result, null, null);
        // The file name is used exactly as the library writes it inside the storage path. Its
        // saved JSON supplies sdkVersion.
        String saved = new String(java.nio.file.Files.readAllBytes(new File(session.getStorage().path, "026ae9c9824b3e483fa6c71fa88f57ae27816141").toPath()));
        ResultHolder download = session.requests.submitted.get(0);
        String first = download.message.type + " " + download.message.data.optString("url") + ", sdkVersion "
                + new JsonStore(saved).optString("sdkVersion") + ", heartbeat " + session.heartbeatInterval;
        // The same holder is reused with only a new body. A "disable" status sets the session's
        // disabled flag.
        result.body = "{\"status\":\"disable\"}";
        new ValueHolder(holder, 0).onResult(result, null, null);
        return first + "; disabled " + session.disabled;
    }

    /** A heartbeat payload, gzip-posted as JSON to a server on this machine. */
    public static String heartbeatPost() throws Exception {
        // Port 0 makes the system pick a free port, which is read back below to build the URL.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 0), 0);
        // A one-element array lets the handler lambda hand its text out of the server thread.
        String[] got = new String[1];
        server.createContext("/hb", exchange -> {
            // The request body is gunzipped, and a body that isn't gzip makes GZIPInputStream
            // throw. The Content-Type header is recorded ahead of the decoded JSON.
            try (InputStream in = new java.util.zip.GZIPInputStream(exchange.getRequestBody())) {
                got[0] = exchange.getRequestHeaders().getFirst("Content-Type") + " " + new String(in.readAllBytes(), "UTF-8");
            }
            // A length of -1 sends status 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            ValueHolder payload = new ValueHolder(new JsonStore("{\"payload\":{\"zone\":\"z1\"}}"));
            new ValueHolder(new java.net.URL("http://localhost:" + server.getAddress().getPort() + "/hb"), 0).postPayload(payload.toString());
        } finally {
            // The server stops in finally, so it is also shut down when the post throws.
            server.stop(0);
        }
        // The timestamp changes on every run, so its value is replaced by T. That leaves
        // {"zone":"z1","heartbeatLastTimestamp":T}, with the payload's fields at the top level.
        return got[0].replaceAll("\"heartbeatLastTimestamp\":\"[^\"]+\"", "\"heartbeatLastTimestamp\":T");
    }

    /** media2 commands of the keys up to 1 go into the set; a code 0 stops with those before it kept. */
    public static String sessionCommands() {
        // SparseArray keeps its keys sorted, so versions are visited in the order 0, 1, 2. Version
        // 0 adds 1 and 2. Version 1 adds 3, then meets 0 and throws "commandCode shouldn't be
        // COMMAND_CODE_CUSTOM", so 4 is never added. Version 2, with 9, is above the limit.
        android.util.SparseArray<List<Integer>> byVersion = new android.util.SparseArray<>();
        byVersion.put(1, java.util.Arrays.asList(3, 0, 4));
        byVersion.put(0, java.util.Arrays.asList(1, 2));
        byVersion.put(2, java.util.Arrays.asList(9));
        // LinkedHashSet keeps insertion order, so the printed order follows the order in which
        // addCommands added the commands.
        java.util.Set<SessionCommand> set = new java.util.LinkedHashSet<>();
        String error = "";
        try {
            new ValueHolder(set, 0).addCommands(byVersion);
        } catch (IllegalArgumentException e) {
            error = e.getMessage();
        }
        StringBuilder codes = new StringBuilder();
        for (SessionCommand command : set) codes.append(command.a).append(' ');
        return codes + error;
    }

    /** Every entry of one owner leaves the listener list and is flagged removed; others stay. */
    public static String listeners() {
        // The holder's value must be a CopyOnWriteArrayList of entries, or the cast below throws
        // ClassCastException.
        ValueHolder list = new ValueHolder(3);
        Object owner = new Object();
        ListenerEntry mine = new ListenerEntry(owner, "a");
        java.util.concurrent.CopyOnWriteArrayList<ListenerEntry> entries = (java.util.concurrent.CopyOnWriteArrayList<ListenerEntry>) list.value;
        // Two of the three entries share owner. Only b belongs to a different object.
        entries.addAll(java.util.Arrays.asList(mine, new ListenerEntry(new Object(), "b"), new ListenerEntry(owner, "c")));
        // Removes a and c, leaves b as the only entry and sets removed on the removed entries,
        // which the output checks through mine.
        list.removeListener(owner);
        return entries.size() + " left (" + entries.get(0).listener + "), removed flag " + mine.removed;
    }

    /** The swipe-dismiss accessibility action: direction 1 (end to start) in a left-to-right layout slides left. */
    public static String swipe() {
        SwipeDismissBehavior<android.view.View> behavior = new SwipeDismissBehavior<>();
        // The class comment calls direction 1 end to start. In a left-to-right layout that means a
        // slide to the left.
        behavior.setSwipeDirection(1);
        List<String> dismissed = new ArrayList<>();
        // The lambda adds "dismissed" when it is invoked, and that word shows up in the output.
        behavior.c = view -> dismissed.add("dismissed");
        android.view.View view = new android.view.View(RuntimeEnvironment.getApplication());
        // A 300 px wide view at left 0. Sliding it by its full width gives left -300, and it ends
        // with alpha 0.
        view.layout(0, 0, 300, 50);
        boolean done = new ValueHolder(behavior, 0).onSwipe(view);
        return done + " left " + view.getLeft() + " alpha " + view.getAlpha() + " " + dismissed;
    }

    /** Glide's byte-array loader built by the factory role reads its model back as a stream. */
    public static String byteLoader() throws Exception {
        // ValueHolder(17) hands the registry to createRequest and returns the Loader that reads
        // byte arrays.
        Loader loader = new ValueHolder(17).createRequest(new LoaderRegistry());
        byte[] model = "cake".getBytes("UTF-8");
        Object[] data = new Object[1];
        // Width, height and default options don't matter for a byte array. The fetcher reports on
        // the calling thread, so data[0] is set when this call returns.
        loader.buildLoadData(model, 1, 1, new com.bumptech.glide.load.Options()).fetcher.loadData(com.bumptech.glide.Priority.NORMAL,
                new com.bumptech.glide.load.data.DataFetcher.DataCallback<Object>() {
                    public void onDataReady(Object d) { data[0] = d; }
                    public void onLoadFailed(Exception e) { data[0] = e; }
                });
        // handles(model) is true for a byte array. If the callback had stored an exception, the
        // cast to InputStream would throw.
        return loader.handles(model) + " " + new String(((InputStream) data[0]).readAllBytes(), "UTF-8");
    }

    /** The support action bar's submenu opening and menu closing reach the window callback as panel 108. */
    public static String actionMenu() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // The original callback is kept so that every method the proxy doesn't intercept still
        // reaches it.
        android.view.Window.Callback original = activity.getWindow().getCallback();
        activity.getWindow().setCallback((android.view.Window.Callback) java.lang.reflect.Proxy.newProxyInstance(
                LibraryExample.class.getClassLoader(), new Class[]{android.view.Window.Callback.class}, (proxy, method, margs) -> {
                    // Only menu-open and panel-close calls are recorded, with their first
                    // argument, the feature id. Returning true is ignored for onPanelClosed,
                    // because a proxy's result is discarded for void methods.
                    if (method.getName().startsWith("onMenuOpened") || method.getName().startsWith("onPanelClosed")) {
                        calls.add(method.getName() + " " + margs[0]);
                        return true;
                    }
                    return method.invoke(original, margs);
                }));
        ValueHolder presenter = new ValueHolder(new CompatDelegate(activity.getWindow(), new FrameLayout(activity)), 0);
        MenuModel menu = new MenuModel(activity);
        // Opening the submenu and then closing the menu produces the two calls, each with feature
        // 108.
        presenter.openMenu(menu);
        presenter.setMenu(menu, true);
        return calls.toString();
    }

    /** ML Kit's "segmenter created" log event, made from the segmenter's options. */
    public static String segmenterEvent() {
        // The options value 1 and the 28 are passed as given. LibraryJobsTest expects "TYPE_THICK
        // {options={mode=STREAM}} x1".
        return new ValueHolder(new SegmenterOptions(1), 28).zza().toString();
    }

    /** A call dispatched to the registered adapters: each keeps its own copy of the arguments. */
    public static String callbackDispatch() {
        // The two adapters differ only in construction. LibraryJobsTest expects their types to
        // print as 2 and 4.
        CallbackAdapter first = new CallbackAdapter(2);
        CallbackAdapter second = new CallbackAdapter();
        // The registry list is static. It is cleared right after dispatch so that nothing leaks
        // into later examples, but an exception from dispatch would skip the clear.
        callbacks.CallbackRegistry.adapters.addAll(java.util.Arrays.asList(first, second));
        Object[] args = {"happy", 30};
        CallbackAdapter.dispatch(args);
        callbacks.CallbackRegistry.adapters.clear();
        // Each adapter's target is a ThreadLocal, so its stored arguments are read on the same
        // thread that dispatched them.
        Object[] a = (Object[]) ((ThreadLocal) first.target).get();
        Object[] b = (Object[]) ((ThreadLocal) second.target).get();
        // Both arrays print as [happy, 30], yet neither is the other or the caller's array.
        return "types " + first.type + "," + second.type + " " + java.util.Arrays.toString(a) + " " + java.util.Arrays.toString(b)
                + " own copies " + (a != b && a != args);
    }

    /** uCrop's decoded image lands on the crop view with its URIs and EXIF facts; a failure reaches the listener. */
    public static String cropImage() {
        cropview.TransformImageView view = new cropview.TransformImageView(RuntimeEnvironment.getApplication());
        List<String> failures = new ArrayList<>();
        // Records the message of every load failure the view reports.
        view.loadListener = e -> failures.add(e.getMessage());
        CallbackAdapter callback = new CallbackAdapter(view, 0);
        callback.onBitmapLoaded(android.graphics.Bitmap.createBitmap(4, 3, android.graphics.Bitmap.Config.ARGB_8888),
                new imaging.ImageInfo(6, 90, 1), Uri.parse("file:///in/a.jpg"), null);
        // The IOException's message, "unreadable", is what reaches the view's load listener.
        callback.onFailure(new java.io.IOException("unreadable"));
        return view.inputPath + " -> " + view.outputPath + ", " + view.imageInfo.degrees + " deg, loaded " + view.bitmapLoaded
                + " " + ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap().getWidth() + "px, failures " + failures;
    }

    /** Loaded ads go into the cache under their request's key (type 1 as a handle); the language comes from OneSignal's prefs. */
    public static String preloadAndLanguage() {
        adcache.AdCache cache = new adcache.AdCache();
        for (int type = 0; type < 2; type++) {
            com.google.android.gms.measurement.internal.PendingAdLoad load = new com.google.android.gms.measurement.internal.PendingAdLoad();
            load.registry = cache;
            load.request = new ads.AdRequest("slot" + type);
            // Type 1 stores an AdHandle and type 0 an AdResult. Each goes into cache.loadedAds
            // under its request's key, slot0 or slot1.
            load.result = type == 1 ? new adhandle.AdHandle("ad" + type) : new adresult.AdResult("ad" + type);
            new CallbackAdapter(load, type).onAdLoaded();
        }
        Context context = RuntimeEnvironment.getApplication();
        // OneSignal is initialised first, because getLanguage reads its preferences through the
        // context.
        com.onesignal.OneSignal.initWithContext(context);
        CallbackAdapter language = new CallbackAdapter();
        // With nothing stored, the language reads "en".
        String before = language.getLanguage();
        // commit writes synchronously, so the next getLanguage already sees "de".
        context.getSharedPreferences("OneSignal", 0).edit().putString("PREFS_OS_LANGUAGE", "de").commit();
        return cache.loadedAds.get("slot0").getClass().getSimpleName() + " " + cache.loadedAds.get("slot1").getClass().getSimpleName()
                + ", language " + before + " then " + language.getLanguage();
    }

    /** app.events.CallbackAdapter: a "playerStateChange" media event reaches the session's web view. */
    public static String playerState() {
        android.webkit.WebView web = new android.webkit.WebView(RuntimeEnvironment.getApplication());
        // The player state travels from the adapter through the session info and the publisher to
        // the web view. FULLSCREEN becomes a publishMediaEvent call for "playerStateChange" with
        // {"state":"fullscreen"}, guarded by a check for window.omidBridge.
        new app.events.CallbackAdapter(new adsession.AdSessionInfo(new session.StatePublisher(web)), 0)
                .sendPlayerState(app.events.PlayerState.FULLSCREEN);
        // Robolectric's shadow keeps the last script passed to evaluateJavascript, so the event
        // text can be read back.
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** A file's descriptor gives the upload its channel (the descriptor is closed with the stream). */
    public static String fileChannel() throws Exception {
        File file = File.createTempFile("upload", ".txt");
        // The file holds the 8 bytes of "birthday".
        try (FileOutputStream out = new FileOutputStream(file)) { out.write("birthday".getBytes()); }
        android.os.ParcelFileDescriptor pfd = android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        // The adapter turns the read-only descriptor into a FileChannel positioned at the start of
        // the file.
        java.nio.channels.FileChannel channel = new app.events.CallbackAdapter(pfd, 0).getChannel();
        // 16 bytes is more than the file holds, so one read takes all 8 and leaves the position at
        // 8 for the String below.
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(16);
        channel.read(buffer);
        return new String(buffer.array(), 0, buffer.position()) + " " + channel.size() + " bytes";
    }

    /** A two-finger turn rotates the crop image about the midpoint and reports the angle; a zero turn does nothing. */
    public static String cropRotation() {
        com.yalantis.ucrop.view.GestureCropImageView view = new com.yalantis.ucrop.view.GestureCropImageView(RuntimeEnvironment.getApplication(), 1f);
        List<Float> angles = new ArrayList<>();
        // Records every angle the view reports through onRotate. The other callbacks are left
        // empty.
        view.mTransformImageListener = new com.yalantis.ucrop.view.TransformImageView.TransformImageListener() {
            public void onLoadComplete() { }
            public void onLoadFailure(Exception e) { }
            public void onRotate(float angle) { angles.add(angle); }
            public void onScale(float scale) { }
        };
        // The pivot becomes (10, mMidPntY). The expected origin of 10,-10 matches a pivot y of 0.
        view.mMidPntX = 10;
        app.events.CallbackAdapter adapter = new app.events.CallbackAdapter(view);
        com.yalantis.ucrop.util.RotationGestureDetector detector = new com.yalantis.ucrop.util.RotationGestureDetector();
        // A turn of 90 rotates the image and reports 90.0. A turn of 0 adds nothing, so angles
        // holds a single value.
        for (float turn : new float[] {90, 0}) {
            detector.mAngle = turn;
            adapter.onRotation(detector);
        }
        float[] origin = {0, 0};
        // Rotating (0,0) by 90 degrees about (10,0) maps the offset (-10,0) to (0,-10), which
        // lands at (10,-10).
        view.mCurrentImageMatrix.mapPoints(origin);
        return "angles " + angles + ", origin -> " + Math.round(origin[0]) + "," + Math.round(origin[1]);
    }

    /** Loaded ads go into the registry under their request's key: kind 2 as a result, other kinds as a holder. */
    public static String adRegistry() {
        adcache.AdRegistry registry = new adcache.AdRegistry();
        // Kind 2 comes first and kind 0 second. Each is stored under the key of its own request,
        // "slot2" or "slot0".
        for (int kind : new int[] {2, 0}) {
            com.google.android.gms.measurement.internal.PendingAdLoad load = new com.google.android.gms.measurement.internal.PendingAdLoad();
            adloading.AdRequestInfo request = new adloading.AdRequestInfo();
            request.key = "slot" + kind;
            load.registry = registry;
            load.request = request;
            // Kind 2 hands over an AdResult. Any other kind hands over an AdResultHolder, which is
            // what the registry stores for it.
            load.result = kind == 2 ? new adresult.AdResult("ad") : new adholders.AdResultHolder("ad");
            new app.events.CallbackAdapter(load, kind).onAdLoaded();
        }
        return registry.entries.get("slot2").getClass().getSimpleName() + " " + registry.entries.get("slot0").getClass().getSimpleName();
    }
}
