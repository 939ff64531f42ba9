package app.ui;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type, applied by AppGlideRequestManager.
 */
public final class AppGlideOptions extends RequestOptions {
}
