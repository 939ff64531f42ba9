/*
 * Keeps the app bar's root view and the toolbar's GifRowBinding together, both final, so they
 * travel as one object.
 */
package holders;

import android.view.View;

import app.ui.bindings.GifRowBinding;

/** The main window's app bar: its root and the toolbar's binding. */
public final class ToolbarHolder {
    public final View root;
    public final GifRowBinding toolbarBinding;

    public ToolbarHolder(View root, GifRowBinding toolbarBinding) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
    }
}
