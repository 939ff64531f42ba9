/*
 * Pairs two separate jobs behind the ExtractorsFactory and hls.Extractor interfaces. The static
 * helpers work with ExoPlayer extractors: they wrap an extractor with two format flags, build an
 * HLS transport-stream extractor whose payload-reader flags depend on a format's codecs, and sniff
 * input, treating an early end as no match. The instance method initialize runs one-time process
 * setup chosen by mode, writing into process-wide singletons such as DisplayHolder,
 * AppContextHolder, ActivityTracker and ProcessStateMonitor. The initialized flag guards that
 * setup, so later calls only repeat the null check, and saveState hands mode and the flag to an
 * ExtractorOutput.
 */
package util.color;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

import checks.ArgumentChecks;
import hls.ExtractorWrapper;
import kotlin.jvm.internal.Intrinsics;
import lifecycle.HdmiAudioReceiver;
import lifecycle.ProcessLifecycleObserver;
import lifecycle.ProcessStateMonitor;
import services.ServiceLocator;
import source.ExtractorOutput;
import source.ExtractorsFactory;
import tracker.ActivityTracker;
import tracker.AppContextHolder;
import util.DisplayHolder;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppInitializer implements ExtractorsFactory, hls.Extractor {
    /**
     * Selects the setup branch in initialize: 0, 1, or any other value for the fullest branch.
     */
    public int mode;
    /**
     * Set before the setup work runs; once true, initialize skips setup for this instance.
     */
    public boolean initialized;

    /**
     * initialized keeps its default of false, so the first initialize call with a non-null context
     * does the full setup.
     */
    public AppInitializer(int mode) {
        this.mode = mode;
    }

    /**
     * The first flag is true for AC4, ADTS, AC3 and MP3 extractors. The second is true for TS
     * and fragmented MP4 extractors.
     */
    public static ExtractorWrapper createExtractorHolder(Extractor extractor) {
        return new ExtractorWrapper(extractor, (extractor instanceof Ac4Extractor) || (extractor instanceof AdtsExtractor) || (extractor instanceof Ac3Extractor) || (extractor instanceof Mp3Extractor), (extractor instanceof TsExtractor) || (extractor instanceof FragmentedMp4Extractor));
    }

    /**
     * format must be non-null because format.codecs is read unconditionally. Bit 16 is always set.
     */
    public static TsExtractor createTsPayloadReader(int flags, boolean exposeCea608, Format format, List list, TimestampAdjuster timestampAdjuster) {
        List unmodifiableList;
        String audioMime;
        int resultFlags = flags | 16;
        if (list != null) {
            // A caller-given list replaces the CEA-608 default and also adds bit 32 (0x30 is 16 |
            // 32), which in DefaultTsPayloadReaderFactory is FLAG_OVERRIDE_CAPTION_DESCRIPTORS, so
            // the listed caption formats are used instead of those declared in the stream.
            resultFlags = flags | 0x30;
            unmodifiableList = list;
        } else if (exposeCea608) {
            // Without a list, asking for CEA-608 supplies one format with that MIME type;
            // otherwise no caption formats are declared.
            unmodifiableList = Collections.singletonList(new Format.Builder().setSampleMimeType(MimeTypes.APPLICATION_CEA608).build());
        } else {
            unmodifiableList = Collections.emptyList();
        }
        String codecs = format.codecs;
        // When format.codecs is null or empty, neither bit 2 nor bit 4 is added.
        if (!TextUtils.isEmpty(codecs)) {
            String videoMime = null;
            // Find the first audio codec listed
            found:
            {
                if (codecs != null) {
                    // Util.splitCodecs splits the comma-separated codecs string; each part is
                    // mapped to a MIME type and the first audio one wins.
                    String[] parts = Util.splitCodecs(codecs);
                    int length = parts.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        audioMime = MimeTypes.getMediaMimeType(parts[i]);
                        if (audioMime != null && MimeTypes.isAudio(audioMime)) {
                            break found;
                        } else {
                            i++;
                        }
                    }
                }
                // Reached only when the loop ends without a match, so audioMime is null when no
                // audio codec is listed.
                audioMime = null;
            }
            // Bit 2 (FLAG_IGNORE_AAC_STREAM) is added unless the first audio codec resolves to AAC
            // ("audio/mp4a-latm"), and also when no audio codec is listed; e.g. codecs
            // "avc1.64001f" alone add it.
            if (!"audio/mp4a-latm".equals(audioMime)) {
                resultFlags |= 2;
            }
            if (codecs != null) {
                String[] parts2 = Util.splitCodecs(codecs);
                int length2 = parts2.length;
                for (int i = 0; i < length2; i++) {
                    // videoMime is reset on each non-video part so that, if no video codec is
                    // found, it ends as null and not as the last part's MIME type.
                    videoMime = MimeTypes.getMediaMimeType(parts2[i]);
                    if (videoMime != null && MimeTypes.isVideo(videoMime)) {
                        break;
                    }
                    videoMime = null;
                }
            }
            // Bit 4 (FLAG_IGNORE_H264_STREAM) is added unless the first video codec is H.264; with
            // flags 0, no list and codecs "avc1.64001f,mp4a.40.2" neither bit is added and the
            // result is 16, while "hvc1.1.6.L93.90" alone gives 16 | 2 | 4 = 22.
            if (!"video/avc".equals(videoMime)) {
                resultFlags |= 4;
            }
        }
        // Mode 2 is TsExtractor.MODE_HLS; the timestamp adjuster is passed through unchanged.
        return new TsExtractor(2, timestampAdjuster, new DefaultTsPayloadReaderFactory(resultFlags, unmodifiableList));
    }

    // Returns false when the input ends early; the peek position is reset either way
    public static boolean readQuietly(Extractor extractor, ExtractorInput extractorInput) throws IOException {
        try {
            return extractor.sniff(extractorInput);
        } catch (EOFException unused) {
            return false;
        } finally {
            extractorInput.resetPeekPosition();
        }
    }

    public void initialize(Context context) {
        // The inner switches test the same field as this one, so each takes the matching case:
        // mode 0 checks context via Intrinsics, mode 1 via ArgumentChecks, and any other mode
        // throws IllegalArgumentException for null.
        switch (this.mode) {
            case 0:
                switch (this.mode) {
                    case 0:
                        Intrinsics.checkNotNull(context, "Application Context cannot be null");
                        break;
                    case 1:
                        ArgumentChecks.checkNotNull(context, "Application Context cannot be null");
                        break;
                    default:
                        if (context == null) {
                            throw new IllegalArgumentException("Application Context cannot be null");
                        }
                        break;
                }
                // The flag is set before any setup call, so if a later step throws, the next call
                // sees initialized as true and does not retry setup.
                if (!isInitialized()) {
                    switch (this.mode) {
                        case 0:
                            this.initialized = true;
                            break;
                        case 1:
                            this.initialized = true;
                            break;
                        default:
                            this.initialized = true;
                            break;
                    }
                    // Modes 0 and 1 do the same work except for the ServiceLocator service they
                    // initialize: tracker() here, monitor() for mode 1, lifecycle() for other
                    // modes.
                    ServiceLocator.tracker().init(context);
                    ActivityTracker activityTracker = ActivityTracker.INSTANCE;
                    // Activity callbacks are registered only when the Application itself is
                    // passed; any other Context skips this step but still goes through the rest of
                    // setup.
                    if (context instanceof Application) {
                        ((Application) context).registerActivityLifecycleCallbacks(activityTracker);
                    }
                    WindowManager windowManager = DisplayHolder.windowManager;
                    if (context != null) {
                        // Density and the WindowManager go into static DisplayHolder fields shared
                        // by the whole process and are overwritten by any other instance that runs
                        // setup.
                        DisplayHolder.density = context.getResources().getDisplayMetrics().density;
                        DisplayHolder.windowManager = (WindowManager) context.getSystemService("window");
                    }
                    AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
                    if (context != null) {
                        // Only the application context is stored, so the holder does not keep the
                        // Activity or other short-lived context that was passed in.
                        context = context.getApplicationContext();
                    } else {
                        context = null;
                    }
                    appContextHolder.context = context;
                }
                return;
            case 1:
                switch (this.mode) {
                    case 0:
                        Intrinsics.checkNotNull(context, "Application Context cannot be null");
                        break;
                    case 1:
                        ArgumentChecks.checkNotNull(context, "Application Context cannot be null");
                        break;
                    default:
                        if (context == null) {
                            throw new IllegalArgumentException("Application Context cannot be null");
                        }
                        break;
                }
                if (!isInitialized()) {
                    switch (this.mode) {
                        case 0:
                            this.initialized = true;
                            break;
                        case 1:
                            this.initialized = true;
                            break;
                        default:
                            this.initialized = true;
                            break;
                    }
                    ServiceLocator.monitor().init(context);
                    ActivityTracker activityTracker = ActivityTracker.INSTANCE;
                    if (context instanceof Application) {
                        ((Application) context).registerActivityLifecycleCallbacks(activityTracker);
                    }
                    WindowManager windowManager = DisplayHolder.windowManager;
                    if (context != null) {
                        DisplayHolder.density = context.getResources().getDisplayMetrics().density;
                        DisplayHolder.windowManager = (WindowManager) context.getSystemService("window");
                    }
                    AppContextHolder appContextHolder2 = AppContextHolder.INSTANCE;
                    if (context != null) {
                        context = context.getApplicationContext();
                    } else {
                        context = null;
                    }
                    appContextHolder2.context = context;
                }
                return;
            default:
                switch (this.mode) {
                    case 0:
                        Intrinsics.checkNotNull(context, "Application Context cannot be null");
                        break;
                    case 1:
                        ArgumentChecks.checkNotNull(context, "Application Context cannot be null");
                        break;
                    default:
                        if (context == null) {
                            throw new IllegalArgumentException("Application Context cannot be null");
                        }
                        break;
                }
                if (!isInitialized()) {
                    switch (this.mode) {
                        case 0:
                            this.initialized = true;
                            break;
                        case 1:
                            this.initialized = true;
                            break;
                        default:
                            this.initialized = true;
                            break;
                    }
                    ServiceLocator.lifecycle().init(context);
                    ActivityTracker activityTracker3 = ActivityTracker.INSTANCE;
                    if (context instanceof Application) {
                        ((Application) context).registerActivityLifecycleCallbacks(activityTracker3);
                    }
                    if (context != null) {
                        // Only this branch also stores the UiModeManager.
                        DisplayHolder.uiModeManager = (UiModeManager) context.getSystemService("uimode");
                    }
                    WindowManager windowManager = DisplayHolder.windowManager;
                    if (context != null) {
                        DisplayHolder.density = context.getResources().getDisplayMetrics().density;
                        DisplayHolder.windowManager = (WindowManager) context.getSystemService("window");
                    }
                    IntentFilter intentFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                    // This is the only branch that registers a receiver for HDMI audio plug
                    // broadcasts.
                    context.registerReceiver(new HdmiAudioReceiver(), intentFilter);
                    // context cannot be null here because the default-mode check above throws for
                    // null.
                    AppContextHolder.INSTANCE.context = context.getApplicationContext();
                    ProcessStateMonitor processStateMonitor = ProcessStateMonitor.INSTANCE;
                    // ProcessStateMonitor is a process-wide singleton, so its started flag makes
                    // this block run at most once even across several initializers.
                    if (!processStateMonitor.started) {
                        ProcessLifecycleObserver processLifecycleObserver = processStateMonitor.observer;
                        if (context instanceof Application) {
                            ((Application) context).registerActivityLifecycleCallbacks(processLifecycleObserver);
                        }
                        processLifecycleObserver.listener = processStateMonitor;
                        processLifecycleObserver.registered = true;
                        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                        // getMyMemoryState fills in this process's importance, which gives a
                        // starting foreground state before any activity callback arrives.
                        ActivityManager.getMyMemoryState(runningAppProcessInfo);
                        // 100 is IMPORTANCE_FOREGROUND
                        processLifecycleObserver.foreground = runningAppProcessInfo.importance == 100 || processLifecycleObserver.isActive();
                        // The observer reports its starting state once and the monitor copies it,
                        // so both agree before started is set.
                        processLifecycleObserver.notifyState(processLifecycleObserver.foreground);
                        processStateMonitor.foreground = processLifecycleObserver.foreground;
                        processStateMonitor.started = true;
                    }
                }
                return;
        }
    }

    /**
     * Every mode reads the same field, so the result is simply initialized.
     */
    public boolean isInitialized() {
        switch (this.mode) {
            case 0:
                return initialized;
            case 1:
                return initialized;
            default:
                return initialized;
        }
    }

    @Override
    public void saveState(ExtractorOutput extractorOutput) {
        // Stores mode and then the flag; nothing else of the instance is saved.
        extractorOutput.store(this.mode, this.initialized);
    }

    /**
     * Starts as already initialized, so initialize on this instance only runs the null check and
     * skips all setup.
     */
    public AppInitializer() {
        mode = 0;
        initialized = true;
    }

    /**
     * Both arguments are ignored; the fields keep their defaults, mode 0 and initialized false, so
     * this behaves like AppInitializer(0).
     */
    public AppInitializer(int ignored, int ignored2) {}
}
