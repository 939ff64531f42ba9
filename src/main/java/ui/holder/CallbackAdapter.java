/*
 * Adapter whose target and type decide which callback role it plays. Built with no target, it
 * holds a ThreadLocal and takes argument arrays from the static dispatch, which copies them to
 * every adapter in the registry. Built with a target, it is an ad-load listener that files results
 * into a cache, or a bitmap-load callback that sets up a crop image view. It also provides a
 * stored language setting.
 */
package ui.holder;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.measurement.internal.PendingAdLoad;
import com.onesignal.OneSignalPrefs;
import com.yalantis.ucrop.callback.BitmapLoadCallback;

import adcache.AdCache;

import adhandle.AdHandle;

import adresult.AdResult;

import ads.AdLoadListener;
import ads.AdRequest;


import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements LanguageProvider, AdLoadListener, BitmapLoadCallback {
    /**
     * For ad loads, 1 stores the result as an AdHandle and any other value as an AdResult; the
     * no-target constructors default it to 4.
     */
    public int type;
    public final Object target;

    public CallbackAdapter(int type) {
        // Chains to the no-argument constructor so target is a ThreadLocal before type is
        // overwritten.
        this();
        this.type = type;
    }

    public static void dispatch(Object... args) {
        Intrinsics.checkNotNull(args, "args");
        for (CallbackAdapter adapter : callbacks.CallbackRegistry.adapters) {
            // Each adapter gets a fresh copy, so one receiver changing its array does not affect
            // the others.
            Object[] copyOf = Arrays.copyOf(args, args.length);
            adapter.receive(copyOf);
        }
    }

    /** Each adapter gets its own copy of the call's arguments, kept for the calling thread. */
    public final void receive(Object... args) {
        ((ThreadLocal) this.target).set(args);
    }

    @Override
    public final String getLanguage() {
        // Falls back to "en" when no language has been stored.
        return OneSignalPrefs.getString(OneSignalPrefs.PREFS_ONESIGNAL, "PREFS_OS_LANGUAGE", "en");
    }

    @Override
    public final void onAdLoaded() {
        switch (this.type) {
            case 1: {
                PendingAdLoad source = (PendingAdLoad) this.target;
                ((AdCache) source.registry).loadedAds.put(((AdRequest) source.request).key, (AdHandle) source.result);
                return;
            }
            default: {
                PendingAdLoad source = (PendingAdLoad) this.target;
                ((AdCache) source.registry).loadedAds.put(((AdRequest) source.request).key, (AdResult) source.result);
                return;
            }
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, imaging.ImageInfo imageInfo, Uri resultUri, Uri saveUri) {
        cropview.TransformImageView view = (cropview.TransformImageView) this.target;
        view.inputUri = resultUri;
        view.outputUri = saveUri;
        view.inputPath = resultUri.getPath();
        // The save URI may be null, and then the output path is null too.
        view.outputPath = saveUri != null ? saveUri.getPath() : null;
        view.imageInfo = imageInfo;
        // All URI, path and image-info fields are set before the bitmap is applied, so the view's
        // state is complete when the image is shown.
        view.bitmapLoaded = true;
        view.setImageBitmap(bitmap);
    }

    @Override
    public final void onFailure(Exception ex) {
        Log.e("TransformImageView", "onFailure: setImageUri", ex);
        cropview.TransformImageView view = (cropview.TransformImageView) this.target;
        // Only logs when no listener is set.
        if (view.loadListener != null) {
            view.loadListener.onLoadFailure(ex);
        }
    }

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public CallbackAdapter() {
        type = 4;
        target = new ThreadLocal<>();
    }
}
