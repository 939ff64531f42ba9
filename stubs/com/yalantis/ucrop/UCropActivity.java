// Stand-in for uCrop's crop screen (com.yalantis:ucrop). It shows the picked image; "Crop" cuts the
// largest centred area of the requested aspect ratio, writes it as JPEG to the OutputUri and returns it
// to the caller through the app's crop callbacks (app.crop.UCropCallbacks).
package com.yalantis.ucrop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.crop.UCropCallbacks;

import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity {
    public View mUCropView;
    public View mBlockingView;
    public boolean mShowLoader = true;
    public TextView mTextViewRotateAngle;
    public TextView mTextViewScalePercent;
    public GestureCropImageView mGestureCropImageView;
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without ratio extras the crop is square, unlike uCrop, which then keeps the image's own
        // ratio.
        float x = extras.getFloat("com.yalantis.ucrop.AspectRatioX", 1f), y = extras.getFloat("com.yalantis.ucrop.AspectRatioY", 1f);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mGestureCropImageView = new GestureCropImageView(this, x / y);
        mUCropView = mGestureCropImageView;
        mBlockingView = new View(this);
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> cropAndSave(new UCropCallbacks(this)));
        layout.addView(crop);
        layout.addView(mGestureCropImageView, new LinearLayout.LayoutParams(-1, -1));
        setContentView(layout);
        UCropCallbacks listener = new UCropCallbacks(this);
        try (InputStream in = getContentResolver().openInputStream(extras.getParcelable("com.yalantis.ucrop.InputUri"))) {
            // The image is decoded at full size, whereas uCrop scales large images down before
            // showing them.
            source = BitmapFactory.decodeStream(in);
            if (source == null) throw new IllegalArgumentException("Not an image");
            mGestureCropImageView.setImageBitmap(source);
            listener.onLoadComplete();
        } catch (Exception e) {
            listener.onLoadFailure(e);
        }
    }

    void cropAndSave(UCropCallbacks callback) {
        float ratio = mGestureCropImageView.getTargetAspectRatio();
        int w = source.getWidth(), h = source.getHeight();
        int cw = Math.min(w, Math.round(h * ratio)), ch = Math.min(h, Math.round(cw / ratio));
        int left = (w - cw) / 2, top = (h - ch) / 2;
        Uri out = getIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try (OutputStream os = getContentResolver().openOutputStream(out)) {
            Bitmap.createBitmap(source, left, top, cw, ch).compress(Bitmap.CompressFormat.JPEG, 90, os);
            callback.onBitmapCropped(out, left, top, cw, ch);
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }

    public void setResultError(Throwable t) {
        setResult(UCrop.RESULT_ERROR, new android.content.Intent().putExtra("com.yalantis.ucrop.Error", t));
    }
}
