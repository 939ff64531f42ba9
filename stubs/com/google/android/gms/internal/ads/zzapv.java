// Stand-in for a Google Mobile Ads internal value (play-services-ads is not served here): the
// value an ad listener is handed.
package com.google.android.gms.internal.ads;

public class zzapv {
}
