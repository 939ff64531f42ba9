// Stand-in for Google Mobile Ads (play-services-ads): no network; loads answer on the main looper with a plain test ad, or no fill for an empty ad unit id (or -Dads.nofill=true).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner view: a load fills it with a plain "Test Ad" label of the ad size, or reports no fill. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        StubAds.post(() -> {
            // A missing ad size or ad unit id reports no fill here, where the real AdView throws
            // IllegalStateException; the request is never read.
            if (!StubAds.fills(adUnitId) || adSize == null) {
                if (adListener != null) adListener.onAdFailedToLoad(StubAds.noFill());
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            TextView label = new TextView(getContext());
            label.setText("Test Ad " + adSize.getWidth() + "x" + adSize.getHeight());
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(label, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
            if (adListener != null) adListener.onAdLoaded();
        });
    }
}
