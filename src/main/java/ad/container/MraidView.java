/*
 * A WebView that the container drives through messages. setVisible and setBounds read fields from
 * an AdMessage's data. The public fields hold the injected script, the module id and the session
 * id the view belongs to. runJavascript evaluates script without waiting for a result.
 */
package ad.container;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.json.JSONException;

/** An ad web view: runs JS, shows or hides, moves, and serves mraidScript for mraid.js. */
public class MraidView extends WebView {
    public String mraidScript = "";
    public int moduleId;
    public String adSessionId = "";

    public MraidView(Context context) {
        super(context);
    }

    public final void runJavascript(String js) {
        evaluateJavascript(js, null);
    }

    /**
     * A false "visible" gives INVISIBLE rather than GONE, so the hidden view still takes its
     * layout space.
     */
    public final void setVisible(AdMessage message) {
        setVisibility(message.data.getBoolean("visible") ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Width and height set the size, and x and y become left and top margins. For example, x 10, y
     * 20, width 300 gives a 300-pixel-wide view placed 10 across and 20 down.
     */
    public final void setBounds(AdMessage message) {
        JsonStore data = message.data;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(data.optInt("width"), data.optInt("height"));
        lp.setMargins(data.optInt("x"), data.optInt("y"), 0, 0);
        setLayoutParams(lp);
    }

    public final void setTransparent(boolean transparent) {
        setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
    }

    public final String getAdSessionId() {
        return adSessionId;
    }

    public final int getModuleId() {
        return moduleId;
    }
}
