/*
 * Acts as one callback object for several unrelated listener interfaces, with each method casting
 * the single untyped target to the type it needs: a pending ad load, a crop activity, a reward
 * holder or a file. Which methods can be called therefore depends on what target really is, and a
 * mismatched call throws ClassCastException. The crop activity callbacks update the rotation and
 * scale labels, reveal the crop view once the image has loaded, and on success or failure set the
 * activity result and then finish the activity.
 */
package app.crop;

import adcache.AdRegistry;

import adloading.AdLoadListener;
import adloading.AdRequestInfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import callbacks.ResultCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.measurement.internal.PendingAdLoad;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.TransformImageView;

import croplisteners.CropListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.util.Locale;

import org.chromium.net.UploadDataProviders;

import progress.ProgressListener;
import progress.ScaleEvent;

import rewarded.AdValue;
import rewarded.RewardHolder;

public final class UCropCallbacks implements AdLoadListener, TransformImageView.TransformImageListener,
        CropListener, OnUserEarnedRewardListener, BitmapCropCallback,
        UploadDataProviders.FileChannelProvider, ResultCallback, ProgressListener {

    /**
     * Kept untyped, so an instance is only usable through the interfaces that match the object it
     * was built with.
     */
    public final Object target;

    public UCropCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public Object getValue() {
        return target;
    }

    @Override
    public FileChannel getChannel() throws FileNotFoundException {
        // Opens a new stream on the target file on every call, so the channel starts at the
        // beginning of the file; a missing file throws FileNotFoundException.
        return new FileInputStream((File) target).getChannel();
    }

    @Override
    public Object get() {
        return target;
    }

    @Override
    public void onAdLoaded() {
        // Stores the loaded result in the registry's entries under the request's key, casting the
        // result to AdValue on the way.
        PendingAdLoad h = (PendingAdLoad) target;
        ((AdRegistry) h.registry).entries.put(((AdRequestInfo) h.request).key, (AdValue) h.result);
    }

    /**
     * Records the error as the activity result and then closes the activity, the same two steps
     * that onCropFailure takes.
     */
    @Override
    public void onLoadFailure(Exception e) {
        ((UCropActivity) target).setResultError(e);
        ((UCropActivity) target).finish();
    }

    /**
     * Fades the crop view in over 300 ms, releases the blocking view's clicks and clears the
     * loader flag, and only then asks for the options menu to be rebuilt, so the rebuild sees the
     * flag already cleared.
     */
    @Override
    public void onLoadComplete() {
        ((UCropActivity) target).mUCropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
        ((UCropActivity) target).mBlockingView.setClickable(false);
        ((UCropActivity) target).mShowLoader = false;
        ((UCropActivity) target).supportInvalidateOptionsMenu();
    }

    /**
     * Drops the reward item and only notifies the holder's listener that a reward was earned.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((RewardHolder) target).listener.onUserEarnedReward();
    }

    @Override
    public void onRotate(float angle) {
        // The label may be absent, in which case nothing is shown; for example 12.345 is shown as
        // "12.3°", using the default locale's decimal separator.
        TextView y = ((UCropActivity) target).mTextViewRotateAngle;
        if (y != null) {
            y.setText(String.format(Locale.getDefault(), "%.1f\u00b0",
                    angle));
        }
    }

    @Override
    public void onScale(float scale) {
        // The percentage is truncated rather than rounded, so a scale of 1.5 shows "150%" but
        // 0.999 shows "99%".
        TextView y = ((UCropActivity) target).mTextViewScalePercent;
        if (y != null) {
            y.setText(String.format(Locale.getDefault(), "%d%%",
                    (int) (scale * 100f)));
        }
    }

    @Override
    public void onProgress(ScaleEvent scaleEvent) {

    }

    @Override
    public void onCropFailure(Throwable t) {
        ((UCropActivity) target).setResultError(t);
        ((UCropActivity) target).finish();
    }

    @Override
    public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        // This local shadows the field with the activity already cast, for use in the steps below.
        UCropActivity target = (UCropActivity) this.target;
        float ra = target.mGestureCropImageView.getTargetAspectRatio();

        // The result intent carries the output URI, the target aspect ratio, the cropped size and
        // its offset, each under its own string key.
        target.setResult(Activity.RESULT_OK, new Intent()
                .putExtra("com.yalantis.ucrop.OutputUri", resultUri)
                .putExtra("com.yalantis.ucrop.CropAspectRatio", ra)
                .putExtra("com.yalantis.ucrop.ImageWidth", imageWidth)
                .putExtra("com.yalantis.ucrop.ImageHeight", imageHeight)
                .putExtra("com.yalantis.ucrop.OffsetX", offsetX)
                .putExtra("com.yalantis.ucrop.OffsetY", offsetY));

        // Finishes only after setResult, so the OK result and its extras are in place when the
        // activity closes.
        target.finish();
    }
}
