/*
 * Reads a count and a visibility flag from an untyped entry.
 */
package util.color;

/** Reads the weight count and visibility of a font entry. */
public interface FontStyleReader {
    int getCount(Object entry);

    boolean isVisible(Object entry);
}
