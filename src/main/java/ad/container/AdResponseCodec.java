/*
 * Static shutdown helper; with no session nothing happens.
 */
package ad.container;

import sdk.SdkState;

/** Turns the SDK off until the next launch: the session is disabled and its controller dropped. */
public final class AdResponseCodec {
    public static void shutdown() {
        AdSession session = SdkState.getSession();
        if (session != null) {
            // Disabling comes first, so the session is already flagged before its state is reset.
            session.disable();
            session.reset();
        }
    }
}
