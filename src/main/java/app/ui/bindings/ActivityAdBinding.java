/*
 * Holds the views of an ad screen layout: a coordinator root, a header card with title, subtitle
 * and date text, a banner image, an ad card with its own title, body and icon, and a nested native
 * ad binding. The constructor only assigns its arguments to final fields, so every view must
 * already be found before it is built.
 */
package app.ui.bindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;

public final class ActivityAdBinding {

    public final MaterialCardView adCard;

    public final TextView adBody;

    public final TextView adTitle;

    public final ImageView bannerImage;

    public final TextView dateText;

    public final CardView headerCard;

    /**
     * Nested binding for the included native ad block, built by NativeAdBinding.bind, which throws
     * if its nativeAdContainer child is absent.
     */
    public final NativeAdBinding nativeAd;

    public final CoordinatorLayout rootLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ImageView adIcon;

    public ActivityAdBinding(CoordinatorLayout rootLayout, CardView headerCard, TextView titleText, TextView subtitleText, TextView dateText, ImageView bannerImage, MaterialCardView adCard, TextView adTitle, RelativeLayout layout, TextView adBody, ImageView adIcon, NativeAdBinding nativeAd) {
        this.rootLayout = rootLayout;
        this.headerCard = headerCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.bannerImage = bannerImage;
        this.adCard = adCard;
        this.adTitle = adTitle;
        this.adBody = adBody;
        this.adIcon = adIcon;
        this.nativeAd = nativeAd;
    }

}
