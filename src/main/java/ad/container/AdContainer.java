/*
 * A FrameLayout standing for one ad session's native container. It carries the session's ids,
 * geometry, scaling and flags, plus tables of child views and handlers that other code fills in.
 * It also keeps a map of views laid over the ad, each with its stated purpose.
 */
package ad.container;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.HashMap;

import adtypes.AdErrorCode;

/** The native container of one ad session: its child views by id and the handlers it registered. */
public final class AdContainer extends FrameLayout {
    public int containerId;
    public String adSessionId;
    public int moduleId;
    public int width;
    public int height;
    public float scaleX;
    public float scaleY;
    public int offsetX;
    public int offsetY;
    public Context context;
    public boolean viewabilityEnabled;
    public boolean fullscreen;
    public boolean useSafeArea;
    public boolean locked;
    public VideoView videoView;
    public HashMap bindings;
    public HashMap callbacks;
    public HashMap modules;
    public HashMap mediaViews;
    public HashMap textViews;
    public HashMap imageViews;
    public HashMap views;
    public ArrayList actions;
    public ArrayList actionNames;
    /**
     * Keyed by view, so registering the same view again replaces its purpose instead of adding a
     * second entry.
     */
    public final HashMap<View, AdErrorCode> obstructions = new HashMap<>();

    public AdContainer(Context context) {
        super(context);
    }

    /** Records a view laid over the ad, with why it is there. */
    public final void registerView(View view, AdErrorCode purpose) {
        // Null views are skipped instead of being stored as a key.
        if (view != null) {
            obstructions.put(view, purpose);
        }
    }
}
