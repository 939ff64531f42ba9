/*
 * A JavaScript-enabled web view that bridges a module's JS and the SDK session. Batches from JS
 * arrive through the object exposed as NativeLayer, and handleMessages parses them into AdMessages
 * for the session's dispatch. Native messages bound for JS go through queue. It either holds them
 * in pendingMessages for the JS to pull or, with reverseMessaging, posts a BridgeTask to the UI
 * thread to push them at once.
 */
package ad.container;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.UUID;

import json.JsonArray;
import json.JsonUtils;
import sdk.SdkState;

/**
 * A module web view with the NativeLayer bridge: messages from its JS go to the session's
 * handlers, native messages queue for pull_messages or, with reverse messaging, are pushed.
 */
public class AdController extends Messenger {
    /**
     * Random per instance, so every controller gets its own token.
     */
    public final String token = UUID.randomUUID().toString();
    public boolean reverseMessaging;
    /**
     * Guards pendingMessages; AdSession.reset swaps the array under this same lock, so any code
     * reading or replacing it must hold it too.
     */
    public final Object messageLock = new Object();
    public JsonArray pendingMessages = JsonUtils.newArray();
    public boolean pageLoaded;
    public boolean moduleInitialized;
    public String clickOverrideUrl;
    public AdContainer parentContainer;
    public String adId = "";

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public AdController(Context context, int moduleId) {
        super(context, moduleId);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new MessageBridge(this) {
        }, "NativeLayer");
        setWebViewClient(new MraidWebViewClient(this, 1));
    }

    /** Hands each message of a JSON array to the session's handlers; a malformed batch is logged. */
    public static void handleMessages(AdController controller, String json) {
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Elements are dispatched in order; a non-object element throws, so messages
                // before it are already dispatched and those after it are dropped with the logged
                // error.
                SdkState.getSession().dispatch(new AdMessage(new JsonStore(array.getJSONObject(i))));
            }
        } catch (JSONException e) {
            diagnostics.Logger.log("Malformed messages: " + e.getMessage(), 0, 0, true);
        }
    }

    public final boolean getModuleInitialized() {
        return moduleInitialized;
    }

    public static String getClickOverrideUrl(AdController controller) {
        return controller.clickOverrideUrl;
    }

    public final AdContainer getParentContainer() {
        return parentContainer;
    }

    public final String getAdIdentifier() {
        return adId;
    }

    public final void queue(JsonStore message) {
        if (reverseMessaging) {
            // The message's string form is wrapped in brackets as a one-element array, and nothing
            // is kept in pendingMessages on this path.
            UiScheduler.run(new BridgeTask(7, this, "[" + message + "]"));
            return;
        }
        synchronized (messageLock) {
            pendingMessages.add(message);
        }
    }
}
