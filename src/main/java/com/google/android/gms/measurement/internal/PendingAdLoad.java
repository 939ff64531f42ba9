/*
 * A plain mutable holder whose three fields stay null until a caller sets them.
 */
package com.google.android.gms.measurement.internal;

/** A pending ad load: the registry it goes to, its request and its result. */
public final class PendingAdLoad {
    public Object registry;
    public Object request;
    public Object result;
}
