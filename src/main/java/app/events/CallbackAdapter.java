/*
 * Adapts one untyped source object to several unrelated callbacks: it stores a loaded ad result,
 * opens a file descriptor as a channel, rotates a crop image view during a rotation gesture and
 * sends a player-state event for a session. Each method casts source to the type it needs, so the
 * constructor that was used decides which methods can work. kind is set by the constructors and
 * read only in onAdLoaded.
 */
package app.events;

import adcache.AdRegistry;

import adholders.AdResultHolder;

import adloading.AdLoadListener;
import adloading.AdRequestInfo;

import adresult.AdResult;

import adsession.AdSessionInfo;

import android.graphics.Matrix;
import android.os.ParcelFileDescriptor;

import checks.ArgumentChecks;

import com.google.android.gms.measurement.internal.PendingAdLoad;
import com.onesignal.CallbackSource;
import com.yalantis.ucrop.util.RotationGestureDetector;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.IOException;
import java.nio.channels.FileChannel;

import util.DisplayHolder;

import org.chromium.net.UploadDataProviders;
import org.json.JSONObject;

public final class CallbackAdapter implements AdLoadListener, RotationGestureDetector.OnRotationGestureListener,
        UploadDataProviders.FileChannelProvider {

    public final Object source;

    // Selects how source is treated when onAdLoaded is called
    public int kind;

    public CallbackAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Fixes kind at 1 for this source type.
     */
    public CallbackAdapter(CallbackSource source) {
        this.kind = 1;
        this.source = source;
    }

    /**
     * Fixes kind at 4, which onAdLoaded treats like any other kind except 2.
     */
    public CallbackAdapter(GestureCropImageView source) {
        this.kind = 4;
        this.source = source;
    }

    public CallbackAdapter(GestureCropImageView source, int variant) {
        this(source);
    }

    /**
     * source must be a session here; a null session fails the check before any payload is built.
     */
    public void sendPlayerState(PlayerState state) {
        AdSessionInfo session = (AdSessionInfo) source;

        ArgumentChecks.checkNotNull(session);

        JSONObject data = new JSONObject();
        DisplayHolder.put(data, "state", state);
        session.eventSender.send("playerStateChange", data);
    }

    @Override
    public FileChannel getChannel() throws IOException {
        ParcelFileDescriptor pfd = (ParcelFileDescriptor) source;
        // A size of -1 means the descriptor is not a regular file, so it is closed before the
        // throw and does not leak.
        if (pfd.getStatSize() == -1) {
            pfd.close();
            throw new IllegalArgumentException("Not a file: " + pfd);
        }
        // The auto-closing stream takes ownership of the descriptor, so closing the stream also
        // closes the descriptor.
        return new ParcelFileDescriptor.AutoCloseInputStream(pfd).getChannel();
    }

    @Override
    public boolean onRotation(RotationGestureDetector detector) {
        final GestureCropImageView cropView = (GestureCropImageView) source;
        float angle = detector.mAngle;
        float px = cropView.mMidPntX;
        float py = cropView.mMidPntY;
        // An angle of zero skips all matrix work and the listener call.
        if (angle != 0) {
            Matrix matrix = cropView.mCurrentImageMatrix;
            // The rotation is applied about the view's midpoint, so the image turns in place.
            matrix.postRotate(angle, px, py);
            cropView.setImageMatrix(matrix);

            if (cropView.mTransformImageListener != null) {
                float[] matrixValues = cropView.mMatrixValues;
                matrix.getValues(matrixValues);
                // Reports the total rotation, not this gesture step: the matrix holds -s·sinθ at
                // MSKEW_X and s·cosθ at MSCALE_X, so atan2 gives -θ in radians, and multiplying by
                // 180/π and negating gives θ; for a total turn of 30°, atan2(-0.5s, 0.866s) is
                // -30°, which is reported as 30.
                double skewX = matrixValues[Matrix.MSKEW_X];
                matrix.getValues(matrixValues);
                cropView.mTransformImageListener.onRotate(
                        (float) -(Math.atan2(skewX, matrixValues[Matrix.MSCALE_X]) * 57.29577951308232));
            }
        }

        return true;
    }

    @Override
    public void onAdLoaded() {
        // Both branches store the same result under the request key; kind 2 casts it to AdResult
        // and every other kind casts it to AdResultHolder, so a result of the wrong type throws.
        switch (kind) {

            case 2: {
                PendingAdLoad pending = (PendingAdLoad) source;
                ((AdRegistry) pending.registry).entries.put(((AdRequestInfo) pending.request).key,
                        (AdResult) pending.result);
                return;
            }
            default: {
                PendingAdLoad pending = (PendingAdLoad) source;
                ((AdRegistry) pending.registry).entries.put(((AdRequestInfo) pending.request).key,
                        (AdResultHolder) pending.result);
                return;
            }
        }
    }
}
