// Stand-in for the media2 player task that holds the player its callbacks are told about.
package androidx.media2.player;

public class PlayerHolder {
    public final Object player;

    public PlayerHolder(Object player) {
        this.player = player;
    }
}
