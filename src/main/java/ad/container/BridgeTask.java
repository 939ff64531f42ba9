/*
 * Runs one of many small jobs, chosen by an integer code, against a target object and a payload
 * whose real types depend on that code; run() switches on the code and casts both fields to match.
 * Most codes answer a controller message: building or removing an ad container, creating or
 * destroying a web module, or reading, writing, listing, renaming and unpacking files, and then
 * replying with a success flag. Other codes forward signals, rewards and fill results to
 * listeners, show a dialog, queue an event, add an overlay view or decide whether the heartbeat
 * check runs again. An instance changes none of its own fields, so it is built with its code and
 * objects and then handed to whatever runs Runnables.
 */
package ad.container;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import adtypes.AdErrorCode;
import bidding.SignalHolder;
import dialogs.AlertDialogHolder;
import heartbeat.HeartbeatMessage;
import app.appcompat.ComponentUtils;
import helpers.HeartbeatReply;
import json.JsonArray;
import json.JsonUtils;
import listeners.AdRequestListener;
import logging.LogBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import registry.AdSessionRegistry;
import rewarded.RewardController;
import rewarded.RewardEntry;
import rewarded.RewardInfo;
import sdk.SdkState;
import bidding.SignalRequest;

/**
 * The map from code to job lives only in the switch in run(). Any code without a case, including
 * negative values and values above 27, falls to the heartbeat branch, so for those codes target
 * must be a HeartbeatTask and payload a HeartbeatMessage, or the casts throw ClassCastException.
 */
public final class BridgeTask implements Runnable {
    /**
     * Chooses the branch of run(); it fixes what target and payload are cast to.
     */
    public final int type;
    /**
     * The receiver of the job, such as a listener, holder, container or module manager; its type
     * depends on type.
     */
    public final Object target;
    /**
     * The job's input, usually an AdMessage, a String or a Context; its type also depends on type.
     */
    public final Object payload;

    /**
     * Takes its arguments in the order type, target, payload; the other constructor takes payload
     * first and type last, so a caller mixing them up swaps target and payload without any compile
     * error.
     */
    public BridgeTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Never reassigned; every log entry built in this method is tagged with this DEFAULT
        // action through appendAction.
        ActionCodes action = ActionCodes.DEFAULT;
        switch (type) {
            case 0: {
                deliverEvent();
                break;
            }
            case 1: {
                notifySignal();
                break;
            }
            // The payload is a zone id, which Setup.forZone turns into the value handed to the
            // ResultCallback.
            case 2: {
                ((ResultCallback) target).onResult(Setup.forZone((String) payload));
                break;
            }
            // Same lookup as code 2, but reports the zone as not filled to an AdRequestListener.
            case 3: {
                ((AdRequestListener) target).onRequestNotFilled(Setup.forZone((String) payload));
                break;
            }
            case 4: {
                addOverlayView();
                break;
            }
            case 5: {
                createWebModule();
                break;
            }
            case 6: {
                destroyWebModule();
                break;
            }
            // Target must be a Messenger and payload the message text that gets put into the
            // script.
            case 7: {
                dispatchMessages();
                break;
            }
            case 8: {
                notifyListener();
                break;
            }
            case 9: {
                AdUnitHolder holder = (AdUnitHolder) ((ConcurrentHashMap) ((ServiceHolder) target).registry.units).get(((AdMessage) payload).data.optString("id"));
                return;
            }
            // Builds a full-screen or sized AdContainer for an ad session and registers it; target
            // is a ServiceHolder, payload the AdMessage asking for it.
            case 10: {
                AdSessionRegistry sessionRegistry = ((ServiceHolder) target).registry;
                AdMessage msg = (AdMessage) payload;
                // getClass() here only forces a NullPointerException when the holder has no
                // registry, before any work starts.
                sessionRegistry.getClass();
                Context ctx = SdkState.appContext;
                // Without an application context no view can be made, so the request is dropped
                // with no reply.
                if (ctx == null) return;

                JsonStore adm = msg.data;
                String sessionId = adm.optString("ad_session_id");

                Context appCtx = ctx.getApplicationContext();
                // Every map and list on the new container is replaced with an empty one before the
                // handlers below put entries into them.
                AdContainer container = new AdContainer(appCtx);
                container.scaleX = 0;
                container.scaleY = 0;
                container.offsetX = 0;
                container.offsetY = 0;
                container.context = appCtx;
                container.adSessionId = sessionId;
                container.setBackgroundColor(Color.BLACK);
                container.bindings = new HashMap();
                container.callbacks = new HashMap();
                container.modules = new HashMap();
                container.mediaViews = new HashMap();
                container.textViews = new HashMap();
                container.imageViews = new HashMap();
                container.views = new HashMap();
                container.actions = new ArrayList();
                container.actionNames = new ArrayList();

                // A true "transparent" flag overrides the black background set above.
                if (adm.getBoolean("transparent")) container.setBackgroundColor(Color.TRANSPARENT);
                container.containerId = adm.optInt("id");
                container.width = adm.optInt("width");
                container.height = adm.optInt("height");
                container.moduleId = adm.optInt("module_id");
                container.viewabilityEnabled = adm.getBoolean("viewability_enabled");
                // Container id 1 marks the full-screen container. For example, id 1 with width 0
                // stays full screen and is tied to its ad unit below, while id 1 with width 320 is
                // set back to non-full-screen at the width check further down.
                container.fullscreen = container.containerId == 1;

                AdSession adSession = SdkState.getSession();
                // Only when both sizes are 0 does the container take the size of the safe area or
                // the whole screen. If only one is 0, for example width 0 and height 50, the else
                // branch sets layout params of 0 by 50.
                if (container.width == 0 && container.height == 0) {
                    Rect rect;
                    if (container.useSafeArea) {
                        adSession.getScreenUtil().getClass();
                        rect = ScreenUtil.getSafeAreaRect();
                    } else {
                        adSession.getScreenUtil().getClass();
                        rect = ScreenUtil.getScreenRect();
                    }
                    container.width = rect.width();
                    container.height = rect.height();
                } else {
                    container.setLayoutParams(new FrameLayout.LayoutParams(container.width, container.height));
                }

                // Eight ViewEventTasks with codes 0 to 7 are registered under global handler names
                // and kept in actions, so they can be found again when the container goes away.
                ViewEventTask videoCreate = new ViewEventTask(container, 0);
                SdkState.registerHandler("VideoView.create", videoCreate);
                container.actions.add(videoCreate);
                ViewEventTask videoDestroy = new ViewEventTask(container, 1);
                SdkState.registerHandler("VideoView.destroy", videoDestroy);
                container.actions.add(videoDestroy);
                ViewEventTask webCreate = new ViewEventTask(container, 2);
                SdkState.registerHandler("WebView.create", webCreate);
                container.actions.add(webCreate);
                ViewEventTask webDestroy = new ViewEventTask(container, 3);
                SdkState.registerHandler("WebView.destroy", webDestroy);
                container.actions.add(webDestroy);
                ViewEventTask textCreate = new ViewEventTask(container, 4);
                SdkState.registerHandler("TextView.create", textCreate);
                container.actions.add(textCreate);
                ViewEventTask textDestroy = new ViewEventTask(container, 5);
                SdkState.registerHandler("TextView.destroy", textDestroy);
                container.actions.add(textDestroy);
                ViewEventTask imageCreate = new ViewEventTask(container, 6);
                SdkState.registerHandler("ImageView.create", imageCreate);
                container.actions.add(imageCreate);
                ViewEventTask imageDestroy = new ViewEventTask(container, 7);
                SdkState.registerHandler("ImageView.destroy", imageDestroy);
                container.actions.add(imageDestroy);

                // The names are added in the same order as the tasks in actions, so index i in
                // actionNames names the handler at index i in actions. For example, index 2 is
                // "WebView.create", the task with code 2.
                container.actionNames.add("VideoView.create");
                container.actionNames.add("VideoView.destroy");
                container.actionNames.add("WebView.create");
                container.actionNames.add("WebView.destroy");
                container.actionNames.add("TextView.create");
                container.actionNames.add("TextView.destroy");
                container.actionNames.add("ImageView.create");
                container.actionNames.add("ImageView.destroy");

                // A hidden VideoView is always added as the container's first child;
                // setClipToPadding(false) lets children draw into the padding.
                container.videoView = new VideoView(container.context);
                container.videoView.setVisibility(View.GONE);
                container.addView(container.videoView);
                container.setClipToPadding(false);

                // Viewability checks start 200 ms later, not at once, and the advanced flag is
                // read only when viewability is on.
                if (container.viewabilityEnabled) {
                    boolean advanced = adm.getBoolean("advanced_viewability");
                    UiScheduler.runDelayed(new ViewVisibilityTask(0, container, advanced), 200L);
                }

                ((HashMap) sessionRegistry.containers).put(sessionId, container);
                // This reads width from the message, not the screen size filled in above. A
                // non-zero value means an inline container that is never full screen and is not
                // tied to an ad unit.
                if (adm.optInt("width") != 0) {
                    container.fullscreen = false;
                } else {
                    AdUnitHolder unitHolder = (AdUnitHolder) ((ConcurrentHashMap) sessionRegistry.units).get(sessionId);
                    if (unitHolder == null) {
                        // A full-size container with no matching ad unit is reported as missing,
                        // and the controller gets no success reply.
                        AdSessionRegistry.reportMissing(msg.type, sessionId);
                        return;
                    }
                    unitHolder.container = container;
                }
                JsonStore data = new JsonStore();
                JsonUtils.putBoolean(data, "success", true);
                msg.reply(data).send();
                break;
            }
            // Removes the container for the message's ad session id; an unknown id is reported as
            // missing and nothing is removed.
            case 11: {
                AdSessionRegistry registry = ((ServiceHolder) target).registry;
                AdMessage msg = (AdMessage) payload;
                registry.getClass();
                String id = msg.data.optString("ad_session_id");
                AdContainer container = (AdContainer) ((HashMap) registry.containers).get(id);
                if (container == null) {
                    AdSessionRegistry.reportMissing(msg.type, id);
                    return;
                }
                registry.remove(container);
                break;
            }
            // Starts the controller web view. Payload is a Context and target the ModuleManager
            // whose counter supplies the module id.
            case 12: {
                JsonStore info = SdkState.getSession().getDeviceInfo().info;
                JsonStore data = new JsonStore();
                // os_name is written into the device-info object the session keeps, not into a
                // copy made here.
                JsonUtils.putString(info, "os_name", "android");
                JsonUtils.putString(data, "filepath", SdkState.getSession().getStorage().path + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
                JsonUtils.putObject(data, "info", info);
                JsonUtils.putInt(0, data, "m_origin");
                // The post-increment sends the counter's current value as m_id and leaves it one
                // higher. For example, a counter at 5 sends 5 and becomes 6.
                JsonUtils.putInt(((ModuleManager) target).moduleCounter++, data, "m_id");
                JsonUtils.putString(data, "m_type", "Controller.create");
                AdMessage msg = new AdMessage(data);
                try {
                    Context context = (Context) payload;
                    new ControllerWebView(context, 1, msg).start();
                    break;
                } catch (RuntimeException e) {
                    LogBuilder builder = new LogBuilder(13);
                    builder.append(e.toString() + ": during WebView initialization.");
                    builder.append(" Disabling AdColony.");
                    builder.appendAction(action);
                    Setup.disable();
                    break;
                }
            }
            // Hands a finished video's reward to the callback registered for its zone; target is
            // the AdSession that holds the rewards.
            case 13: {
                RewardHolder session = ((AdSession) target).rewards;
                JsonStore adm = ((AdMessage) payload).data;
                int amount = adm.optInt("reward_amount");
                String name = adm.optString("reward_name");
                boolean success = adm.getBoolean("success");
                String zoneId = adm.optString("zone_id");

                RewardController controller = (RewardController) session;
                controller.getClass();
                RewardEntry entry = RewardController.getEntry(zoneId);
                // A zone with no entry is ignored silently.
                if (entry == null) return;
                if (entry.callback != null) {
                    // onVideoComplete is always called when a callback exists; onUserEarnedReward
                    // follows only when the message's success flag is true.
                    entry.callback.onVideoComplete();
                    if (success) {
                        RewardInfo info = new RewardInfo();
                        info.name = name;
                        info.amount = amount;
                        entry.callback.onUserEarnedReward(info);
                    }
                }
                break;
            }
            // Sends a session event to the controller as an "iab_hook" custom message; target
            // holds the session type and id, payload is the event name.
            case 14: {
                JsonStore message = new JsonStore();
                JsonStore event = new JsonStore();
                SessionHolder holder = (SessionHolder) target;
                int type = holder.sessionType;
                JsonUtils.putInt(type, event, "session_type");
                JsonUtils.putString(event, "session_id", holder.sessionId);
                JsonUtils.putString(event, "event", (String) payload);
                JsonUtils.putString(message, "type", "iab_hook");
                // The event object goes in as a JSON string, not a nested object, so the receiver
                // has to parse the "message" field again.
                JsonUtils.putString(message, "message", event.toString());
                new AdMessage(0, message, "CustomMessage.controller_send").send();
                break;
            }
            // Sends a prepared reply; target wraps the message being answered and payload is the
            // reply body.
            case 15: {
                PendingReply sender = (PendingReply) target;
                JsonStore body = (JsonStore) payload;
                sender.message.reply(body).send();
                break;
            }
            case 16: {
                AlertDialogHolder holder = (AlertDialogHolder) target;
                // shown is set before show() runs, so the holder already counts as showing while
                // the dialog is being built and displayed.
                holder.shown = true;
                holder.dialog = ((AlertDialog.Builder) payload).show();
                break;
            }
            case 17: {
                // Appends the payload to the target's pending-event list and does nothing else.
                List l;
                l = (List) ((PendingEventQueue) target).pendingEvents;
                l.add((PendingEvent) payload);
                break;
            }
            // The controller web view is stopped first and the logger flushed after, so entries
            // written while stopping are included in the flush.
            case 18: {
                ((ControllerWebView) payload).stop();
                ((AdSession) target).getLogger().flush();
                break;
            }
            // Writes the message's "data" text to "filepath". Only the exact encoding "utf8" sets
            // the flag passed to FileUtil.write; any other value, including an empty one, clears
            // it.
            case 19: {
                FileTaskHolder holder = (FileTaskHolder) target;
                FileUtil util = holder.fileUtil;
                AdMessage msg = (AdMessage) payload;
                util.getClass();
                JsonStore info = msg.data;
                String filepath = info.optString("filepath");
                String text = info.optString("data");
                String encoding = info.optString("encoding");
                boolean utf8 = encoding.equals("utf8");
                AdSession adSession = SdkState.getSession();
                // Every file code runs prepare() on storage first and FileUtil.finish() last. The
                // catch blocks end without leaving the case, so finish runs on failure too.
                adSession.getStorage().prepare();
                JsonStore result = new JsonStore();
                try {
                    FileUtil.write(filepath, text, utf8);
                    JsonUtils.putBoolean(result, "success", true);
                    msg.reply(result).send();
                } catch (IOException ignored) {
                    // On IOException the request is answered with success false through
                    // ComponentUtils.applyConsent, not left without a reply.
                    ComponentUtils.applyConsent(result, "success", false, msg, result);
                }
                FileUtil.finish(holder.fileUtil);
                break;
            }
            // Deletes the file at "filepath" and replies with whether FileUtil.delete reported
            // success.
            case 20: {
                AdMessage msg = (AdMessage) payload;
                File file = new File(msg.data.optString("filepath"));
                FileTaskHolder holder = (FileTaskHolder) target;
                holder.fileUtil.getClass();
                AdSession adSession = SdkState.getSession();
                adSession.getStorage().prepare();
                JsonStore result = new JsonStore();
                if (FileUtil.delete(file)) {
                    ComponentUtils.applyConsent(result, "success", true, msg, result);
                } else {
                    ComponentUtils.applyConsent(result, "success", false, msg, result);
                }
                FileUtil.finish(holder.fileUtil);
                break;
            }
            // Lists the directory at "filepath" and reports each child's name and whether it is a
            // folder.
            case 21: {
                FileTaskHolder holder = (FileTaskHolder) target;
                FileUtil util = holder.fileUtil;
                AdMessage msg = (AdMessage) payload;
                util.getClass();
                String path = msg.data.optString("filepath");
                AdSession adSession = SdkState.getSession();
                adSession.getStorage().prepare();
                JsonStore result = new JsonStore();
                String[] list = new File(path).list();
                // File.list() returns null when the path is not a directory or cannot be read, and
                // that becomes a success-false reply. An empty directory gives an empty array and
                // success true.
                if (list == null) {
                    ComponentUtils.applyConsent(result, "success", false, msg, result);
                } else {
                    JsonArray entries = JsonUtils.newArray();
                    for (String name : list) {
                        JsonStore entry = new JsonStore();
                        JsonUtils.putString(entry, "filename", name);
                        // The folder flag comes from File.isDirectory on the joined path, which is
                        // false for missing entries as well as plain files.
                        boolean isDir = new File(ComponentUtils.concatStrings(path, name)).isDirectory();
                        if (isDir) JsonUtils.putBoolean(entry, "is_folder", true);
                        else JsonUtils.putBoolean(entry, "is_folder", false);
                        entries.add(entry);
                    }
                    JsonUtils.putBoolean(result, "success", true);
                    JsonUtils.putArray(result, "entries", entries);
                    msg.reply(result).send();
                }
                FileUtil.finish(holder.fileUtil);
                break;
            }
            // Reads the whole file at "filepath" into the reply's "data" field. Unlike the write
            // case, it checks encoding for null before comparing it with "utf8".
            case 22: {
                FileTaskHolder holder = (FileTaskHolder) target;
                FileUtil util = holder.fileUtil;
                AdMessage msg = (AdMessage) payload;
                util.getClass();
                JsonStore info = msg.data;
                String filepath = info.optString("filepath");
                String encoding = info.optString("encoding");
                boolean utf8 = encoding != null && encoding.equals("utf8");
                AdSession adSession = SdkState.getSession();
                adSession.getStorage().prepare();
                JsonStore result = new JsonStore();
                try {
                    StringBuilder content = FileUtil.read(filepath, utf8);
                    JsonUtils.putBoolean(result, "success", true);
                    JsonUtils.putString(result, "data", content.toString());
                    msg.reply(result).send();
                } catch (IOException ignored) {
                    ComponentUtils.applyConsent(result, "success", false, msg, result);
                }
                FileUtil.finish(holder.fileUtil);
                break;
            }
            // Renames "filepath" to "new_filepath". A false result from File.renameTo replies
            // success false just as an exception does, but goes through a plain reply and not
            // applyConsent.
            case 23: {
                FileTaskHolder holder = (FileTaskHolder) target;
                FileUtil util = holder.fileUtil;
                AdMessage msg = (AdMessage) payload;
                util.getClass();
                JsonStore info = msg.data;
                String oldPath = info.optString("filepath");
                String newPath = info.optString("new_filepath");
                AdSession adSession = SdkState.getSession();
                adSession.getStorage().prepare();
                JsonStore result = new JsonStore();
                try {
                    boolean renamed = new File(oldPath).renameTo(new File(newPath));
                    if (renamed) {
                        JsonUtils.putBoolean(result, "success", true);
                        msg.reply(result).send();
                    } else {
                        JsonUtils.putBoolean(result, "success", false);
                        msg.reply(result).send();
                    }
                } catch (Exception ignored) {
                    ComponentUtils.applyConsent(result, "success", false, msg, result);
                }
                FileUtil.finish(holder.fileUtil);
                break;
            }
            // Reports in "result" whether "filepath" exists; a missing file is still a successful
            // query, with result false and success true.
            case 24: {
                FileTaskHolder holder = (FileTaskHolder) target;
                FileUtil util = holder.fileUtil;
                AdMessage msg = (AdMessage) payload;
                util.getClass();
                String path = msg.data.optString("filepath");
                AdSession adSession = SdkState.getSession();
                adSession.getStorage().prepare();
                JsonStore result = new JsonStore();
                try {
                    JsonUtils.putBoolean(result, "result", new File(path).exists());
                    JsonUtils.putBoolean(result, "success", true);
                    msg.reply(result).send();
                } catch (Exception e) {
                    JsonUtils.putBoolean(result, "result", false);
                    ComponentUtils.applyConsent(result, "success", false, msg, result);
                    e.printStackTrace();
                }
                FileUtil.finish(holder.fileUtil);
                break;
            }
            // Reads a slice of a file, optionally gunzipped, and either returns it as text or
            // copies it to "output_filepath".
            case 25: {
                FileTaskHolder holder = (FileTaskHolder) target;
                FileUtil util = holder.fileUtil;
                AdMessage msg = (AdMessage) payload;
                util.getClass();
                JsonStore info = msg.data;
                String filepath = info.optString("filepath");
                AdSession adSession = SdkState.getSession();
                adSession.getStorage().prepare();
                JsonStore result = new JsonStore();
                try {
                    int size = 0;
                    int offset = info.optInt("offset");
                    int maxSize = info.optInt("size");
                    boolean gunzip = info.getBoolean("gunzip");
                    String outputPath = info.optString("output_filepath");

                    // Offset and size are applied to the raw file bytes before any decompression,
                    // so with gunzip set they select part of the compressed data.
                    InputStream input = new OffsetInputStream(new FileInputStream(filepath), offset, maxSize);
                    try {
                    if (gunzip) {
                        // The GZIP stream wraps the limited stream, so closing input in the
                        // finally block below closes both it and the file.
                        input = new GZIPInputStream(input, 1024);
                    }

                    // An empty output path means the bytes come back inline in the reply; any
                    // other value writes them to that file.
                    if (outputPath.equals("")) {
                        StringBuilder sb = new StringBuilder(input.available());
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = input.read(buf, 0, 1024)) >= 0) {
                            // ISO-8859-1 maps each byte to exactly one char, so the string length
                            // equals the byte count. For example, 2500 bytes read in chunks of
                            // 1024, 1024 and 452 give a size of 2500.
                            sb.append(new String(buf, 0, len, "ISO-8859-1"));
                        }
                        size = sb.length();
                        JsonUtils.putInt(size, result, "size");
                        JsonUtils.putString(result, "data", sb.toString());
                    } else {
                        FileOutputStream out = new FileOutputStream(outputPath);
                        try {
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = input.read(buf, 0, 1024)) >= 0) {
                            out.write(buf, 0, len);
                            // size counts the bytes written, which after gunzip is the
                            // decompressed length, not the value given in the message.
                            size += len;
                        }
                        } finally { out.close(); }
                        JsonUtils.putInt(size, result, "size");
                    }

                    } finally { input.close(); }
                    JsonUtils.putBoolean(result, "success", true);
                    msg.reply(result).send();
                } catch (IOException ignored) {
                    ComponentUtils.applyConsent(result, "success", false, msg, result);
                } catch (OutOfMemoryError oom) {
                    LogBuilder builder = new LogBuilder(13);
                    builder.append("Out of memory error - disabling AdColony.");
                    builder.appendAction(action);
                    SdkState.getSession().disable();
                    ComponentUtils.applyConsent(result, "success", false, msg, result);
                }
                FileUtil.finish(holder.fileUtil);
                break;
            }
            // Splits a bundle file into the files named in "bundle_filenames", each placed under
            // the "filepath" prefix, replies with their sizes and then deletes the bundle.
            case 26: {
                FileTaskHolder holder = (FileTaskHolder) target;
                FileUtil util = holder.fileUtil;
                AdMessage msg = (AdMessage) payload;
                util.getClass();
                JsonStore info = msg.data;
                String outputPrefix = info.optString("filepath");
                String bundlePath = info.optString("bundle_path");
                JsonArray names = JsonUtils.getArray(info, "bundle_filenames");

                AdSession adSession = SdkState.getSession();
                adSession.getStorage().prepare();
                JsonStore result = new JsonStore();

                // The label lets a bad file name leave the whole try through break, so the reply
                // is sent once and FileUtil.finish below still runs.
                bundle:
                try {
                    File bundleFile = new File(bundlePath);
                    JsonArray sizes = new JsonArray(14);
                    RandomAccessFile raf = new RandomAccessFile(bundleFile, "r");
                    try {
                    byte[] header = new byte[32];
                    // The first int of the 8-byte header is skipped; the second is the number of
                    // entries.
                    raf.readInt();
                    int count = raf.readInt();
                    byte[] buf = new byte[1024];
                    int i = 0;
                    while (i < count) {
                        // After an 8-byte header, each entry takes 44 bytes: a 32-byte name, an unused int, the data offset and the size
                        int offs = i * 44 + 8;
                        raf.seek(offs);
                        // The 32-byte name in the header is read past, and the output name comes
                        // from the message's list at the same index instead.
                        raf.read(header);
                        raf.readInt();
                        int offset = raf.readInt();
                        int size = raf.readInt();
                        sizes.addInt(size);

                        String name;
                        try {
                            // The file name is the prefix joined with the i-th entry of
                            // bundle_filenames with no separator added, so the prefix must end
                            // with one if one is needed.
                            name = outputPrefix + ((JSONArray) names.array).get(i);
                        } catch (JSONException ex) {
                            LogBuilder builder = new LogBuilder(13);
                            builder.append("Couldn't extract file name at index ");
                            builder.appendInt(i);
                            builder.append(" unpacking ad unit bundle at ");
                            builder.append(bundlePath);
                            builder.appendAction(action);
                            JsonUtils.putBoolean(result, "success", false);
                            msg.reply(result).send();
                            break bundle;
                        }

                        raf.seek(offset);
                        FileOutputStream out = new FileOutputStream(name);
                        try {
                        // The data is copied in 1024-byte chunks and then a remainder. For
                        // example, size 2500 gives 2 full chunks and a remainder of 452.
                        int chunks = size / 1024;
                        int rem = size % 1024;
                        for (int j = 0; j < chunks; j++) {
                            raf.read(buf, 0, 1024);
                            out.write(buf, 0, 1024);
                        }
                        raf.read(buf, 0, rem);
                        out.write(buf, 0, rem);
                        } finally { out.close(); }
                        i++;
                    }
                    } finally { raf.close(); }
                    // The bundle is deleted only after every entry has been written; an error or a
                    // bad file name leaves it in place.
                    bundleFile.delete();
                    JsonUtils.putBoolean(result, "success", true);
                    JsonUtils.putArray(result, "file_sizes", sizes);
                    msg.reply(result).send();
                } catch (IOException ie) {
                    // IOException here covers both a missing bundle and a read or write failure
                    // during unpacking; it is logged, then answered with success false.
                    ComponentUtils.reportEvent(((StringBuilder) ComponentUtils.createWithValues(13,
                            "Failed to find or open ad unit bundle at path: ", bundlePath).builder).toString(), 0, 0, true);
                    ComponentUtils.applyConsent(result, "success", false, msg, result);
                } catch (OutOfMemoryError oom) {
                    LogBuilder builder = new LogBuilder(13);
                    builder.append("Out of memory error - disabling AdColony.");
                    builder.appendAction(action);
                    SdkState.getSession().disable();
                    ComponentUtils.applyConsent(result, "success", false, msg, result);
                }
                FileUtil.finish(holder.fileUtil);
                break;
            }
            // Creates one directory at "filepath". File.mkdir fails when the parent is missing or
            // the path already exists, and both cases reply success false.
            case 27: {
                FileTaskHolder holder = (FileTaskHolder) target;
                FileUtil util = holder.fileUtil;
                AdMessage msg = (AdMessage) payload;
                util.getClass();
                String path = msg.data.optString("filepath");
                AdSession adSession = SdkState.getSession();
                adSession.getStorage().prepare();
                JsonStore result = new JsonStore();
                try {
                    boolean created = new File(path).mkdir();
                    if (created) {
                        JsonUtils.putBoolean(result, "success", true);
                        msg.reply(result).send();
                    } else {
                        JsonUtils.putBoolean(result, "success", false);
                        msg.reply(result).send();
                    }
                } catch (Exception e) {
                    ComponentUtils.applyConsent(result, "success", false, msg, result);
                }
                FileUtil.finish(holder.fileUtil);
                break;
            }
            // The heartbeat check. Clearing timer first marks that no check is pending, whichever
            // branch runs next.
            default: {
                HeartbeatTask timerTask = (HeartbeatTask) target;
                timerTask.timer = null;
                // Before the SDK is ready nothing is rescheduled, so the heartbeat stops until
                // something starts it again.
                if (!SdkState.isReady()) return;

                AdSession session = SdkState.getSession();
                HeartbeatMessage hbMsg = (HeartbeatMessage) payload;
                // An elapsed value of 0 with heartbeat turned on counts as a timeout. The session
                // is reset and the last reply is logged, or the word null when none came.
                if (hbMsg.getElapsed() == 0L && session.heartbeat.enabled) {
                    session.reset();
                    LogBuilder builder = new LogBuilder(13);
                    builder.append("Controller heartbeat timeout occurred. ");
                    builder.append("Timeout set to: " + hbMsg.timeout + " ms. ");
                    builder.append("Interval set to: " + session.heartbeatInterval + " ms. ");
                    builder.append("Heartbeat last reply: ");
                    HeartbeatReply lastReply = (HeartbeatReply) timerTask.lastValue;
                    if (lastReply != null) {
                        ((StringBuilder) builder.builder).append(lastReply.toString());
                    } else {
                        ((StringBuilder) builder.builder).append("null");
                    }
                    SdkState.getSession().getLogger().log(((StringBuilder) builder.builder).toString(), 0, 0, true);
                    timerTask.cancel();
                } else if (session.paused) {
                    timerTask.cancel();
                } else {
                    UiScheduler.runDelayed((Runnable) timerTask.task, session.heartbeatInterval);
                }
            }
        }
    }

    /**
     * Forwards a bidding signal. A non-empty string goes to the callbacks' onSuccess; an empty one
     * calls onEmptySignal on the request.
     */
    private void notifySignal() {
        String signal = (String) payload;
        if (!signal.isEmpty()) {
            SignalHolder h = (SignalHolder) target;
            SignalRequest binding = (SignalRequest) h.binding;
            ((SignalCallbacks) binding.callbacks).onSuccess(signal);
        } else {
            ((SignalRequest) ((SignalHolder) target).binding).onEmptySignal();
        }
    }

    /**
     * Creates or attaches a WebView module inside the container named by target and replies with
     * its ids. An existing module is reused when is_module is true; otherwise a new one is built.
     */
    private void createWebModule() {
        AdContainer container = ((ViewEventTask) target).container;
        AdMessage msg = (AdMessage) payload;
        container.getClass();

        JsonStore data = msg.data;
        int id = data.optInt("id");
        boolean isModule = data.getBoolean("is_module");
        AdSession session = SdkState.getSession();

        ModuleView view = null;
        if (isModule) {
            // Existing modules are looked up by "module_id", while "id" is the key the view is
            // stored under in this container.
            view = (ModuleView) session.moduleViews.get(data.optInt("module_id"));
            if (view == null) {
                ComponentUtils.reportEvent(((StringBuilder) ComponentUtils.createWithValues(13,
                        "Module WebView created with invalid id", "").builder).toString(), 0, 0, false);
                container.registerView(view, AdErrorCode.OTHER);
                return;
            }
            // attach comes before load, so the module is bound to this message, id and container
            // before it starts loading.
            view.attach(msg, id, container);
            view.load();
        } else {
            try {
                view = ModuleView.create(container.context, msg, id, container);
            } catch (RuntimeException e) {
                LogBuilder builder = new LogBuilder(13);
                builder.append(e.toString() + ": during WebView initialization.");
                builder.append(" Disabling AdColony.");
                String disableMsg = ((StringBuilder) builder.builder).toString();
                SdkState.getSession().getLogger().log(disableMsg, 0, 0, false);
                Setup.disable();
                container.registerView(view, AdErrorCode.OTHER);
                return;
            }
        }

        // The view is stored under the same id in both modules and views; destroyWebModule removes
        // it from both.
        container.modules.put(id, view);
        container.views.put(id, view);
        JsonStore msgData = new JsonStore();
        JsonUtils.putInt(view.getWebViewModuleId(), msgData, "module_id");
        // MRAID modules also report their own module id, in a separate field of the reply.
        if (view instanceof MraidModule) {
            JsonUtils.putInt(((MraidModule) view).getAdcModuleId(), msgData, "mraid_module_id");
        }
        msg.reply(msgData).send();
        container.registerView(view, AdErrorCode.OTHER);
    }

    /**
     * Removes the module stored under the message's "id" from this container, from the module
     * manager when it is a ModuleContainer, and from the view tree.
     */
    private void destroyWebModule() {
        AdContainer container = ((ViewEventTask) target).container;
        AdMessage msg = (AdMessage) payload;
        container.getClass();

        JsonStore data = msg.data;
        int id = data.optInt("id");
        AdSession session = SdkState.getSession();
        // Both maps are cleared before the check below, so an id found in only one of them is
        // still removed from that one.
        View removed = (View) container.views.remove(Integer.valueOf(id));
        ModuleView module = (ModuleView) container.modules.remove(Integer.valueOf(id));

        // A missing module or view is reported with the message's type and the id as text, and
        // nothing else changes.
        if (module == null || removed == null) {
            AdSessionRegistry m = session.getRegistry();
            String idText = ComponentUtils.concatWithInt("", id);
            String adSessionId = msg.type;
            m.getClass();
            AdSessionRegistry.reportMissing(adSessionId, idText);
            return;
        }

        // Only modules that are ModuleContainers are registered with the ModuleManager, so only
        // they are removed from it, keyed by their own module id.
        if (module instanceof ModuleContainer) {
            ModuleManager mgr = session.getModuleManager();
            ModuleContainer moduleContainer = (ModuleContainer) module;
            mgr.getClass();
            mgr.removeModule(((Messenger) moduleContainer).getAdcModuleId());
        }
        container.removeView(module);
    }

    /**
     * Runs a script that passes the payload to NativeLayer.dispatch_messages together with the
     * target's module key. The payload is placed into the script as it is, so it must already be
     * valid script text; nothing runs while messages are turned off.
     */
    private final void dispatchMessages() {
        Messenger o = (Messenger) target;
        if (o.getEnableMessages()) {
            String update = "NativeLayer.dispatch_messages(ADC3_update(" + ((String) payload) + "), '" + o.moduleKey + "');";
            o.execute(update);
        }
    }

    /**
     * Looks up the ad unit named by the message's "id" in the registry; an unknown id returns
     * without doing anything.
     */
    private void notifyListener() {
        AdUnitHolder holder = (AdUnitHolder) ((ConcurrentHashMap) ((ServiceHolder) target).registry.units).get(((AdMessage) payload).data.optString("id"));
        if (holder == null) return;
        AdRequestListener listener = holder.listener;
        if (listener != null) {
            listener.getClass();
        }
    }

    /**
     * Runs the session's handler for the event name in payload, with target passed as the id. An
     * unknown name does nothing, and any RuntimeException from the handler is dropped so the
     * caller keeps running.
     */
    private void deliverEvent() {
        try {
            String eventName = (String) payload;
            AdSession session = SdkState.getSession();
            EventHandler handler = (EventHandler) session.eventHandlers.get(eventName);
            if (handler == null) return;
            handler.handle(new IdCallback(eventName, (String) target));
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Adds a square overlay, 4 density-independent pixels wide, to the bottom-left corner of the
     * video view's container.
     */
    private void addOverlayView() {
        ContainerVideoView view = (ContainerVideoView) target;
        view.overlay = new OverlayView((ContainerVideoView) target, (Context) payload);
        // For example, density 2.0 gives 8 pixels; in a container 600 pixels high the top margin
        // is 592, so the overlay fills the last 8 rows.
        int sizePx = (int) (view.density * 4.0f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(sizePx, sizePx);
        params.setMargins(0, view.container.height - sizePx, 0, 0);
        // NO_GRAVITY keeps the view at the top-left offset set by its margins, which puts it at
        // the bottom because of the top margin.
        params.gravity = Gravity.NO_GRAVITY;
        view.container.addView(view.overlay, params);
    }

    /**
     * Same fields as the other constructor, but the arguments come in the order payload, target,
     * type.
     */
    public BridgeTask(Object payload, Object target, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }
}
