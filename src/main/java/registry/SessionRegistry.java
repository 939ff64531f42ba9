/*
 * A process-wide list of open viewability sessions, shared through the static instance.
 */
package registry;

import java.util.ArrayList;

/** The viewability sessions open in this process; the publish tasks look up their targets here. */
public final class SessionRegistry {
    public static SessionRegistry instance = new SessionRegistry();
    public final ArrayList sessions = new ArrayList();
}
