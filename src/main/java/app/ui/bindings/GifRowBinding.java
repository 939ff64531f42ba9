/*
 * Wraps a root view and its single child; imageView and toolbar hold the same child, so kind alone
 * tells which name fits.
 */
package app.ui.bindings;

import android.view.View;

/**
 * A root with one child view; kind 2 is a GIF grid row (child: its image), kind 0 the main
 * window's toolbar layout (child: the toolbar).
 */
public final class GifRowBinding {
    public final int kind;
    public final View rootLayout;
    public final View imageView;
    public final View toolbar;

    public GifRowBinding(int kind, View rootLayout, View child) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.imageView = child;
        this.toolbar = child;
    }
}
