/*
 * Specializes Glide's RequestManager so that each builder it returns is an AppGlideRequest and
 * each option set it stores is an AppGlideOptions. as(Class) is where builders are created. The
 * typed entry points delegate to the base class, whose builders come from as(), and cast the
 * result. setRequestOptions wraps option objects of other types so later code can rely on the
 * subclass type.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppGlideRequestManager extends RequestManager {
    @Override
    protected final synchronized void setRequestOptions(RequestOptions options) {
        if (options instanceof AppGlideOptions glideOptions) {
            super.setRequestOptions(glideOptions);
            return;
        }

        // A plain RequestOptions is applied onto a fresh AppGlideOptions, so the stored options
        // keep their settings but gain the subclass type.
        super.setRequestOptions(new AppGlideOptions().apply(options));
    }


    @Override
    public final synchronized RequestManager applyDefaultRequestOptions(RequestOptions options) {
        super.applyDefaultRequestOptions(options);
        return this;
    }

    @Override
    public final RequestBuilder asBitmap() {
        // The cast holds because the base asBitmap builds its builder through the overridden as().
        return (AppGlideRequest) super.asBitmap();
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (AppGlideRequest) as(Drawable.class);
    }

    @Override
    public final RequestBuilder as(Class cls) {
        // asDrawable relies on this returning AppGlideRequest.
        return new AppGlideRequest(this.glide, this, cls, this.context);
    }

    @Override
    public final RequestBuilder asGif() {
        return (AppGlideRequest) super.asGif();
    }

    @Override
    public final RequestBuilder load(Integer num) {
        return (AppGlideRequest) super.load(num);
    }

    @Override
    public final RequestBuilder load(Object obj) {
        return (AppGlideRequest) super.load(obj);
    }

    @Override
    public final RequestBuilder load(String str) {
        return (AppGlideRequest) super.load(str);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (AppGlideRequest) super.load(uri);
    }

    public AppGlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
