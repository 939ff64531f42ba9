// Stand-in for uCrop's TransformImageView (com.yalantis:ucrop): the image view of the crop screen, with
// its current image matrix and the listener told of rotations.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.ImageView;

public class TransformImageView extends ImageView {
    public final Matrix mCurrentImageMatrix = new Matrix();
    public final float[] mMatrixValues = new float[9];
    /**
     * Nothing here calls this listener, while uCrop's view reports loads, rotations and scale
     * changes to it.
     */
    public TransformImageListener mTransformImageListener;

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float angle);

        void onScale(float scale);
    }

    public TransformImageView(Context context) {
        super(context);
    }
}
