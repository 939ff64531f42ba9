// Stand-in for uCrop's UCrop builder (com.yalantis:ucrop). The served 2.2.0 is built on the pre-AndroidX
// support library, so a small crop screen (UCropActivity here) takes its place with the same extras.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class UCrop {
    public static final int RESULT_ERROR = 96;
    private final Intent intent = new Intent();
    private final Bundle options = new Bundle();

    private UCrop(Uri source, Uri destination) {
        options.putParcelable("com.yalantis.ucrop.InputUri", source);
        options.putParcelable("com.yalantis.ucrop.OutputUri", destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        options.putFloat("com.yalantis.ucrop.AspectRatioX", x);
        options.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        return this;
    }

    public Intent getIntent(Context context) {
        intent.setClass(context, UCropActivity.class);
        intent.putExtras(options);
        return intent;
    }
}
