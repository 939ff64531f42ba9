// Stand-in for a Google Mobile Ads internal receiver (play-services-ads is not served here): keeps
// the values handed to it, in order.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzcab {
    public final List<zzapv> received = new ArrayList<>();

    public void zzd(zzapv value) {
        received.add(value);
    }
}
