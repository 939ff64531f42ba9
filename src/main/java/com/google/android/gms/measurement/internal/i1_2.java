package com.google.android.gms.measurement.internal;

/** A pending ad load: f is the cache it goes to, d its request, c the loaded result. */
public final class i1_2 {
    public Object c;
    public Object d;
    public Object f;
}
