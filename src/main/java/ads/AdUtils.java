/*
 * Static ad helpers that read AdManager's switches and providers, build store intents and parse
 * placement JSON. swipeAdInterval is a mutable static, so any caller can change the interval.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

import adnetwork.ShowRectBannerTask;
import app.ui.AdManager;
import dorbelor.birthdayframe.greetingswishes.R;

/** Ad helpers of the in-house ad library: swipe interval, adaptive banner, store links, placements. */
public final class AdUtils {
    /** An interstitial is offered every swipeAdInterval page changes of a pager. */
    public static int swipeAdInterval = 3;

    /** An adaptive banner into the activity's nativeAdContainer. */
    public static void loadAdaptiveBanner(Activity activity) {
        View container = activity.findViewById(R.id.nativeAdContainer);
        // Nothing loads when ads are off, providers are not set yet, or the layout has no such
        // ViewGroup; kind 2 asks the providers for adaptive banners.
        if (AdManager.adsEnabled && AdManager.adProviders != null && container instanceof ViewGroup) {
            AdManager.launch(new ShowRectBannerTask(AdManager.adProviders, activity, (ViewGroup) container, null, 2));
        }
    }

    /** Opens the store page: {pkg} in the url is the package; a referrer is passed on when given. */
    public static void openStore(Activity activity, String pkg, String url, String referrer) {
        // Every {pkg} is replaced. For example, a url ending "?id={pkg}" with pkg "a.b" ends
        // "?id=a.b".
        String link = url.replace("{pkg}", pkg);
        if (referrer != null && !referrer.isEmpty()) {
            // The referrer is joined with "&", so the url is expected to carry a query already;
            // Uri.encode turns referrer "x y" into "x%20y".
            link = link + "&referrer=" + Uri.encode(referrer);
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** The placement object of one network from the stored "placement" JSON ({"Admob": {...}}), or null. */
    public static JSONObject findNetwork(String placementJson, String network) {
        if (placementJson == null || placementJson.isEmpty()) {
            return null;
        }
        try {
            // Null or empty text and malformed JSON give null, as does a missing network key or
            // one that holds something other than an object, since optJSONObject returns null in
            // those cases.
            return new JSONObject(placementJson).optJSONObject(network);
        } catch (JSONException e) {
            return null;
        }
    }
}
