// Stand-in for media2's SessionPlayer.PlayerCallback (media2 is not served here): told when
// playback of the player's list has completed.
package androidx.media2.common;

public abstract class PlayerCallback {
    public void onPlaybackCompleted(Object player) {
    }
}
