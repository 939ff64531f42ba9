// Stand-in for the media2 player task that holds the player (a) its callbacks are told about.
package androidx.media2.player;

public class x0_2 {
    public final Object a;

    public x0_2(Object player) {
        this.a = player;
    }
}
