/*
 * Adapts one object to many callback interfaces: each instance holds an int kind and a target
 * object, and each method casts target to the type it needs, then forwards to it or builds
 * something from it. A method works only on an instance whose target was set with the matching
 * type; on any other instance the cast fails with ClassCastException. Only restoreAdSessions,
 * build and toString branch on kind; every other method assumes target is right. Several
 * constructors create target rather than receive it, such as a handler-backed executor, a content
 * provider client, a big-endian byte buffer or a node provider that receives this instance.
 */
package app.ui.support;

import android.app.ActivityOptions;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;

import androidx.media.AudioAttributesCompat;
import androidx.core.os.HandlerCompat;
import androidx.core.util.Pair;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.media2.player.PlayerCallbackNotifier;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import accessibility.NodeProviderApi26;
import accessibility.NodeProviderBase;
import accessibility.ViewCommand;

import appcompat.ActionBarShim;
import app.appcompat.ComponentUtils;

import auth.RecaptchaConfigException;

import clock.Clock;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.Response;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import codec.ScoreProvider;

import common.ActionHandler;
import registry.AdSessionRegistry;
import sdk.SdkState;

import ad.container.AdContainer;
import ad.container.AdController;
import ad.container.AdMessage;
import ad.container.AdSessionInfo;
import ad.container.AdWebContainer;
import ad.container.BridgeSession;
import ad.container.JsonStore;
import ad.container.MraidView;
import ad.container.WorkerPool;

import di.LazyProvider;

import engine.Engine;
import engine.EngineSpec;

import executors.HandlerExecutor;

import extractor.ExtractorHost;
import extractor.OutputBinder;

import factory.InstanceCreator;

import fragments.FragmentListener;

import inject.ValueProvider;

import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import json.JsonArray;

import lifecycle.DeferredAction;

import logging.LogBuilder;

import options.Options;

import pager.PagerController;

import priority.Priority;

import retry.RetryConfig;
import retry.RetryFlag;
import retry.RetryPolicy;

import scheduler.ConfigBuilder;

import json.JsonUtils;

import app.ui.bindings.BusinessPrefs;

public class TypedDispatcher implements ActionHandler, MenuBuilder.Callback, MenuPresenter.Callback, OutputBinder, ScoreProvider, PlayerCallbackNotifier, ViewCommand, ValueProvider, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory, FragmentListener, AudienceNetworkActivityApi, InstanceCreator, OnDelegateCreatedListener, Continuation {
    // Selects which of the implemented roles this instance serves.
    public final int kind;
    /**
     * Holds the object each method casts and delegates to; its type depends on the constructor
     * used, and the SwipeDismissBehavior constructor leaves it null.
     */
    public Object target;

    /**
     * No method in this class branches on kind 25.
     */
    public TypedDispatcher(SignInHubActivity target) {
        this.kind = 25;
        this.target = target;
    }

    /**
     * Returns 1 if the codec passed as obj supports the format held in target and 0 if not, and
     * returns -1 when the decoder query throws, so a failed query is told apart from an
     * unsupported format.
     */
    @Override
    public final int probe(Object obj) {
        Format format = (Format) this.target;
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        try {
            return codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            return -1;
        }
    }

    /**
     * For kind 14 it answers the bridge session's pending message with a success flag and the
     * module id, unless target is an AdWebContainer; every other kind writes the restorable
     * sessions into the container's info, unless the module is already initialized.
     */
    public final void restoreAdSessions() {
        switch (this.kind) {
            case 14:
                if (!(this.target instanceof AdWebContainer)) {
                    JsonStore json = new JsonStore();
                    AdController adController = (BridgeSession) this.target;
                    JsonUtils.putBoolean(json, "success", true);
                    JsonUtils.putInt(((MraidView) adController).getModuleId(), json, "id");
                    AdMessage message = ((BridgeSession) this.target).getMessage();
                    // No reply is sent when the session has no message to answer.
                    if (message != null) {
                        message.reply(json).send();
                    }
                }
                return;
            default:
                // An initialized module returns at once and its info is left unchanged.
                if (((AdWebContainer) this.target).getModuleInitialized()) {
                    return;
                }
                JsonArray array = new JsonArray(14);
                AdSessionRegistry registry = SdkState.getSession().getRegistry();
                // Filtering fills a separate list before anything is serialized: a session in
                // state 2 is kept, one in state 5 is dropped.
                ArrayList arrayList = new ArrayList();
                // Sessions in states 4, 5 and 6 are not restored.
                for (AdSessionInfo adSessionEntry : (Collection<AdSessionInfo>) ((ConcurrentHashMap) registry.sessions).values()) {
                    int state = adSessionEntry.state;
                    if (state != 4 && state != 5 && state != 6) {
                        arrayList.add(adSessionEntry);
                    }
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    AdSessionInfo sessionInfo = (AdSessionInfo) it.next();
                    JsonStore entryJson = new JsonStore();
                    JsonUtils.putString(entryJson, "ad_session_id", sessionInfo.adSessionId);
                    String str = sessionInfo.adId;
                    // A missing ad id is written as an empty string; zone id and request id are
                    // written as they are.
                    if (str == null) {
                        str = "";
                    }
                    JsonUtils.putString(entryJson, "ad_id", str);
                    JsonUtils.putString(entryJson, "zone_id", sessionInfo.zoneId);
                    JsonUtils.putString(entryJson, "ad_request_id", sessionInfo.adRequestId);
                    array.add(entryJson);
                }
                // Stores the array under ads_to_restore in the container's info.
                JsonUtils.putArray(((AdWebContainer) this.target).getInfo(), "ads_to_restore", array);
                return;
        }
    }

    /**
     * Returns true only when the module is initialized and the request targets the main frame; a
     * null request, a subframe request or an uninitialized module gives false and nothing is sent.
     */
    public final boolean handleRedirect(WebResourceRequest webResourceRequest) {
        if (((AdController) this.target).getModuleInitialized() && webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            // A click override URL takes precedence; with no override, or one that is null, the
            // request's own URL is used.
            String p = AdController.getClickOverrideUrl((AdController) this.target);
            Uri uri = p == null ? null : Uri.parse(p);
            if (uri == null) {
                uri = webResourceRequest.getUrl();
            }
            if (uri != null) {
                // Opens the URL in a viewer activity, reports the redirect to the parent
                // container, using container id 0 when there is no parent, then ends and clears
                // the ad session.
                WorkerPool.startActivity(new Intent("android.intent.action.VIEW", uri), false);
                JsonStore json = new JsonStore();
                AdController adController = (AdController) this.target;
                JsonUtils.putString(json, "url", uri.toString());
                JsonUtils.putString(json, "ad_session_id", ((MraidView) adController).getAdSessionId());
                AdContainer parentContainer = ((AdController) this.target).getParentContainer();
                new AdMessage(parentContainer != null ? parentContainer.containerId : 0, json, "WebView.redirect_detected").send();
                AdSessionRegistry tracker = SdkState.getSession().getRegistry();
                AdController adController2 = (AdController) this.target;
                tracker.endSession(adController2.getAdSessionId());
                MraidView mraidView = adController2;
                tracker.clearSession(mraidView.getAdSessionId());
            } else {
                // With no URL the event is reported instead, and the method still returns true.
                LogBuilder logBuilder = new LogBuilder(13);
                logBuilder.append("shouldOverrideUrlLoading called with null request url, with ad id: " + ((AdController) this.target).getAdIdentifier());
                ComponentUtils.reportEvent(logBuilder.builder.toString(), 0, 0, true);
            }
            return true;
        }
        return false;
    }

    /**
     * Target must be a pair whose first element is the engine spec and second the options.
     */
    @Override
    public final Object create() {
        Pair valuePair = (Pair) this.target;
        return new Engine((EngineSpec) valuePair.first, (Options) valuePair.second);
    }

    /**
     * Closing a submenu also closes its root menu; then the presenter's callback, if set, gets the
     * original menu and flag.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        MenuPresenter.Callback callback = ((androidx.appcompat.widget.ActionMenuPresenterState) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Passes the dump arguments unchanged to a static accessor on the wrapped
     * AudienceNetworkActivity; each lifecycle method below follows the same pattern with its own
     * accessor.
     */
    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity) this.target, str, fileDescriptor, printWriter, strArr);
    }

    /**
     * Returns null for every virtual view id.
     */
    public AccessibilityNodeInfoCompat getItem(int virtualViewId) {
        return null;
    }

    /**
     * Moves the controller's pager one page back, with smooth scrolling, only if user input is
     * enabled, and returns true either way. The index comes from the view passed in, which must be
     * a ViewPager2: current item 3 gives 2, and item 0 gives -1, which is passed on as is.
     */
    @Override
    public final boolean perform(View view) {
        PagerController controller = (PagerController) this.target;
        int currentItem = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 viewPager2 = controller.viewPager;
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(currentItem, true);
        }
        return true;
    }

    /**
     * The reason code is dropped; finishing is forwarded without it.
     */
    @Override
    public final void finish(int reason) {
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) this.target);
    }

    /**
     * Hands the host's current seek map to the extractor output.
     */
    @Override
    public final void bind(ExtractorOutput sink) {
        sink.seekMap(((ExtractorHost) this.target).state.seekMap);
    }

    /**
     * Builds a retry policy with one RetryConfig per priority: DEFAULT gets delta 30000, HIGHEST
     * 1000 and VERY_LOW 86400000, each with maxAllowedDelay 86400000 and an empty flag set unless
     * replaced. Target must be a LazyProvider yielding a Clock.
     */
    @Override
    public final Object get() {
        Clock clock = (Clock) ((LazyProvider) this.target).get();
        ConfigBuilder builder = new ConfigBuilder(6);
        // One config per priority; VERY_LOW additionally requires DEVICE_IDLE.
        Priority defaultPriority = Priority.DEFAULT;
        BusinessPrefs businessPrefs = new BusinessPrefs(13);
        Set emptySet = Collections.emptySet();
        if (emptySet != null) {
            businessPrefs.flags = emptySet;
            businessPrefs.delta = 30000L;
            businessPrefs.maxAllowedDelay = 86400000L;
            RetryConfig config = businessPrefs.build();
            ((Map) builder.values).put(defaultPriority, config);
            Priority highestPriority = Priority.HIGHEST;
            BusinessPrefs businessPrefs2 = new BusinessPrefs(13);
            Set emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                businessPrefs2.flags = emptySet2;
                businessPrefs2.delta = 1000L;
                businessPrefs2.maxAllowedDelay = 86400000L;
                RetryConfig config2 = businessPrefs2.build();
                ((Map) builder.values).put(highestPriority, config2);
                Priority veryLowPriority = Priority.VERY_LOW;
                BusinessPrefs businessPrefs3 = new BusinessPrefs(13);
                Set emptySet3 = Collections.emptySet();
                if (emptySet3 != null) {
                    businessPrefs3.flags = emptySet3;
                    businessPrefs3.delta = 86400000L;
                    businessPrefs3.maxAllowedDelay = 86400000L;
                    RetryFlag[] retryFlags = {RetryFlag.DEVICE_IDLE};
                    // The unmodifiable DEVICE_IDLE set replaces the empty set assigned just above.
                    Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(retryFlags)));
                    if (unmodifiableSet != null) {
                        businessPrefs3.flags = unmodifiableSet;
                        RetryConfig config3 = businessPrefs3.build();
                        ((Map) builder.values).put(veryLowPriority, config3);
                        builder.clock = clock;
                        if (clock != null) {
                            // Fails if any Priority constant has no config; with exactly the three
                            // put above, this passes only while Priority has at most three
                            // constants.
                            if (((Map) builder.values).keySet().size() < Priority.values().length) {
                                throw new IllegalStateException("Not all priorities have been configured");
                            }
                            // The filled map goes to the policy and the builder gets a fresh map,
                            // so later changes to the builder cannot reach the policy's map.
                            Map map = (Map) builder.values;
                            builder.values = new HashMap();
                            Clock builtClock = (Clock) builder.clock;
                            return new RetryPolicy(builtClock, map);
                        }
                        // A null clock from the provider ends here, before any policy is built.
                        throw new NullPointerException("missing required property: clock");
                    }
                    throw new NullPointerException("Null flags");
                }
                throw new NullPointerException("Null flags");
            }
            throw new NullPointerException("Null flags");
        }
        throw new NullPointerException("Null flags");
    }

    /**
     * Returns null for every focus type.
     */
    public AccessibilityNodeInfoCompat findFocus(int focus) {
        return null;
    }

    /**
     * Creates a stream fetcher for the asset path str; the AssetUriLoader built for kind 18
     * receives this instance as its fetcher factory.
     */
    @Override
    public final DataFetcher buildFetcher(AssetManager assetManager, String str) {
        return new StreamAssetPathFetcher(assetManager, str);
    }

    // Returns -1 when fewer than two bytes remain after the index.
    public final short readShort(int idx) {
        // remaining counts from the buffer's position, which is 0 after wrapping: with limit 10,
        // index 8 reads bytes 8 and 9 and index 9 returns -1. The read is absolute, so the
        // position does not move, and bytes 0x01 0x02 read big-endian as 258.
        if (((ByteBuffer) this.target).remaining() - idx >= 2) {
            return ((ByteBuffer) this.target).getShort(idx);
        }
        return -1;
    }

    /**
     * Target must be a ContentResolver; the UriLoader made in the default branch of build receives
     * this instance as its fetcher factory.
     */
    @Override
    public final DataFetcher build(Uri uri) {
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    /**
     * If menu is the target's d, returns false without recording anything. Otherwise menu must be
     * a SubMenuBuilder or the cast fails. Its parent item id is stored in A before the callback is
     * asked. With no callback the result is false.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        boolean handled = false;
        if (menu == ((androidx.appcompat.widget.ActionMenuPresenterState) this.target).menu) {
            return false;
        }
        ((androidx.appcompat.widget.ActionMenuPresenterState) this.target).openSubMenuId = ((SubMenuBuilder) menu).getItem().getItemId();
        MenuPresenter.Callback callback = ((androidx.appcompat.widget.ActionMenuPresenterState) this.target).callback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return handled;
    }

    /**
     * While the overflow menu is showing, the panel is reported closed; otherwise it is reported
     * opened only if the window callback agrees to prepare it, and nothing happens if it declines.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        if (((ActionBarShim) this.target).decor.toolbar.isOverflowMenuShowing()) {
            ((ActionBarShim) this.target).windowCallback.onPanelClosed(108, menu);
        } else if (((ActionBarShim) this.target).windowCallback.onPreparePanel(0, null, menu)) {
            ((ActionBarShim) this.target).windowCallback.onMenuOpened(108, menu);
        }
    }

    /**
     * Reports playback completion to one callback, passing the player held by target.
     */
    @Override
    public final void callCallback(androidx.media2.common.PlayerCallback callback) {
        callback.onPlaybackCompleted(((androidx.media2.player.PlayerHolder) this.target).player);
    }

    /**
     * Handles no action on any virtual view and reports false.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) this.target, requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) this.target, configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) this.target, bundle);
    }

    /**
     * Stores the new delegate on the helper and runs each queued action in iteration order. It
     * then clears that queue, so no action runs twice, and resets another helper field to null.
     */
    @Override
    public final void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
        DeferredLifecycleHelper deferredLifecycleHelper = (DeferredLifecycleHelper) this.target;
        deferredLifecycleHelper.a = lifecycleDelegate;
        Iterator it = deferredLifecycleHelper.c.iterator();
        while (it.hasNext()) {
            DeferredAction deferredAction = (DeferredAction) it.next();
            LifecycleDelegate lifecycleDelegate2 = ((DeferredLifecycleHelper) this.target).a;
            deferredAction.run();
        }
        ((DeferredLifecycleHelper) this.target).c.clear();
        ((DeferredLifecycleHelper) this.target).b = null;
    }

    @Override
    public final void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity) this.target, bundle);
    }

    @Override
    public final void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) this.target);
    }

    /**
     * Returns whatever the activity's accessor reports for the touch event.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) this.target, motionEvent);
    }

    /**
     * Reports every menu item as unhandled.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        return false;
    }

    /**
     * Creates a new ExecutorDelivery over target on each call, so target must be an Executor, such
     * as the one made by the Handler constructor.
     */
    public final void postResponse(Request request, Response response, Runnable completion) {
        new ExecutorDelivery((Executor) this.target).postResponse(request, response, completion);
    }

    /**
     * On success runs the stored reCAPTCHA action with the client from the task and returns the
     * resulting task. On failure a RecaptchaConfigException becomes a successful task with an
     * empty-string result, logged when that log level is enabled; any other exception is returned
     * as a failed task.
     */
    @Override
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.target);
        }
        // A failed task must carry an exception; a null one makes checkNotNull throw.
        Exception e = Preconditions.checkNotNull(task.getException());
        if (e instanceof RecaptchaConfigException) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + e.getMessage());
            }
            return Tasks.forResult("");
        }
        return Tasks.forException(e);
    }

    /**
     * Only kind 22 appends the fragment held in target; every other kind uses Object's default
     * text.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 22:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Has nothing to release.
     */
    @Override
    public final void teardown() {
    }

    /**
     * Kind 18 yields an asset loader, kind 19 a resource loader that delegates to the factory's
     * Uri-to-InputStream loader, and any other kind a URI loader; both 18 and the default pass
     * this instance as their fetcher factory.
     */
    public final ModelLoader build(MultiModelLoaderFactory factory) {
        switch (this.kind) {
            case 18:
                return new AssetUriLoader((AssetManager) this.target, this);
            case 19:
                return new ResourceLoader((Resources) this.target, factory.build(Uri.class, InputStream.class));
            default:
                return new UriLoader(this);
        }
    }

    /**
     * The caller must pair kind with a target of the type the intended methods cast to.
     */
    public TypedDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Maps each holder to its config under kind 0; because the input is a Set, the map gets one
     * entry per holder, and an empty set gives an empty map.
     */
    public TypedDispatcher(Set set) {
        this.kind = 0;
        this.target = new HashMap();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ConfigHolder configHolder = (ConfigHolder) it.next();
            ((Map) this.target).put(configHolder, configHolder.config);
        }
    }

    public TypedDispatcher(RecaptchaAction recaptchaAction) {
        this.kind = 29;
        this.target = recaptchaAction;
    }

    /**
     * Wraps the handler as an executor under kind 16, which is the target type postResponse needs.
     */
    public TypedDispatcher(Handler handler) {
        this.kind = 16;
        this.target = new HandlerExecutor(handler);
    }

    /**
     * Kind 7 holds an audio attributes builder and kind 12 an asynchronous main-looper Handler;
     * any other kind holds a node provider that receives this instance, whose getItem, findFocus
     * and performAction return fixed values.
     */
    public TypedDispatcher(int kind) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.kind = kind;
        if (kind != 7) {
            if (kind != 12) {
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new NodeProviderApi26(this);
                } else {
                    this.target = new NodeProviderBase(this);
                }
                return;
            }
            Looper mainLooper = Looper.getMainLooper();
            Handler handler;
            if (Build.VERSION.SDK_INT >= 28) {
                handler = HandlerCompat.createAsync(mainLooper);
            } else {
                // Before API 28 the async Handler constructor is hidden and reached via reflection.
                try {
                    handler = (Handler) Handler.class
                            .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                            .newInstance(mainLooper, null, Boolean.TRUE);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    // If the constructor cannot be reached, falls back to an ordinary Handler on
                    // the main looper.
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    handler = new Handler(mainLooper);
                } catch (InvocationTargetException e) {
                    // If the constructor itself threw, an unchecked cause is rethrown unchanged
                    // and a checked one is wrapped in a RuntimeException.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
            this.target = handler;
            return;
        }
        // The builder picks the API 26 or the base implementation itself.
        this.target = new AudioAttributesCompat.Builder();
    }

    /**
     * Acquires an unstable provider client for the URI under kind 5; the client is null when no
     * provider matches.
     */
    public TypedDispatcher(Context context, Uri uri) {
        this.kind = 5;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public TypedDispatcher(ActivityOptions activityOptions) {
        this.kind = 4;
        this.target = activityOptions;
    }

    /**
     * Wraps the array without copying and limits reads to the first limit bytes, which readShort
     * relies on; a limit above bytes.length throws IllegalArgumentException.
     */
    public TypedDispatcher(byte[] bytes, int limit) {
        this.kind = 21;
        this.target = (ByteBuffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).limit(limit);
    }

    /**
     * Alpha starts fading at a tenth of the swipe distance and ends at six tenths, with swipe
     * direction 0; target stays null under kind 28.
     */
    public TypedDispatcher(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 28;
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1f);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6f);
        swipeDismissBehavior.setSwipeDirection(0);
    }
}
