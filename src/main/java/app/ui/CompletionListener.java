/*
 * Implemented by NavigateToHomeAction and NavigateWithDelayAction, whose onComplete performs a
 * navigation.
 */
package app.ui;

/** The action run once an ad attempt is over (or at once with ads off). */
public interface CompletionListener {
    void onComplete();
}
