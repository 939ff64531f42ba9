/*
 * Central state of the SDK: it maps message types to handler lists and dispatches incoming bridge
 * messages to them. It records every outgoing message and forwards it to the current controller.
 * It also holds the registry, module manager, device info, storage path and launch-response
 * timings. start() must run before messages arrive, since dispatch drops any type with no handler.
 * A type may have several handlers, called in registration order.
 */
package ad.container;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

import diagnostics.Logger;
import json.JsonUtils;
import registry.AdSessionRegistry;
import rewarded.RewardController;
import sync.Latch;

/**
 * The SDK session: message handlers by type, the controller web view outgoing messages queue on,
 * the registries and device info. start() registers the controller's message handlers.
 */
public final class AdSession {
    public final Context context;
    public final AdSessionRegistry registry = new AdSessionRegistry();
    /**
     * Concurrent map so dispatch can look up a type without a lock; the lists inside are plain
     * ArrayLists, which is why dispatch iterates a copy.
     */
    public final Map<String, List<MessageHandler>> handlers = new ConcurrentHashMap<>();
    /**
     * Every outgoing message is appended here and never removed by this class; access is
     * synchronized on the list itself.
     */
    public final List<AdMessage> sent = new ArrayList<>();
    /**
     * The web view outgoing messages are handed to; while it is null, send only records the
     * message.
     */
    public AdController controller;
    public AdSessionInfo currentInfo;
    public String appSetId = "";
    public final Latch appSetIdLatch = new Latch();
    public final Latch infoLatch = new Latch();
    public final RewardHolder rewards = new RewardController();
    public final Map<String, EventHandler> eventHandlers = new HashMap<>();
    public final Map<Integer, ModuleView> moduleViews = new HashMap<>();
    public final Map<String, AdZone> zones = new HashMap<>();
    public final DeviceInfo deviceInfo = new DeviceInfo();
    public final Storage storage;
    public final ModuleManager moduleManager = new ModuleManager();
    public final Heartbeat heartbeat = new Heartbeat();
    /**
     * Both default to 30000 until applyLaunchResponse replaces them with values from the response.
     */
    public long heartbeatInterval = 30000L;
    public long requestTimeoutMs = 30000L;
    public boolean paused;
    public boolean disabled;
    public boolean destroyed;
    public AdUnitHolder holder;
    // The storage path (as a holder's value), then what the launch response sets: the controller
    // it names, its status, the last response applied, and the downloads it asks for.
    public final app.appcompat.ValueHolder filesDir;
    public String controllerUrl = "";
    public String controllerSha1 = "";
    public String status = "";
    public boolean controllerLoaded;
    public JsonStore launchResponse;
    public final RequestQueue requests = new RequestQueue();

    public AdSession(Context context) {
        this.context = context;
        // Storage lives in adc3/ under the app's files dir, e.g. a files dir of /x/files gives
        // /x/files/adc3/; the folder is only created by Storage.prepare.
        this.storage = new Storage(context.getFilesDir().getAbsolutePath() + "/adc3/");
        // Reads storage.path, so storage must be assigned before this line.
        this.filesDir = new app.appcompat.ValueHolder(storage.path, 0);
    }

    public final void start() {
        // Each controller message type gets its own CustomMessageHandler index, 0 to 7 and then 9.
        registerHandler("Controller.reply_success", new CustomMessageHandler(0));
        registerHandler("Device.get_info", new CustomMessageHandler(1));
        registerHandler("Controller.process", new CustomMessageHandler(2));
        registerHandler("Log.set_log_level", new CustomMessageHandler(3));
        registerHandler("Crypto.crc32", new CustomMessageHandler(4));
        registerHandler("Crypto.sha1", new CustomMessageHandler(5));
        registerHandler("Crypto.uuid", new CustomMessageHandler(6));
        registerHandler("Controller.reset", new CustomMessageHandler(7));
        new CustomMessageHandler();
        registerHandler("Device.query_info", new CustomMessageHandler(9));
        new ServiceHolder(registry);
        // FileTaskHolder's constructor registers its FileSystem.* handlers through SdkState, so
        // constructing it is all that is needed here.
        new FileTaskHolder();
        // infoLatch is set only after the model and os_version are written, e.g. os_version 33 on
        // a device at SDK level 33.
        JsonUtils.putString(deviceInfo.info, "device_model", Build.MODEL);
        JsonUtils.putInt(Build.VERSION.SDK_INT, deviceInfo.info, "os_version");
        infoLatch.set(true);
    }

    public final void registerHandler(String type, MessageHandler handler) {
        // Get-or-create: the first registration of a type creates its list, and registering the
        // same handler twice makes it run twice per message.
        List<MessageHandler> list = handlers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(type, list);
        }
        list.add(handler);
    }

    /** Hands a message that came in from JS to every handler of its type. */
    public final void dispatch(AdMessage message) {
        List<MessageHandler> list = handlers.get(message.type);
        if (list == null) {
            return;
        }
        // Iterating a copy lets a handler register further handlers for this type without a
        // ConcurrentModificationException; handlers added during the loop first see the next
        // message.
        for (MessageHandler handler : new ArrayList<>(list)) {
            try {
                // A JSONException from one handler is logged and the remaining handlers still run;
                // any other exception leaves the loop.
                handler.handle(message);
            } catch (JSONException e) {
                Logger.log("Message " + message.type + " is missing a field: " + e.getMessage(), 0, 0, true);
            }
        }
    }

    /** Queues an outgoing message for the controller's JS. */
    public final void send(AdMessage message) {
        synchronized (sent) {
            sent.add(message);
        }
        // With no controller the message is only recorded in sent.
        if (controller != null) {
            controller.queue(message.data);
        }
    }

    public final AdSessionRegistry getRegistry() {
        return registry;
    }

    public final JsonStore getInfo() {
        return deviceInfo.info;
    }

    public final JsonStore getAppSetIdInfo() {
        JsonStore info = new JsonStore();
        JsonUtils.putString(info, "app_set_id", appSetId);
        return info;
    }

    public final ScreenUtil getScreenUtil() {
        // A new ScreenUtil on every call; nothing is cached.
        return new ScreenUtil();
    }

    public final DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public final Storage getStorage() {
        return storage;
    }

    public final ModuleManager getModuleManager() {
        return moduleManager;
    }

    public final Logger getLogger() {
        return new Logger();
    }

    public static float getScale() {
        // Reads density from SdkState.appContext rather than this session's context, so no
        // instance is needed; e.g. 2.0 on a 320 dpi screen.
        return sdk.SdkState.appContext.getResources().getDisplayMetrics().density;
    }

    public final void disable() {
        disabled = true;
    }

    /** Takes the launch response's timings, where it gives them. */
    public final void applyLaunchResponse(JsonStore response) {
        // getIntOr keeps the current value for an absent key: a response with heartbeat_interval
        // 60000 and no request_timeout gives 60000 and 30000.
        heartbeatInterval = response.getIntOr("heartbeat_interval", (int) heartbeatInterval);
        requestTimeoutMs = response.getIntOr("request_timeout", (int) requestTimeoutMs);
    }

    public final void onLaunchFailed() {
        Logger.log("Launch request failed.", 0, 0, true);
    }

    /** Requests (downloads) handed to the web services, in the order they were submitted. */
    public static final class RequestQueue {
        /**
         * Appended to under the queue's own monitor; nothing in this class runs or removes a
         * request.
         */
        public final List<ResultHolder> submitted = new ArrayList<>();

        public synchronized void submit(ResultHolder request) {
            submitted.add(request);
        }
    }

    /** Drops the controller and its queued messages; handlers stay registered. */
    public final void reset() {
        if (controller != null) {
            // The array is replaced under messageLock, so a concurrent queue call lands either in
            // the old array or in the new one.
            synchronized (controller.messageLock) {
                controller.pendingMessages = JsonUtils.newArray();
            }
        }
        // Sessions in the registry are cleared too, while handler lists stay as they are.
        registry.sessions.clear();
    }

    public static final class DeviceInfo {
        public final JsonStore info = new JsonStore();
    }

    public static final class Heartbeat {
        public boolean enabled;
    }

    public static final class Storage {
        public final String path;

        Storage(String path) {
            this.path = path;
        }

        public final void prepare() {
            // mkdirs creates missing parents; its false result is ignored, which is also what it
            // returns when the folder already exists.
            new File(path).mkdirs();
        }
    }
}
