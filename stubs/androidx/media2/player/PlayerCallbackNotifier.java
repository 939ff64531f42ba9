// Stand-in for media2's player-callback notifier (media2 is not served here): calls one callback.
package androidx.media2.player;

import androidx.media2.common.PlayerCallback;

public interface PlayerCallbackNotifier {
    void callCallback(PlayerCallback callback);
}
