/*
 * Adds no behaviour to RequestBuilder. The constructor passes Glide, the request manager, the
 * result class and the context straight to the superclass, so it acts like any Glide request.
 */
package app.ui;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The app's request type, built by AppGlideRequestManager.
 */
public final class AppGlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    public AppGlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
