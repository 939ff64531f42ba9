/*
 * Binds a native ad block whose root is a linear layout that must contain a nativeAdContainer
 * child.
 */
package app.ui.bindings;


import android.view.View;
import android.widget.LinearLayout;

import dorbelor.birthdayframe.greetingswishes.R;

import androidx.viewbinding.ViewBindings;

public final class NativeAdBinding {

    public final LinearLayout nativeAdContainer;
    public final LinearLayout rootView;

    public NativeAdBinding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.nativeAdContainer = linearLayout2;
    }

    /**
     * Finds the container among the children of the given view and casts the view itself to
     * LinearLayout, so any other root type throws ClassCastException. A missing container throws
     * NullPointerException, and the message names its resource.
     */
    public static NativeAdBinding bind(View view) {
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.nativeAdContainer);
        if (linearLayout != null) {
            return new NativeAdBinding((LinearLayout) view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nativeAdContainer)));
    }

}
