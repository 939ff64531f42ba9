// Stand-in for uCrop's GestureCropImageView (com.yalantis:ucrop): holds the crop's aspect ratio and the
// midpoint a two-finger turn rotates about.
package com.yalantis.ucrop.view;

import android.content.Context;

/**
 * There is no touch handling here, unlike uCrop's view, which pans, zooms and rotates the image.
 */
public class GestureCropImageView extends TransformImageView {
    float targetAspectRatio;
    public float mMidPntX, mMidPntY;

    public GestureCropImageView(Context context, float targetAspectRatio) {
        super(context);
        this.targetAspectRatio = targetAspectRatio;
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }
}
