package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Request manager whose builders return AppGlideRequest, so callers get the app's request type.
 */
public final class AppGlideRequestManager extends com.bumptech.glide.p_2 {
    @Override
    public final void t(t6.g_2 options) {
        // Options already of the app type pass straight through; anything else goes through a new
        // AppGlideOptions first.
        if (options instanceof AppGlideOptions glideOptions) {
            super.t(glideOptions);
            return;
        }

        super.t(new AppGlideOptions().E(options));
    }


    @Override
    public final synchronized com.bumptech.glide.p_2 s(t6.g_2 options) {
        // Returns this so chained calls keep the subclass type.
        super.s(options);
        return this;
    }

    @Override
    public final com.bumptech.glide.n_2 m() {
        return (AppGlideRequest) super.m();
    }

    @Override
    public final com.bumptech.glide.n_2 k() {
        return (AppGlideRequest) c(Drawable.class);
    }

    @Override
    public final com.bumptech.glide.n_2 c(Class cls) {
        // k relies on this returning AppGlideRequest.
        return new AppGlideRequest(this.b, this, cls, this.c);
    }

    @Override
    public final com.bumptech.glide.n_2 e() {
        return (AppGlideRequest) super.e();
    }

    @Override
    public final com.bumptech.glide.n_2 o(Integer num) {
        return (AppGlideRequest) super.o(num);
    }

    @Override
    public final com.bumptech.glide.n_2 p(Object obj) {
        return (AppGlideRequest) super.p(obj);
    }

    @Override
    public final com.bumptech.glide.n_2 q(String str) {
        return (AppGlideRequest) super.q(str);
    }

    @Override
    public final com.bumptech.glide.n_2 n(Uri uri) {
        return (AppGlideRequest) super.n(uri);
    }

    public AppGlideRequestManager(com.bumptech.glide.b_2 glide, r6.f_2 lifecycle, r6.n_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
