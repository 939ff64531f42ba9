/*
 * Holds the views of the chooser screen: the images and message buttons and a native ad slot, all
 * under a relative layout root. getRoot returns that root so the screen can display it.
 */
package category;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.bindings.NativeAdBinding;

// View binding of category_type_lay (the Messages / Images chooser).
public final class CategoryTypeBinding {
    public final RelativeLayout root;
    public final ImageView imagesButton;
    public final ImageView messageButton;
    public final NativeAdBinding nativeAd;

    public CategoryTypeBinding(RelativeLayout root, ImageView images, ImageView message, NativeAdBinding nativeAd, int kind) {
        this.root = root;
        this.imagesButton = images;
        this.messageButton = message;
        this.nativeAd = nativeAd;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
