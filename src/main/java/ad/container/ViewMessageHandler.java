/*
 * Applies messages to one AdContainerView, chosen by a fixed kind. Kind 0 toggles visibility, kind
 * 1 sets position and size, and any other kind loads an image from a file path. Every branch first
 * asks AdContainerView.handlesMessage and ignores the message if it returns false. Kind 1 puts the
 * position into FrameLayout margins, so the view's layout params must be FrameLayout.LayoutParams,
 * or the cast fails.
 */
package ad.container;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;

import sdk.SdkState;

public final class ViewMessageHandler implements MessageHandler {
    public final int kind;
    public final AdContainerView view;

    public ViewMessageHandler(AdContainerView adContainerView, int kind) {
        this.kind = kind;
        this.view = adContainerView;
    }

    @Override
    public final void handle(AdMessage adMessage) throws org.json.JSONException {
        switch (this.kind) {
            case 0:
                AdContainerView adContainerView = this.view;
                if (AdContainerView.handlesMessage(adContainerView, adMessage)) {
                    if (adMessage.data.getBoolean("visible")) {
                        adContainerView.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the view in the layout but does not draw it.
                        adContainerView.setVisibility(View.INVISIBLE);
                    }
                }
                return;
            case 1:
                AdContainerView adContainerView2 = this.view;
                if (AdContainerView.handlesMessage(adContainerView2, adMessage)) {
                    JsonStore data = adMessage.data;
                    // The raw message values are stored on the view before any adjustment, so
                    // later reads of these fields see the final, possibly adjusted, geometry.
                    adContainerView2.containerX = data.getInt("x");
                    adContainerView2.containerY = data.getInt("y");
                    adContainerView2.viewWidth = data.getInt("width");
                    adContainerView2.viewHeight = data.getInt("height");
                    if (adContainerView2.visible) {
                        // Resize to the drawable's proportions and anchor the view at the given point's bottom-right.
                        SdkState.getSession().getClass();
                        float scale = AdSession.getScale();
                        // Example: with height 50, scale 2 and a drawable 40 wide by 25 high,
                        // ratio = 100/25 = 4, giving height 100 and width 160; x 300 then becomes
                        // 140 and y 200 becomes 100.
                        float ratio = ((((float) adContainerView2.viewHeight) * scale) / ((float) adContainerView2.getDrawable().getIntrinsicHeight()));
                        adContainerView2.viewHeight = (int) (((float) adContainerView2.getDrawable().getIntrinsicHeight()) * ratio);
                        adContainerView2.viewWidth = (int) (ratio * ((float) adContainerView2.getDrawable().getIntrinsicWidth()));
                        adContainerView2.containerX -= adContainerView2.viewWidth;
                        adContainerView2.containerY -= adContainerView2.viewHeight;
                    }
                    // The position is applied as top and left margins, and the right and bottom
                    // margins are reset to 0.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adContainerView2.getLayoutParams();
                    layoutParams.setMargins(adContainerView2.containerX, adContainerView2.containerY, 0, 0);
                    layoutParams.width = adContainerView2.viewWidth;
                    layoutParams.height = adContainerView2.viewHeight;
                    adContainerView2.setLayoutParams(layoutParams);
                }
                return;
            default:
                AdContainerView adContainerView3 = this.view;
                if (AdContainerView.handlesMessage(adContainerView3, adMessage)) {
                    // The file path is kept in sessionKey and then loaded as a file URI.
                    adContainerView3.sessionKey = adMessage.data.getString("filepath");
                    adContainerView3.setImageURI(Uri.fromFile(new File(adContainerView3.sessionKey)));
                }
                return;
        }
    }
}
