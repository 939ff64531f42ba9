/*
 * Callback set for a value change with a float, an int change, and a progress change.
 */
package widget;

/** Told when a widget's value or progress changes. */
public interface ValueListener {
    void onValueChanged(int value, float from);

    void onIntChanged(int value);

    void onProgress(int progress);
}
