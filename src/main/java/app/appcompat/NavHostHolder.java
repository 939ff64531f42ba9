/*
 * Wraps an inflated subcat_list layout. The constructor binds the native-ad include through
 * NativeAdBinding.bind and finds the list, so callers get both views without doing their own
 * lookups. The shorter inflate overload never attaches the root to the parent.
 */
package app.appcompat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.NativeAdBinding;
import dorbelor.birthdayframe.greetingswishes.R;

/**
 * Binding of subcat_list (native ad slot above a list), used by the sub-category screens.
 * cardView is the root of a card row, for holders that wrap one; it stays null here.
 */
public final class NavHostHolder {
    public final LinearLayout root;
    public final NativeAdBinding nativeAd;
    public final RecyclerView rv;
    public View cardView;

    public NavHostHolder(LinearLayout root) {
        this.root = root;
        // The findViewById result goes straight to bind, so the layout must contain the nativeAd
        // view.
        this.nativeAd = NativeAdBinding.bind(root.findViewById(R.id.nativeAd));
        this.rv = root.findViewById(R.id.rv);
    }

    public static NavHostHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast requires subcat_list's root element to be a LinearLayout; any other root throws
        // ClassCastException.
        return new NavHostHolder((LinearLayout) inflater.inflate(R.layout.subcat_list, parent, attachToParent));
    }

    public static NavHostHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves the returned root outside parent; parent is still used to build its
        // layout params.
        return inflate(inflater, parent, false);
    }
}
