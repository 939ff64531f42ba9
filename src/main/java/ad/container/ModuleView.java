/*
 * A module web view placed inside an AdContainer. create takes the next module id and registers
 * the view with the module manager. attach then records the creating message, registers the four
 * WebView.* handlers, sets the bounds and adds the view to the container. Finally load reads the
 * MRAID script and loads the page. Handlers are registered per view and act only on messages
 * carrying that view's id.
 */
package ad.container;

import android.content.Context;
import android.widget.FrameLayout;

import sdk.SdkState;

/** A module web view inside a container; its WebView.* messages run as ViewActions. */
public class ModuleView extends BridgeSession implements ModuleContainer {
    public AdMessage message;
    public int viewId;
    public AdContainer container;

    public ModuleView(Context context, int moduleId) {
        super(context, moduleId);
    }

    public static ModuleView create(Context context, AdMessage message, int id, AdContainer container) {
        AdSession session = SdkState.getSession();
        ModuleView view = new ModuleView(context, session.getModuleManager().moduleCounter++);
        session.getModuleManager().modules.put(view.moduleId, view);
        // attach must come before load, because load reads the message that attach stores.
        view.attach(message, id, container);
        view.load();
        return view;
    }

    public final void attach(AdMessage message, int id, AdContainer container) {
        this.message = message;
        this.viewId = id;
        this.container = container;
        String[] types = {"WebView.execute_js", "WebView.set_visible", "WebView.set_bounds", "WebView.set_transparent"};
        for (int i = 0; i < types.length; i++) {
            // kind is the index into types, 0 for execute_js up to 3 for set_transparent, so
            // reordering types changes which action a message runs.
            final int kind = i;
            SdkState.registerHandler(types[i], new MessageHandler() {
                @Override
                public void handle(AdMessage adMessage) {
                    // Every ModuleView registers its own handlers, so each one sees every WebView
                    // message and ignores those whose id is not its own.
                    if (adMessage.data.optInt("id") == viewId) {
                        new ViewAction(ModuleView.this, adMessage, kind).invoke();
                    }
                }
            });
        }
        // setBounds runs before addView, which passes the view's current layout params.
        setBounds(message);
        container.addView(this, getLayoutParams());
    }

    public final void load() {
        JsonStore data = message.data;
        // An empty mraid_filepath leaves the script empty, and so does an unreadable file, since
        // readScript returns an empty string on IOException.
        mraidScript = data.optString("mraid_filepath").isEmpty() ? "" : readScript(data.optString("mraid_filepath"));
        // A non-empty url is loaded directly; otherwise the html field is loaded as UTF-8 text
        // with no base URL.
        if (!data.optString("url").isEmpty()) {
            loadUrl(data.optString("url"));
        } else {
            loadDataWithBaseURL(null, data.optString("html"), "text/html", "UTF-8", null);
        }
    }

    private static String readScript(String path) {
        try {
            return FileUtil.read(path, true).toString();
        } catch (java.io.IOException e) {
            return "";
        }
    }

    @Override
    public final AdMessage getMessage() {
        return message;
    }

    public final int getWebViewModuleId() {
        return moduleId;
    }
}
