// Stand-in for uCrop's BitmapLoadCallback (com.yalantis:ucrop is not served): told when the image
// to crop is decoded, with its EXIF facts and the input and output URIs, or when decoding failed.
package com.yalantis.ucrop.callback;

import android.graphics.Bitmap;
import android.net.Uri;

import imaging.ImageInfo;

public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap, ImageInfo imageInfo, Uri imageInputUri, Uri imageOutputUri);

    void onFailure(Exception e);
}
