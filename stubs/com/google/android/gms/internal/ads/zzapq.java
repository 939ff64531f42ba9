// Stand-in for a Google Mobile Ads internal listener (play-services-ads is not served here): told
// of a value.
package com.google.android.gms.internal.ads;

public interface zzapq {
    void zza(zzapv value);
}
