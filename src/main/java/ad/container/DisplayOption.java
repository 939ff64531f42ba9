/*
 * Immutable pair of a priority and a skippable flag. The four shared constants cover each
 * combination of priority 0 or 1 with skippable false or true.
 */
package ad.container;

public final class DisplayOption {
    public static final DisplayOption SHOW = new DisplayOption(0, false);
    public static final DisplayOption SHOW_SKIP = new DisplayOption(0, true);
    public static final DisplayOption ALWAYS_SHOW = new DisplayOption(1, false);
    public static final DisplayOption ALWAYS_SHOW_SKIP = new DisplayOption(1, true);
    public final int priority;
    public final boolean skippable;
    
    public DisplayOption(int priority, boolean skippable) {
        this.priority = priority;
        this.skippable = skippable;
    }
}
