/*
 * Each constant stores its event name in stateName at construction. Because toString is
 * overridden, valueOf(toString()) fails, so turning a name back into a constant needs a match on
 * stateName.
 */
package app.events;

/**
 * The ad player's state in a "playerStateChange" media event; toString returns the wire name,
 * e.g. "fullscreen" rather than FULLSCREEN.
 */
public enum PlayerState {

    MINIMIZED("minimized"), COLLAPSED("collapsed"), NORMAL("normal"), EXPANDED("expanded"), FULLSCREEN("fullscreen");

    public final String stateName;

    PlayerState(final String name) {
        stateName = name;
    }

    @Override
    public final String toString() {
        return stateName;
    }
}
