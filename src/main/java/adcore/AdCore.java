/*
 * Returns the session that SdkState exposes through getController.
 */
package adcore;

import ad.container.AdSession;
import sdk.SdkState;

/** The SDK's running session. */
public final class AdCore {
    public static AdSession get() {
        return SdkState.getController();
    }
}
