/*
 * Applies one video-view operation, fixed by the action given at construction, to the wrapped
 * ContainerVideoView when an AdMessage arrives. Every branch first checks
 * ContainerVideoView.isTargeted and ignores messages not meant for this view. Actions 0 and 3 play
 * and pause, 1 moves and resizes, 2 shows or hides, 4 seeks, and any other value sets the volume.
 * Only the volume branch replies, and it does so only once the player is prepared.
 */
package ad.container;

import android.view.View;
import android.widget.FrameLayout;

import sdk.SdkState;
import json.JsonUtils;

public final class WebViewMessageHandler implements MessageHandler {
    
    public final ContainerVideoView view;
    public final int action;
    
    public WebViewMessageHandler(ContainerVideoView view, int action) {
        this.action = action;
        this.view = view;
        
    }
    
    @Override
    public final void handle(AdMessage message) {
        switch(action) {
            case 0:
                if(ContainerVideoView.isTargeted(view, message)) {
                    view.play();
                }
                break;
            case 1:
                if(ContainerVideoView.isTargeted(view, message)) {
                    JsonStore msg = message.data;
                    // Missing keys read as 0 through optInt. The values are stored on the view and
                    // then applied as the top-left margins and size of its FrameLayout params.
                    view.posX = msg.optInt("x");
                    view.posY = msg.optInt("y");
                    view.boundsWidth = msg.optInt("width");
                    view.boundsHeight = msg.optInt("height");
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams
                            ();
                    lp.setMargins(view.posX, view.posY, 0, 0);
                    lp.width = view.boundsWidth;
                    lp.height = view.boundsHeight;
                    view.setLayoutParams(lp);
                    // The indicator is a square of 4 density units, placed with its top 4 units
                    // above the container's height. For example, with density 2 and container
                    // height 600, it is 8 by 8 pixels at top margin 592.
                    if(view.showsIndicator && view.indicator != null) {
                        int size = (int) (view.density * 4.0F);
                        lp = new FrameLayout.LayoutParams(size, size);
                        lp.setMargins(0, view.container.height - (int) (view.density * 4.0F), 0, 0);
                        lp.gravity = 0;
                        view.indicator.setLayoutParams(lp);
                    }
                }
                break;
            case 2:
                if(ContainerVideoView.isTargeted(view, message)) {
                    if(message.data.getBoolean("visible")) {
                        // INVISIBLE (below) keeps the view's layout space.
                        view.setVisibility(View.VISIBLE);
                        if(view.showsIndicator) {
                            View v = view.indicator;
                            if(v != null) {
                                v.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        view.setVisibility(View.INVISIBLE);
                        if(view.showsIndicator) {
                            View v = view.indicator;
                            if(v != null) {
                                v.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
                break;
            case 3:
                if(ContainerVideoView.isTargeted(view, message)) {
                    view.pause();
                }
                break;
            case 4:
                if(ContainerVideoView.isTargeted(view, message)) {
                    // Seeks are ignored until the player is prepared. The atEnd flag is cleared,
                    // then set again only when the requested second equals the duration truncated
                    // to whole seconds. For example, a duration of 30500 ms gives 30, so time 30
                    // sets atEnd and time 29 does not.
                    if(view.prepared) {
                        if(view.atEnd) {
                            view.atEnd = false;
                        }
                        // The message is kept on the view, which is registered as the
                        // seek-complete listener just before the seek to time converted to
                        // milliseconds.
                        view.seekMessage = message;
                        int time = message.data.optInt("time");
                        int vidduration = view.mediaPlayer.getDuration() / 1000;
                        view.mediaPlayer.setOnSeekCompleteListener(view);
                        view.mediaPlayer.seekTo(time * 1000);
                        if(vidduration == time) {
                            view.atEnd = true;
                        }
                    }
                }
                break;
            default:
                if(ContainerVideoView.isTargeted(view, message)) {
                    if(view.prepared) {
                        JsonStore msg = message.data;
                        double volume;
                        // The volume is read while holding the JSON object's monitor and defaults
                        // to 0.0 when absent. The same value is applied to both channels, and
                        // success is replied only on this prepared path.
                        synchronized (msg.json) {
                            volume = msg.json.optDouble("volume", 0.0);
                        }
                        float vol = (float) volume;
                        AdUnitHolder iab = SdkState.getController().holder;
                        view.mediaPlayer.setVolume(vol, vol);
                        JsonStore inputJson = new JsonStore();
                        JsonUtils.putBoolean(inputJson, "success", true);
                        message.reply(inputJson).send();
                    }
                }
                break;
        }
    }
    
}
