package util.color;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.media2.exoplayer.external.Format;

import ad.DisplayHolder;
import checks.ArgumentChecks;
import common.CodecUtils;
import common.StringSplitter;
import common.TimestampAdjuster;
import display.DisplayHolder2;
import extractor.ExtractorInput;
import extractor.PositionHolder;
import hls.Extractor;
import hls.ExtractorWrapper;
import lifecycle.ActivityTracker3;
import lifecycle.AppContextHolder3;
import lifecycle.ProcessLifecycleObserver;
import lifecycle.ProcessStateMonitor;
import monitor.ActivityTracker2;
import monitor.AppContextHolder2;
import mp3.Mp3Extractor;
import runtime.Intrinsics;
import screen.DisplayHolder3;
import services.ServiceLocator;
import source.ExtractorOutput;
import source.ExtractorsFactory;
import text.SubtitleExtractor;
import tracker.ActivityTracker;
import tracker.AppContextHolder;
import ts.Ac3Extractor;
import ts.AdtsExtractor;
import ts.H264Extractor;
import ts.PesReader;
import ts.TsPayloadReaderFactory;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The mode picks one of three init paths: 0, 1, or any other value. Each path uses its own tracker
 * and holder set, and initialized guards against repeating it.
 */
public final class AppInitializer implements ExtractorsFactory, Extractor {
    public int mode;
    public boolean initialized;

    /**
     * initialized starts false, so the first initialize call does the full setup.
     */
    public AppInitializer(int mode) {
        this.mode = mode;
    }

    /**
     * The first flag is true for H264, ADTS, AC3 and MP3 inputs. The second is true for PesReader
     * and SubtitleExtractor inputs.
     */
    public static ExtractorWrapper createExtractorHolder(ExtractorInput extractorInput) {
        return new ExtractorWrapper(extractorInput, (extractorInput instanceof H264Extractor) || (extractorInput instanceof AdtsExtractor) || (extractorInput instanceof Ac3Extractor) || (extractorInput instanceof Mp3Extractor), (extractorInput instanceof PesReader) || (extractorInput instanceof SubtitleExtractor));
    }

    /**
     * format must be non-null because format.h_3 is read unconditionally. Bit 16 is always set.
     */
    public static PesReader createTsPayloadReader(int flags, boolean exposeCea608, Format format, List list, TimestampAdjuster timestampAdjuster) {
        List unmodifiableList;
        String audioMime;
        int resultFlags = flags | 16;
        if (list != null) {
            // A supplied list is used as given, not copied, and it also adds bit 32. A CEA-608
            // entry is added only when list is null.
            resultFlags = flags | 0x30;
            unmodifiableList = list;
        } else if (exposeCea608) {
            unmodifiableList = Collections.singletonList(Format.j(null, "application/cea-608", 0, null, -1, null, Long.MAX_VALUE, Collections.emptyList()));
        } else {
            unmodifiableList = Collections.emptyList();
        }
        String codecs = format.h_3;
        // When format.h_3 is null or empty, neither bit 2 nor bit 4 is added.
        if (!TextUtils.isEmpty(codecs)) {
            ArrayList arrayList = CodecUtils.entries;
            String videoMime = null;
            // Find the first audio codec listed
            found:
            {
                if (codecs != null) {
                    String[] parts = StringSplitter.split(codecs);
                    int length = parts.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        audioMime = CodecUtils.mimeTypeOf(parts[i]);
                        if (audioMime != null && CodecUtils.isAudio(audioMime)) {
                            break found;
                        } else {
                            i++;
                        }
                    }
                }
                audioMime = null;
            }
            // Bit 2 is set unless the first audio codec is mp4a-latm, including when there is no
            // audio codec.
            if (!"audio/mp4a-latm".equals(audioMime)) {
                resultFlags |= 2;
            }
            if (codecs != null) {
                String[] parts2 = StringSplitter.split(codecs);
                int length2 = parts2.length;
                for (int i = 0; i < length2; i++) {
                    videoMime = CodecUtils.mimeTypeOf(parts2[i]);
                    if (videoMime != null && CodecUtils.isVideo(videoMime)) {
                        break;
                    }
                    // Reset on each miss, so the value ends null when no video codec is listed.
                    videoMime = null;
                }
            }
            // Bit 4 is set unless the first video codec is avc, including when there is none.
            if (!"video/avc".equals(videoMime)) {
                resultFlags |= 4;
            }
        }
        return new PesReader(2, timestampAdjuster, new TsPayloadReaderFactory(resultFlags, unmodifiableList));
    }

    // Returns false when the input ends early; the position is reset either way
    public static boolean readQuietly(ExtractorInput extractorInput, PositionHolder positionHolder) {
        // Only EOFException is caught. Any other exception still propagates, after the position is
        // reset.
        try {
            return extractorInput.read(positionHolder);
        } catch (EOFException unused) {
            return false;
        } finally {
            positionHolder.position = 0;
        }
    }

    /**
     * The null check runs on every call. The setup runs only on an instance's first call. Inside
     * each outer case the inner switches always take the same-numbered branch, because mode does
     * not change.
     */
    public void initialize(Context context) {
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
                if (!isInitialized()) {
                    switch (this.mode) {
                        case 0:
                            // The flag is set before any registration, so an exception midway
                            // leaves the instance marked initialized and later calls skip the
                            // rest.
                            this.initialized = true;
                            break;
                        case 1:
                            this.initialized = true;
                            break;
                        default:
                            this.initialized = true;
                            break;
                    }
                    ServiceLocator.tracker().init(context);
                    ActivityTracker activityTracker = ActivityTracker.INSTANCE;
                    // Activity callbacks are registered only when an Application is passed in.
                    // Other contexts skip them.
                    if (context instanceof Application) {
                        ((Application) context).registerActivityLifecycleCallbacks(activityTracker);
                    }
                    WindowManager windowManager = DisplayHolder.windowManager;
                    if (context != null) {
                        DisplayHolder.density = context.getResources().getDisplayMetrics().density;
                        DisplayHolder.windowManager = (WindowManager) context.getSystemService("window");
                    }
                    AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
                    if (context != null) {
                        // The holder keeps the application context, not the one passed in.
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
                    ActivityTracker2 activityTracker = ActivityTracker2.INSTANCE;
                    if (context instanceof Application) {
                        ((Application) context).registerActivityLifecycleCallbacks(activityTracker);
                    }
                    WindowManager windowManager = DisplayHolder2.windowManager;
                    if (context != null) {
                        DisplayHolder2.density = context.getResources().getDisplayMetrics().density;
                        DisplayHolder2.windowManager = (WindowManager) context.getSystemService("window");
                    }
                    AppContextHolder2 appContextHolder2 = AppContextHolder2.INSTANCE;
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
                    ActivityTracker3 activityTracker3 = ActivityTracker3.INSTANCE;
                    if (context instanceof Application) {
                        ((Application) context).registerActivityLifecycleCallbacks(activityTracker3);
                    }
                    if (context != null) {
                        com.bumptech.glide.d_2.f = (UiModeManager) context.getSystemService("uimode");
                    }
                    WindowManager windowManager = DisplayHolder3.windowManager;
                    if (context != null) {
                        DisplayHolder3.density = context.getResources().getDisplayMetrics().density;
                        DisplayHolder3.windowManager = (WindowManager) context.getSystemService("window");
                    }
                    IntentFilter intentFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                    // context is dereferenced without a guard here. This path relies on the
                    // IllegalArgumentException check above.
                    context.registerReceiver(new com.google.android.gms.ads.internal.util.h_2(), intentFilter);
                    AppContextHolder3.INSTANCE.context = context.getApplicationContext();
                    ProcessStateMonitor processStateMonitor = ProcessStateMonitor.INSTANCE;
                    // ProcessStateMonitor is a shared singleton. Its started flag makes this block
                    // run once per process, even across instances.
                    if (!processStateMonitor.started) {
                        ProcessLifecycleObserver processLifecycleObserver = processStateMonitor.observer;
                        if (context instanceof Application) {
                            ((Application) context).registerActivityLifecycleCallbacks(processLifecycleObserver);
                        }
                        processLifecycleObserver.listener = processStateMonitor;
                        processLifecycleObserver.registered = true;
                        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                        ActivityManager.getMyMemoryState(runningAppProcessInfo);
                        // 100 is IMPORTANCE_FOREGROUND
                        processLifecycleObserver.foreground = runningAppProcessInfo.importance == 100 || processLifecycleObserver.isActive();
                        // The observer's state is pushed before the monitor copies it. started is
                        // set last.
                        processLifecycleObserver.notifyState(processLifecycleObserver.foreground);
                        processStateMonitor.foreground = processLifecycleObserver.foreground;
                        processStateMonitor.started = true;
                    }
                }
                return;
        }
    }

    /**
     * Every mode returns the same field.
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
        extractorOutput.store(this.mode, this.initialized);
    }

    /**
     * This constructor starts with initialized true, so initialize on it only performs the mode 0
     * null check.
     */
    public AppInitializer() {
        mode = 0;
        initialized = true;
    }

    /**
     * Fields keep their defaults: mode 0 and initialized false.
     */
    public AppInitializer(int ignored, int ignored2) {}
}
