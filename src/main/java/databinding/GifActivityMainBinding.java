/*
 * Holds the views of the family grid screen: the message text msgTv, a native ad slot and the list
 * rv, all under a relative layout root. The constructor sets each field once.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.NativeAdBinding;

// View binding of gif_activity_main (the family grid: message, native ad, list).
public final class GifActivityMainBinding {
    public final RelativeLayout root;
    public final TextView msgTv;
    public final NativeAdBinding nativeAd;
    public final RecyclerView rv;

    public GifActivityMainBinding(RelativeLayout root, TextView msgTv, NativeAdBinding nativeAd, RecyclerView rv, int kind) {
        this.root = root;
        this.msgTv = msgTv;
        this.nativeAd = nativeAd;
        this.rv = rv;
    }
}
