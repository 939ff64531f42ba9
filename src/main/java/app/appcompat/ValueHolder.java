/*
 * Packs many unrelated callback roles into one class. A single value object is cast to whatever
 * type each interface method expects, and the type code set at construction picks the behaviour
 * where methods share a signature. Roles include a gzip JSON poster, a session command collector,
 * a listener list, a launch-response handler, a swipe dismisser, a tree-diff child filter and
 * small adapters over ContentInfo, menus and streams. A method whose cast does not match the held
 * value fails with ClassCastException. The int constructor builds an empty container for its type
 * code, and the JSON constructors build a heartbeat payload.
 */
package app.appcompat;

import android.content.ClipData;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.media2.session.SessionCommand;

import com.google.android.gms.internal.ads.zzapq;
import com.google.android.gms.internal.ads.zzapv;
import com.google.android.gms.internal.ads.zzcab;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzjc;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzjf;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzkh;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzmb;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzmg;
import swipe.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

import accessibility.AccessibilityCommand;
import ad.container.AdMessage;
import ad.container.AdResponseCodec;
import ad.container.AdSession;
import ad.container.AdWebContainer;
import ad.container.DateFormats;
import ad.container.Encoding;
import ad.container.JsonStore;
import ad.container.PendingQueue;
import ad.container.ResultCallback2;
import ad.container.ResultHolder;
import ad.container.SessionHolder;

import adcore.AdCore;
import binding.QuerySnapshot;
import channels.ChannelFlusher;
import checks.Checks;
import database.EventQueue;
import database.EventSubscriber;
import database.NodePath;
import database.PendingEvent;
import database.QuerySpec;
import events.ChildChange;
import events.QueryEvent;
import extractor.ExtractorOutput;
import extractor.ExtractorSession;
import extractor.ExtractorsFactory;
import factory.ObjectFactory;
import filter.ChildFilter;
import filter.ChildSource;
import typefaces.FontEntry;
import helpers.JsonUtils;
import helpers.ListenerEntry;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.StreamConverter;
import loaders.BufferLoader;
import logging.LogBuilder;
import menu.MenuCallback;
import menu.MenuModel;
import menu.PresenterCallback;
import segmentation.OptionsMapper;
import segmenter.SegmenterOptions;
import swipe.DismissListener;
import tree.DefaultIndex;
import tree.IndexedTree;
import tree.NamedEntry;
import tree.NodeKey;
import tree.SortIndex;
import tree.TreeNode;
import util.color.FontStyleReader;

import viewcompat.ContentInfoSource;
import viewcompat.ViewHelper;
import widget.ValueListener;

public class ValueHolder implements PresenterCallback, ValueListener, FontStyleReader, ContentInfoSource, ExtractorsFactory,
        ResultCallback2, StreamConverter, LoaderFactory, zzapq, AccessibilityCommand, MenuCallback,
        EventSubscriber, ChildFilter, ObjectFactory, zzmb {

    // selects which role this instance plays
    public int type;
    /**
     * Holds everything the instance works on. It is final, so the role is fixed at construction,
     * while type itself stays mutable.
     */
    public final Object value;

    public ValueHolder(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public void onValueChanged(int value, float from) {
    }

    @Override
    public final Object createSet() {
        // Insertion-ordered set, so iteration follows the order in which elements were added.
        return new LinkedHashSet();
    }

    /**
     * Sends the payload as a gzip-compressed JSON POST to the URL held in value, then reads the
     * status code without checking it. The dosClosed flag stops the finally block from closing the
     * data stream a second time after the normal path has already closed it.
     */
    public final void postPayload(String payload) throws IOException {
        HttpURLConnection urlConnection = null;
        OutputStream os = null;
        DataOutputStream dos = null;
        boolean dosClosed = false;

        try {

            urlConnection = (HttpURLConnection) ((URL) value).openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Encoding", "gzip");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setDoInput(true);
            // Without it the JVM's connection refuses the request body.
            urlConnection.setDoOutput(true);

            os = new GZIPOutputStream(urlConnection.getOutputStream());
            dos = new DataOutputStream(os);
            // Encoded with the shared charset. Closing the data stream also closes the gzip
            // stream, which writes the gzip trailer before the response is read.
            dos.write(payload.getBytes(Encoding.charset));
            dos.close();
            dosClosed = true;
            // Reading the status code is what sends the request; its value is ignored.
            urlConnection.getResponseCode();
        } finally {
            if (dos != null && !dosClosed) {
                dos.close();
            }
            if (os != null) {
                os.close();
            }
            if (urlConnection != null) {
                if (urlConnection.getInputStream() != null) {
                    urlConnection.getInputStream().close();
                }
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Adds a session command for each code listed under keys up to 1. SparseArray keeps keys
     * ascending, so the loop stops at the first key above 1. With keys 0, 1 and 2, only the lists
     * under 0 and 1 are read.
     */
    public final void addCommands(SparseArray commands) {
        for(int i = 0; i < commands.size() && commands.keyAt(i) <= 1; ++i) {
            Iterator codes = ((List)commands.valueAt(i)).iterator();

            while(codes.hasNext()) {
                int code = (Integer)codes.next();
                SessionCommand command = new SessionCommand(0);
                // A zero code throws, and any commands from earlier codes stay in the set.
                if (code == 0) {
                    throw new IllegalArgumentException("commandCode shouldn't be COMMAND_CODE_CUSTOM");
                }

                command.a = code;
                command.b = null;
                command.c = null;
                ((Set)value).add(command);
            }
        }
    }

    /**
     * Drops every entry registered by owner, compared by identity. Iterating a
     * CopyOnWriteArrayList walks a snapshot, so removing during the loop is allowed. The removed
     * flag lets anything holding the entry see that it is gone.
     */
    public final void removeListener(Object owner) {
        Iterator entries = ((CopyOnWriteArrayList)value).iterator();

        while(entries.hasNext()) {
            ListenerEntry entry = (ListenerEntry)entries.next();
            if (entry.owner == owner) {
                entry.removed = true;
                ((CopyOnWriteArrayList)value).remove(entry);
            }
        }
    }

    @Override
    public final Class getStreamClass() {
        return InputStream.class;
    }

    /**
     * Handles the launch server reply. On success it stamps the JSON, saves it and reads the
     * controller URL, sha1 and status, then flushes queued messages. It then either disables on a
     * disable status, keeps the current controller when the sha1 is unchanged, or submits a
     * download of the new controller. A failed reply goes to onLaunchFailed.
     */
    @Override
    public final void onResult(ResultHolder resultHolder, AdMessage adMessage, Map map) {
        // The held session must be an AdSession, or the cast fails here before anything else runs.
        SessionHolder holder = (SessionHolder) value;

        ((AdSession)holder.session).getClass();

        if (resultHolder.success) {
            AdSession session = (AdSession)holder.session;

            JsonStore response = JsonUtils.parse(resultHolder.body, "Parsing launch response");

            session.getInfo().getClass();

            JsonUtils.put(response, "sdkVersion", "4.8.0");
            // The copy is saved before the controller fields are read, so a failure while reading
            // them deletes it in the catch below.
            JsonUtils.save(response, (String) session.filesDir.value + "026ae9c9824b3e483fa6c71fa88f57ae27816141");
            boolean hasPending = true;

            try {
                JsonStore controller = response.getObjectOrNew("controller");
                session.controllerUrl = controller.optString("url");
                session.controllerSha1 = controller.optString("sha1");
                session.status = response.optString("status");

                session.applyLaunchResponse(response);
                // The size is read under the queue lock, and the flush runs after the lock is
                // released.
                synchronized (PendingQueue.pending) {
                    if (PendingQueue.pending.size() == 0) {
                        hasPending = false;
                    }
                }

                if (hasPending) {
                    PendingQueue.flush();
                }
            } catch (Exception e) {
                // A failure while applying the response deletes the saved copy. Fields set before
                // the failure keep their new values.
                try {
                    (new File((String) session.filesDir.value + "026ae9c9824b3e483fa6c71fa88f57ae27816141")).delete();
                } catch (Exception ignored) {
                }
            }

            // A disable status wins unless overrideLaunch is set. In that case the controller file
            // is deleted and the core is shut down.
            boolean disabled = session.status.equals("disable");
            if (disabled && !AdWebContainer.overrideLaunch) {
                try {
                    (new File((String) session.filesDir.value + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5")).delete();
                } catch (Exception ignored) {
                }

                AdCore.get().getLogger().log(((StringBuilder) ComponentUtils.create(13, "Launch server response with disabled status. Disabling AdColony ", "until next launch.").value).toString(), 0, 1, true);

                AdResponseCodec.shutdown();
            } else {
                boolean urlMissing = session.controllerUrl.equals("");
                // Proceeds when both URL and status are non-empty, or when overrideLaunch forces
                // it. Example: a URL with an empty status and no override reports the missing
                // fields and falls through to the check below.
                if ((!urlMissing && !session.status.equals("")) || AdWebContainer.overrideLaunch) {
                    if (session.controllerLoaded) {
                        JsonStore previous = session.launchResponse;
                        String previousSha1;
                        if (previous != null) {
                            JsonStore previousController = previous.getObjectOrNew("controller");
                            previousSha1 = previousController.optString("sha1");
                            JsonStore currentController = response.getObjectOrNew("controller");
                            String currentSha1 = currentController.optString("sha1");
                            // Same controller sha1 as the last response: only the stored response
                            // is replaced and no download starts.
                            if (previousSha1.equals(currentSha1)) {
                                session.launchResponse = response;
                                return;
                            }
                        }

                        ComponentUtils.reportEvent(((StringBuilder) ComponentUtils.createWithValues(13, "Controller sha1 does not match, downloading new controller.", "").value).toString(), 0, 1, true);
                    }

                    // Queues a download of the controller URL to its fixed file path. The result
                    // goes to a LogBuilder built over the session.
                    JsonStore request = new JsonStore();
                    JsonUtils.put(request, "url", session.controllerUrl);
                    JsonUtils.put(request, "filepath", (String) session.filesDir.value + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
                    AdMessage message = new AdMessage(0, request, "WebServices.download");
                    LogBuilder callback = new LogBuilder(session, 14);
                    session.requests.submit(new ResultHolder(message, callback));

                    // The response is stored before the download finishes, so the next launch
                    // compares against this sha1.
                    session.launchResponse = response;
                    return;
                } else {
                    ComponentUtils.reportEvent(((StringBuilder) ComponentUtils.create(13, "Missing controller status or URL. Disabling AdColony until next ", "launch.").value).toString(), 0, 0, true);
                }
            }

            // Reached only from the disable and missing-field branches. If no controller has been
            // loaded yet, the session is disabled.
            if (!session.controllerLoaded) {
                AdCore.get().getLogger().log(((StringBuilder) ComponentUtils.create(13, "Incomplete or disabled launch server response. ", "Disabling AdColony until next launch.").value).toString(), 0, 0, false);

                session.disable();
            }
        } else {
            holder.session.onLaunchFailed();
        }
    }

    /**
     * getFlags, getClip, getSource and getContentInfo all read the ContentInfo held by a type 4
     * holder.
     */
    @Override
    public final int getFlags() {
        return ((ContentInfo) value).getFlags();
    }

    /**
     * Ignores the closing flag and asks the delegate to close its action menu.
     */
    @Override
    public final void setMenu(MenuModel menu, boolean closing) {
        ((CompatDelegate) value).closeActionMenu(menu);
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) value).getClip();
    }

    /**
     * Returns false and leaves the view untouched when canSwipeDismissView rejects it. Otherwise the view slides a
     * full width out, turns transparent and the listener is told.
     */
    @Override
    public final boolean onSwipe(View view) {
        boolean canSwipe = ((SwipeDismissBehavior)value).canSwipeDismissView(view);
        boolean dismissed = false;
        if (canSwipe) {
            WeakHashMap registry = ViewHelper.registry;
            boolean rtl;
            if (view.getLayoutDirection() == 1) {
                rtl = true;
            } else {
                rtl = false;
            }

            int direction = ((SwipeDismissBehavior)value).g;
            boolean toLeft;
            // Direction 0 slides left only in right-to-left layouts, and direction 1 slides left
            // only in left-to-right ones; any other value slides right. Example: direction 0 with
            // layout direction 1 gives toLeft true and an offset of minus the width.
            if ((direction != 0 || !rtl) && (direction != 1 || rtl)) {
                toLeft = false;
            } else {
                toLeft = true;
            }

            int offset;
            if (toLeft) {
                offset = -view.getWidth();
            } else {
                offset = view.getWidth();
            }

            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0F);
            DismissListener listener = ((SwipeDismissBehavior)value).c;
            if (listener != null) {
                listener.onDismiss(view);
            }

            dismissed = true;
        }

        return dismissed;
    }

    @Override
    public final void dispatch(ExtractorOutput output) {
        // Type 6 resets the output; every other type flushes it.
        switch (type) {
            case 6:
                output.reset();
                break;
            default:
                boolean enabled = ((ExtractorSession) value).config.enabled;
                output.flush();
                break;
        }
    }

    /**
     * Diffs two snapshots child by child, reports each difference to the flusher and returns
     * newSnap unchanged. Keys that are gone are reported with code 1. Keys present in both with
     * unequal nodes use code 4 and carry the old child. New keys use code 2. Equal children are
     * skipped, and with no flusher nothing is compared.
     */
    @Override
    public final IndexedTree updateChildren(IndexedTree oldSnap, IndexedTree newSnap, ChannelFlusher flusher) {
        SortIndex index = (SortIndex) value;
        // The new snapshot must use this filter's own index, checked by identity.
        Checks.isTrue("Can't use IndexedNode that doesn't have filter's index", newSnap.index == index);
        if (flusher != null) {
            TreeNode oldNode = oldSnap.node;

            Iterator oldEntries = oldNode.iterator();
            while (oldEntries.hasNext()) {
                NamedEntry entry = (NamedEntry) oldEntries.next();
                if (!newSnap.node.hasChild(entry.key)) {
                    IndexedTree removed = new IndexedTree(entry.node, DefaultIndex.instance);
                    ChildChange change = new ChildChange(1, removed, entry.key, null);

                    flusher.accept(change);
                }
            }

            // A leaf has no children to add or change, so only removals are reported for it.
            if (!newSnap.node.isLeaf()) {
                Iterator newEntries = newSnap.node.iterator();

                while (newEntries.hasNext()) {
                    NamedEntry entry = (NamedEntry) newEntries.next();
                    TreeNode newChild;

                    if (oldSnap.node.hasChild(entry.key)) {
                        TreeNode oldChild = oldSnap.node.getChild(entry.key);
                        newChild = entry.node;
                        if (oldChild.equals(newChild)) continue;
                        IndexedTree changed = new IndexedTree(newChild, DefaultIndex.instance);

                        IndexedTree previous = new IndexedTree(oldChild, DefaultIndex.instance);
                        ChildChange change = new ChildChange(4, changed, entry.key, previous);
                        flusher.accept(change);
                    }

                    else {
                        newChild = entry.node;
                        IndexedTree added = new IndexedTree(newChild, DefaultIndex.instance);
                        ChildChange change = new ChildChange(2, added, entry.key, null);

                        flusher.accept(change);
                    }
                }
            }

        }

        return newSnap;
    }

    @Override
    public final ValueHolder getSelf() {
        return this;
    }

    @Override
    public final boolean isDone() {
        return false;
    }

    /**
     * Applies one child's new value. If the part at optChildChange is equal and the child's
     * emptiness is unchanged, the old snapshot comes back as is. Otherwise an empty new child is
     * reported as a removal with code 1. An empty old child is an addition with code 2. Anything
     * else is a change with code 4 that carries the old child.
     */
    @Override
    public final IndexedTree updateChild(IndexedTree oldSnap, NodeKey childKey, TreeNode newChild, NodePath optChildChange, ChildSource accumulator, ChannelFlusher flusher) {
        SortIndex index = (SortIndex) value;
        Checks.isTrue("The index must match the filter", oldSnap.index == index);
        TreeNode oldChild = oldSnap.node.getChild(childKey);
        TreeNode oldAtPath = oldChild.getAtPath(optChildChange);
        TreeNode newAtPath = newChild.getAtPath(optChildChange);
        if (oldAtPath.equals(newAtPath) && oldChild.isEmpty() == newChild.isEmpty()) {
            return oldSnap;
        } else {
            if (flusher != null) {
                boolean removing = newChild.isEmpty();
                ChildChange change;
                IndexedTree tree;
                if (removing) {
                    if (oldSnap.node.hasChild(childKey)) {
                        tree = new IndexedTree(oldChild, DefaultIndex.instance);
                        change = new ChildChange(1, tree, childKey, null);


                        flusher.accept(change);
                    } else {
                        // Removing a child that was never present is accepted only when the parent
                        // is a leaf.
                        Checks.isTrue("A child remove without an old child only makes sense on a leaf node", oldSnap.node.isLeaf());
                    }
                } else if (oldChild.isEmpty()) {
                    tree = new IndexedTree(newChild, DefaultIndex.instance);
                    change = new ChildChange(2, tree, childKey, null);
                    flusher.accept(change);
                } else {
                    tree = new IndexedTree(newChild, DefaultIndex.instance);
                    change = new ChildChange(4, tree, childKey, new IndexedTree(oldChild, DefaultIndex.instance));
                    flusher.accept(change);
                }
            }

            // An empty child on a leaf parent keeps the old snapshot; in every other case
            // withChild builds the result.
            return !oldSnap.node.isLeaf() || !newChild.isEmpty() ? oldSnap.withChild(childKey, newChild) : oldSnap;
        }
    }

    @Override
    public final boolean openMenu(MenuModel menu) {
        // Tells the window callback that the menu opened, and returns true even when there is no
        // callback.
        Window.Callback callback = ((CompatDelegate) value).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }

        return true;
    }

    @Override
    public final void onMenuClosed(MenuModel menu) {
    }

    @Override
    public final IndexedTree updateFull(IndexedTree oldSnap, TreeNode newSnap) {
        // Only the priority comes from newSnap. An empty old node is returned untouched; otherwise
        // the old index and children are kept around the reprioritised node.
        return oldSnap.node.isEmpty() ? oldSnap : new IndexedTree(oldSnap.node.withPriority(newSnap), oldSnap.index, oldSnap.children);
    }

    @Override
    public final void onCancelled(QueryEvent event) {

    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        ((NavigationView) this.value).getClass();
        return false;
    }

    /**
     * Queues a pending event carrying this holder, the event and the new snapshot.
     */
    @Override
    public final void onSubscribe(QueryEvent firebaselogevent, QuerySpec firebaselogeventN, QuerySnapshot binding, QuerySnapshot newBinding) {
        ((EventQueue) value).post(new PendingEvent(this, firebaselogevent, newBinding));
    }

    @Override
    public void onIntChanged(int value) {
    }

    @Override
    public final SortIndex getIndex() {
        return (SortIndex) value;
    }

    @Override
    public final int getCount(Object entry) {
        return ((FontEntry)entry).count;
    }


    @Override
    public final String toString() {
        // Type 4 prints the wrapped content info, type 14 the JSON payload, and any other type the
        // default object string.
        switch (type) {
            case 4:
                return "ContentInfoCompat{" + (ContentInfo) value + "}";
            case 14:
                return ((JsonStore) value).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final boolean isVisible(Object entry) {
        return ((FontEntry)entry).visible;
    }

    @Override
    public final Loader createRequest(LoaderRegistry registry) {
        // Each call builds a new buffer loader over the LogBuilder held in value.
        return new BufferLoader((LogBuilder) value);
    }

    @Override
    public final Object createStream(byte[] bytes) {
        // Wraps the given array in a new stream without copying it.
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) value;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public final int getSource() {
        return ((ContentInfo) value).getSource();
    }

    @Override
    public final zzmg zza() {
        // Converts the segmenter options into proto form and sets them as extras on a builder
        // marked as thick type. The builder is then wrapped with 1.
        SegmenterOptions options = (SegmenterOptions) value;
        zzjf builder = new zzjf();
        builder.zze(zzjc.TYPE_THICK);
        zzkh extras = new zzkh();
        extras.zzc(OptionsMapper.toProto(options));
        builder.zzg(extras.zzf());
        return zzmg.zze(builder, 1);
    }

    /**
     * The int argument only tells this overload apart; the work is done by the single-argument
     * constructor.
     */
    public ValueHolder(JsonStore json, int dummy) {
        this(json);
    }

    /**
     * Uses the payload object of json, or a new empty store when json is null. It stamps the
     * current time under heartbeatLastTimestamp using the shared timestamp format. Example: a null
     * json yields a store holding only that timestamp.
     */
    public ValueHolder(JsonStore json) {
        type = 14;
        value = json != null ? json.getObjectOrNew("payload") : new JsonStore();
        JsonUtils.put((JsonStore) value, "heartbeatLastTimestamp", DateFormats.timestampFormat.format(new Date()));
    }

    @Override
    public final void zza(zzapv zzapv) {
        ((zzcab) value).zzd(zzapv);
    }

    /**
     * Wraps a reflective field as type 26. The getClass call throws NullPointerException on a null
     * field before value is set.
     */
    public ValueHolder(Field field) {
        type = 26;
        field.getClass();
        value = field;
    }

    /**
     * Creates an empty container that matches kind: a hash set for 9, a deque for 15 and a
     * LogBuilder for 17. Every other code gets a copy-on-write list, which is what removeListener
     * expects.
     */
    public ValueHolder(int kind) {
        type = kind;
        switch (type) {
            case 9:
                value = new HashSet();
                break;
            case 15:
                value = new ArrayDeque();
                break;
            case 17:
                value = new LogBuilder();
                break;
            default:
                value = new CopyOnWriteArrayList();
                break;
        }
    }

    /**
     * Type 4 holder for content info. A null info throws through getClass before value is set.
     */
    public ValueHolder(ContentInfo info) {
        this.type = 4;
        info.getClass();
        value = (ContentInfo)info;
    }
}
