/*
 * Reads sizes in pixels from the application context's display metrics.
 */
package ad.container;

import android.graphics.Rect;
import android.util.DisplayMetrics;

import sdk.SdkState;

/** Screen size in pixels; the safe area leaves out the status bar. */
public final class ScreenUtil {
    public static Rect getScreenRect() {
        DisplayMetrics dm = SdkState.appContext.getResources().getDisplayMetrics();
        return new Rect(0, 0, dm.widthPixels, dm.heightPixels);
    }

    public static Rect getSafeAreaRect() {
        Rect rect = getScreenRect();
        // The status bar height is looked up as a platform dimen. An id of 0 means the dimen was
        // not found, so top stays 0 and the safe area equals the full screen.
        int id = SdkState.appContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        rect.top = id > 0 ? SdkState.appContext.getResources().getDimensionPixelSize(id) : 0;
        return rect;
    }
}
