/*
 * Wraps mediation SignalCallbacks so that an empty signal is reported as a failure with a fixed
 * message.
 */
package bidding;

import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

/** The mediation callbacks a signal goes to; an empty signal is a failure. */
public final class SignalRequest {
    public final SignalCallbacks callbacks;

    public SignalRequest(SignalCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public final void onEmptySignal() {
        // Each call sends exactly one onFailure.
        callbacks.onFailure("empty signal");
    }
}
