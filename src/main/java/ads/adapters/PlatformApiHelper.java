/*
 * Static wrappers around platform calls that need at least API 30. Callers must check the device
 * version before using any of them.
 */
package ads.adapters;

import android.app.ActivityManager;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class PlatformApiHelper {

    public static int getSdkExtensionVersion30(){
        // Extension level of the R platform; Build.VERSION_CODES.R equals 30.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static int getSdkExtensionVersion31(){
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package means the calling app's own package, pid 0 matches any process, and a
        // maximum of 0 returns every stored record.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static List getHistoricalExitReasonsForProcess(ActivityManager activityManager, String str) {
        // Records for package str across any pid, capped at one, the most recent exit.
        return activityManager.getHistoricalProcessExitReasons(str, 0, 1);
    }


    public static void applySystemBarsBehavior(WindowInsetsController windowInsetsController) {
        // System bars hidden by the app reappear briefly on a swipe, then hide again.
        windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
