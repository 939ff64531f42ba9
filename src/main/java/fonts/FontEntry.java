package fonts;

/** A font as a font list shows it. */
public final class FontEntry {
    public final int count;
    public final boolean visible;

    public FontEntry(int count, boolean visible) {
        this.count = count;
        this.visible = visible;
    }
}
