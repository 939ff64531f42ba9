// Stand-in for Facebook Audience Network's activity API (the ad SDK is not rebuilt): the calls the
// SDK's activity hands to its implementation.
package com.facebook.ads.internal.api;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface AudienceNetworkActivityApi {
    void onCreate(Bundle bundle);

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onSaveInstanceState(Bundle bundle);

    void onDestroy();

    void onBackPressed();

    void onConfigurationChanged(Configuration configuration);

    boolean onTouchEvent(MotionEvent motionEvent);

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void finish(int reason);

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
