// Stand-in for Facebook Audience Network's ad activity (the ad SDK is not rebuilt): a plain
// activity whose access$NNN01 calls run the Activity's own lifecycle step for its API.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Overrides no lifecycle method, so unlike Audience Network's activity it shows no ad; each
 * accessor simply runs the plain Activity step, and access$601 calls finish().
 */
public class AudienceNetworkActivity extends Activity {
    public static void access$001(AudienceNetworkActivity activity, Bundle bundle) {
        activity.superOnCreate(bundle);
    }

    public static void access$101(AudienceNetworkActivity activity) {
        activity.superOnStart();
    }

    public static void access$201(AudienceNetworkActivity activity) {
        activity.superOnPause();
    }

    public static void access$301(AudienceNetworkActivity activity) {
        activity.superOnResume();
    }

    public static void access$401(AudienceNetworkActivity activity) {
        activity.superOnStop();
    }

    public static void access$501(AudienceNetworkActivity activity, Bundle bundle) {
        activity.superOnSaveInstanceState(bundle);
    }

    public static void access$601(AudienceNetworkActivity activity) {
        activity.finish();
    }

    public static void access$701(AudienceNetworkActivity activity) {
        activity.superOnDestroy();
    }

    public static void access$801(AudienceNetworkActivity activity) {
        activity.superOnBackPressed();
    }

    public static void access$901(AudienceNetworkActivity activity, Configuration configuration) {
        activity.superOnConfigurationChanged(configuration);
    }

    public static boolean access$1001(AudienceNetworkActivity activity, MotionEvent event) {
        return activity.superOnTouchEvent(event);
    }

    public static void access$1101(AudienceNetworkActivity activity, int requestCode, int resultCode, Intent intent) {
        activity.superOnActivityResult(requestCode, resultCode, intent);
    }

    public static void access$1201(AudienceNetworkActivity activity, String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        activity.superDump(prefix, fd, writer, args);
    }

    void superOnCreate(Bundle bundle) { super.onCreate(bundle); }
    void superOnStart() { super.onStart(); }
    void superOnPause() { super.onPause(); }
    void superOnResume() { super.onResume(); }
    void superOnStop() { super.onStop(); }
    void superOnSaveInstanceState(Bundle bundle) { super.onSaveInstanceState(bundle); }
    void superOnDestroy() { super.onDestroy(); }
    void superOnBackPressed() { super.onBackPressed(); }
    void superOnConfigurationChanged(Configuration configuration) { super.onConfigurationChanged(configuration); }
    boolean superOnTouchEvent(MotionEvent event) { return super.onTouchEvent(event); }
    void superOnActivityResult(int requestCode, int resultCode, Intent intent) { super.onActivityResult(requestCode, resultCode, intent); }
    void superDump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { super.dump(prefix, fd, writer, args); }
}
