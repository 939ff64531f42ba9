/*
 * Single-constant enum selecting how a log builder's text is emitted.
 */
package ad.container;

/** How a LogBuilder's text is emitted: DEFAULT goes to the SDK's log at the builder's level. */
public enum ActionCodes {
    DEFAULT
}
