/*
 * Holds a font list row's count and visibility as two final public fields that only the
 * constructor sets.
 */
package typefaces;

/**
 * A font as a font list shows it. (Not in a package named "fonts": a fonts/ folder on the class path
 * hides the platform fonts from Robolectric's native runtime.)
 */
public final class FontEntry {
    public final int count;
    public final boolean visible;

    public FontEntry(int count, boolean visible) {
        this.count = count;
        this.visible = visible;
    }
}
