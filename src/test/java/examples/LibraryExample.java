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

import app.appcompat.ActionModeCallbackWrapper;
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
import app.work2.DelayedWorkTracker;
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
    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(LibraryExample.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        System.out.println("1 strict mode:\n" + strictMode());
        System.out.println("2 sqlite: " + sqlite());
        System.out.println("3 appcompat: " + appcompat());
        System.out.println("4 thumbnails: " + thumbnails());
        System.out.println("5 json: " + json());
        System.out.println("6 work: " + work());
    }

    /** Each violation kind, reported through the registry: its class, fragment and message. */
    public static String strictMode() {
        Fragment f = new Fragment();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        FragmentViolation[] all = {new FragmentMisuseViolation(f, "reused"), new FragmentUsageViolation(0, f, "user visible hint"),
                new FragmentWrongParentViolation(f, "wrong parent"), new InvalidFragmentContainerViolation(f, container, 1),
                new InvalidFragmentContainerViolation(f, container, 0), new RetainInstanceViolation(f, 1),
                new RetainInstanceViolation(f, 0), new TargetFragmentViolation(f, 1), new TargetFragmentViolation(f, 0)};
        StringBuilder out = new StringBuilder();
        for (FragmentViolation v : all) {
            if (FragmentRegistry.INSTANCE.report(v)) {
                out.append(v.getClass().getSimpleName()).append(" [").append(v.fragment).append("] ").append(v.getMessage()).append('\n');
            }
        }
        return out.toString();
    }

    /** Opens a database, binds and runs a statement, queries with a parameter, then corrupts it. */
    public static String sqlite() {
        Context context = RuntimeEnvironment.getApplication();
        OpenHelperWrapper helper = new OpenHelperWrapper(context, "example.db", new DbFileHandler(1) {
            public void onCreate(SqliteDatabaseWrapper db) { db.execSql("CREATE TABLE greeting(name TEXT, age INTEGER)"); }
            public void onUpgrade(SqliteDatabaseWrapper db, int oldVersion, int newVersion) { }
        }, false);
        SqliteDatabaseWrapper db = (SqliteDatabaseWrapper) helper.getWritableDatabase();
        SqliteStatementWrapper insert = new SqliteStatementWrapper(db.db.compileStatement("INSERT INTO greeting VALUES (?, ?)"));
        insert.bindString(1, "Ana");
        insert.bindLong(2, 30);
        insert.executeUpdateDelete();
        Cursor cursor = db.runQuery(new SimpleSQLiteQuery("SELECT age FROM greeting WHERE name = ?", new Object[]{"Ana"}));
        cursor.moveToFirst();
        String result = "Ana is " + cursor.getInt(0);
        cursor.close();
        File file = context.getDatabasePath("example.db");
        new DatabaseCorruptionHandler(helper.callback, helper.getDatabase().databases).onCorruption(db.db);
        return result + ", file kept after corruption: " + file.exists();
    }

    /** The action-mode wrapper forwards to a real callback; locales parse and join; compat answers. */
    public static String appcompat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CompatDelegate delegate = new CompatDelegate(activity.getWindow(), new FrameLayout(activity));
        List<String> calls = new ArrayList<>();
        ActionModeCallbackWrapper wrapper = new ActionModeCallbackWrapper(delegate, new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) { calls.add("create"); return true; }
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) { calls.add("prepare"); return true; }
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) { calls.add("click"); return true; }
            public void onDestroyActionMode(ActionMode mode) { calls.add("destroy"); }
        });
        wrapper.onCreateActionMode(null, null);
        wrapper.onPrepareActionMode(null, null);
        wrapper.onActionItemClicked(null, null);
        wrapper.onDestroyActionMode(null);
        Configuration config = new Configuration();
        config.setLocales(LocaleList.forLanguageTags("de-DE,fr"));
        LocaleListCompat parsed = LocaleUtils.fromConfiguration(config);
        Configuration target = new Configuration();
        LocaleUtils.applyLocales(target, LocaleListCompat.forLanguageTags("es,it"));
        return calls + ", locales " + parsed.size() + " " + parsed.get(0) + ", applied " + target.getLocales().toLanguageTags()
                + ", permission " + CompatHelper.checkPermissionAndAppOp(activity, "android.permission.INTERNET")
                + ", uri " + CompatHelper.resolveUri("http://a/b/c/d", "../g");
    }

    /** A provider standing in for MediaStore's: one thumbnail row of kind 1 for image/video id 42. */
    public static class MediaProvider extends ContentProvider {
        public static String path;
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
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
        File thumb = new File(context.getCacheDir(), "thumb.jpg");
        try (FileOutputStream out = new FileOutputStream(thumb)) { out.write(new byte[1234]); }
        MediaProvider.path = thumb.getPath();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        LruArrayPool pool = new LruArrayPool();
        StringBuilder out = new StringBuilder();
        for (ThumbnailLoaderConfig config : new ThumbnailLoaderConfig[]{
                new ThumbnailLoaderConfig(Collections.emptyList(), new ImageThumbnailQuery(context.getContentResolver()), pool, context.getContentResolver()),
                new ThumbnailLoaderConfig(Collections.emptyList(), new VideoThumbnailQuery(context.getContentResolver()), pool, context.getContentResolver())}) {
            byte[] buffer = config.loader.get(64 * 1024, byte[].class);
            int total = 0;
            try (InputStream in = config.open(Uri.parse("content://media/external/images/media/42"))) {
                for (int n; (n = in.read(buffer)) > 0; ) total += n;
            }
            config.loader.put(buffer);
            out.append(total).append(" bytes; ");
        }
        return out + "id 7: " + new ThumbnailLoaderConfig(null, new ImageThumbnailQuery(context.getContentResolver()), pool,
                context.getContentResolver()).open(Uri.parse("content://media/external/images/media/7"));
    }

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
        RequestBody body = (RequestBody) factory.requestBodyConverter(Greeting.class, new Annotation[0], new Annotation[0], null).convert(greeting);
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String json = buffer.readUtf8();
        Greeting back = (Greeting) factory.responseBodyConverter(Greeting.class, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.get("application/json"), json));
        return body.contentType() + " " + json + " -> " + back.name + " " + back.age;
    }

    public static class GreetingWorker extends CoroutineWorker {
        public GreetingWorker(Context context, WorkerParameters params) { super(context, params); }
        public Object doWork(kotlin.coroutines.Continuation<? super Result> c) {
            return Result.success(new Data.Builder().putString("greeting", "Happy birthday, " + getInputData().getString("name")).build());
        }
        public Object getForegroundInfo(kotlin.coroutines.Continuation<? super ForegroundInfo> c) {
            return new ForegroundInfo(7, new Notification());
        }
    }

    /** A coroutine worker's work and foreground info, and the tracker scheduling and cancelling. */
    public static String work() throws Exception {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), new Data.Builder().putString("name", "Ana").build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(), null, null);
        GreetingWorker worker = new GreetingWorker(RuntimeEnvironment.getApplication(), params);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new DoWorkCoroutine(worker).run(c));
        JobFuture job = new JobFuture();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new ForegroundWorkCoroutine(job, worker).run(c));
        ListenableWorker.Result result = worker.getFuture$work_runtime_ktx_release().get();
        List<String> scheduled = new ArrayList<>();
        DelayedWorkTracker tracker = new DelayedWorkTracker(new Scheduler() {
            public void schedule(WorkSpec... specs) { for (WorkSpec s : specs) scheduled.add(s.id); }
            public void cancel(String id) { }
            public boolean hasLimitedSchedulingSlots() { return false; }
        }, new DefaultRunnableScheduler());
        for (String id : new String[]{"kept", "cancelled"}) {
            WorkSpec spec = new WorkSpec(id, GreetingWorker.class.getName());
            spec.lastEnqueueTime = System.currentTimeMillis();
            spec.initialDelay = 1000;
            tracker.schedule(spec);
        }
        tracker.unschedule("cancelled");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return ((ListenableWorker.Result.Success) result).getOutputData().getString("greeting")
                + ", foreground id " + job.getFuture().get().getNotificationId() + ", scheduled " + scheduled;
    }
}
