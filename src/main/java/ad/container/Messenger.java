/*
 * Base web view that stores its module id, also as a string key, and runs JS through
 * runJavascript.
 */
package ad.container;

import android.content.Context;

/** A web view that receives native messages by running JS under its module key. */
public class Messenger extends MraidView {
    public String moduleKey;
    public boolean enableMessages = true;

    public Messenger(Context context, int moduleId) {
        super(context);
        this.moduleId = moduleId;
        // The key is the decimal form of the id, e.g. 7 gives "7"; enableMessages starts true.
        this.moduleKey = String.valueOf(moduleId);
    }

    public final boolean getEnableMessages() {
        return enableMessages;
    }

    public final void execute(String js) {
        runJavascript(js);
    }

    public final int getAdcModuleId() {
        return moduleId;
    }
}
