/*
 * Keeps one SignalRequest reference, fixed at construction.
 */
package bidding;

/** A pending bidding-signal request. */
public final class SignalHolder {
    public final SignalRequest binding;

    public SignalHolder(SignalRequest binding) {
        this.binding = binding;
    }
}
