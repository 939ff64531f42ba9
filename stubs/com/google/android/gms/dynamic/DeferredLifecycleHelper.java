// Stand-in for play-services-base's DeferredLifecycleHelper, whose fields are private there: the
// delegate once created (a), the saved state (b) and the actions queued until then (c).
package com.google.android.gms.dynamic;

import android.os.Bundle;

import java.util.LinkedList;

public class DeferredLifecycleHelper {
    public LifecycleDelegate a;
    public Bundle b;
    public final LinkedList c = new LinkedList();
}
