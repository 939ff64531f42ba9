// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): no network; loads answer on the main looper with a plain test ad, or no fill for an empty ad unit id (or -Dads.nofill=true).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

/** A banner/MREC view: a load fills it with a plain "Test Ad" label of the format's size, or reports no fill. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, MaxAdFormat format, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Never touches the network, unlike MAX. On the next main-looper turn it either shows a grey
     * label sized from the format or reports error 204.
     */
    public void loadAd() {
        StubMax.post(() -> {
            if (!StubMax.fills(adUnitId)) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, StubMax.error(204, "No Fill"));
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            TextView label = new TextView(getContext());
            label.setText("Test Ad " + format.getDisplayName());
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(label, new LayoutParams((int) (format.width * density), (int) (format.height * density)));
            if (listener != null) listener.onAdLoaded(StubMax.ad(adUnitId, format));
        });
    }
}
