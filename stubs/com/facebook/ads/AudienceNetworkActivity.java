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

public class AudienceNetworkActivity extends Activity {
    public static void access$001(AudienceNetworkActivity a, Bundle bundle) {
        a.superOnCreate(bundle);
    }

    public static void access$101(AudienceNetworkActivity a) {
        a.superOnStart();
    }

    public static void access$201(AudienceNetworkActivity a) {
        a.superOnPause();
    }

    public static void access$301(AudienceNetworkActivity a) {
        a.superOnResume();
    }

    public static void access$401(AudienceNetworkActivity a) {
        a.superOnStop();
    }

    public static void access$501(AudienceNetworkActivity a, Bundle bundle) {
        a.superOnSaveInstanceState(bundle);
    }

    public static void access$601(AudienceNetworkActivity a) {
        a.finish();
    }

    public static void access$701(AudienceNetworkActivity a) {
        a.superOnDestroy();
    }

    public static void access$801(AudienceNetworkActivity a) {
        a.superOnBackPressed();
    }

    public static void access$901(AudienceNetworkActivity a, Configuration configuration) {
        a.superOnConfigurationChanged(configuration);
    }

    public static boolean access$1001(AudienceNetworkActivity a, MotionEvent event) {
        return a.superOnTouchEvent(event);
    }

    public static void access$1101(AudienceNetworkActivity a, int requestCode, int resultCode, Intent intent) {
        a.superOnActivityResult(requestCode, resultCode, intent);
    }

    public static void access$1201(AudienceNetworkActivity a, String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        a.superDump(prefix, fd, writer, args);
    }

    void superOnCreate(Bundle bundle) { super.onCreate(bundle); }
    void superOnStart() { super.onStart(); }
    void superOnPause() { super.onPause(); }
    void superOnResume() { super.onResume(); }
    void superOnStop() { super.onStop(); }
    void superOnSaveInstanceState(Bundle bundle) { super.onSaveInstanceState(bundle); }
    void superOnDestroy() { super.onDestroy(); }
    void superOnBackPressed() { super.onBackPressed(); }
    void superOnConfigurationChanged(Configuration c) { super.onConfigurationChanged(c); }
    boolean superOnTouchEvent(MotionEvent e) { return super.onTouchEvent(e); }
    void superOnActivityResult(int q, int r, Intent i) { super.onActivityResult(q, r, i); }
    void superDump(String p, FileDescriptor fd, PrintWriter w, String[] a) { super.dump(p, fd, w, a); }
}
