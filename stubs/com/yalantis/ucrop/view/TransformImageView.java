// Stand-in for uCrop's TransformImageView (com.yalantis:ucrop): the image view of the crop screen.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.ImageView;

public class TransformImageView extends ImageView {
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
