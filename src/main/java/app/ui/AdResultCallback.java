/*
 * Adapts an ad result to a CompletionListener: both type values check the network name for null
 * and then call onComplete whether or not the ad was shown, so the waiting action continues after
 * any result with a non-null network name.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import callbacks.AdCallback;

public final class AdResultCallback implements AdCallback {
    public final CompletionListener listener;
    public final int type;

    public AdResultCallback(CompletionListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void onAdResult(String adNetwork, boolean shown) {
        switch (type) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
                listener.onComplete();
            }
            default -> {
                Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
                listener.onComplete();
            }
        }
    }
}
