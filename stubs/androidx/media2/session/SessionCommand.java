// Stand-in for media2's SessionCommand (androidx.media2 is not served): a command a media session
// allows, by its code, or by a custom action with extras.
package androidx.media2.session;

import android.os.Bundle;

public final class SessionCommand {
    public int a;
    public String b;
    public Bundle c;

    /**
     * Accepts any code in this stub, including 0, unlike media2, which throws
     * IllegalArgumentException for the custom code 0.
     */
    public SessionCommand(int commandCode) {
        a = commandCode;
    }
}
