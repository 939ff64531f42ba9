/*
 * A single static field that stays 0 until the controller sets a level.
 */
package ad.container;

/** The SDK log level the controller set. */
public final class LogSettings {
    public static int level;
}
