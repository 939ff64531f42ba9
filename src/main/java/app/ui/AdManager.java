package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import adnetwork.AdNetworkManager;
import adnetwork.RectBannerAd;
import adnetwork.ShowRectBannerTask;
import dorbelor.birthdayframe.greetingswishes.R;
import parser.ResponseParser;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Static ad state shared across screens; interstitialAd is filled by the splash load callback.
 */
public abstract class AdManager {
    public static boolean adsEnabled = true;
    public static boolean interstitialEnabled = true;
    public static int adCounter;
    public static InterstitialAd interstitialAd;

    public static void fetchEnableStatus(Context context) {
        ja.e_2.u(context, "context");
        String url = context.getResources().getString(R.string.enabledisable);

        ResponseParser parser = new ResponseParser();
        EnableStatusListener responseListener = new EnableStatusListener(parser);
        EnableStatusListener errorListener = new EnableStatusListener(parser);

        b6.i_2 request = new b6.i_2(url, responseListener, errorListener);

        // The request queue is created on first use and kept in a static field, so later calls
        // reuse it.
        if (com.bumptech.glide.d_2.a == null) {
            com.bumptech.glide.d_2.a = hh.a_2.t(context);
        }

        a6.m_2 requestQueue = com.bumptech.glide.d_2.a;
        ja.e_2.r(requestQueue);

        // add the request to the queue
        request.j = requestQueue;
        synchronized (requestQueue.b) {
            requestQueue.b.add(request);
        }
        // The request is linked to the queue and numbered before dispatch; k decides which of the
        // two queues receives it.
        request.i = requestQueue.a.incrementAndGet();
        request.a("add-to-queue");
        requestQueue.a();
        if (!request.k) {
            requestQueue.d.add(request);
        } else {
            requestQueue.c.add(request);
        }
    }

    public static void showBanner(Activity activity, ViewGroup adContainer) {
        ja.e_2.u(activity, "activity");
        ja.e_2.u(adContainer, "adContainer");
        // Nothing changes when ads are off or no rect banner is loaded; the container keeps its
        // current views.
        if (AdManager.adsEnabled) {
            com.google.android.play.core.review.b_2 reviewManager = AdNetworkManager.reviewManager;
            RectBannerAd mRectBanner = AdNetworkManager.rectBanner;
            if (mRectBanner != null) {
                // The container is cleared and sized to the banner dimensions before the show task
                // starts.
                adContainer.removeAllViews();
                ViewGroup.LayoutParams lp = adContainer.getLayoutParams();
                int widthDp = (int) adContainer.getContext().getResources().getDimension(R.dimen.m_rect_banner_width);
                int heightDp = (int) adContainer.getContext().getResources().getDimension(R.dimen.m_rect_banner_height);
                lp.width = widthDp;
                lp.height = heightDp;
                adContainer.setLayoutParams(lp);
                yg.d_2 dispatcher = sg.p0_2.a;
                ja.e_2.K(w1.c_2.b(xg.p_2.a), null, 0, new ShowRectBannerTask(mRectBanner, activity, adContainer, null), 3);
            }
        }
    }
}
