/*
 * Handles one view message for one container, with the kind fixed at construction deciding the
 * action. Every created view is recorded under its id in views and in one per-type map, then added
 * to the container at the margins given by x and y. Destroy removes the id from all four maps and
 * detaches the view. Web views are not built here; they are passed to BridgeTask on the main
 * thread.
 */
package ad.container;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import sdk.SdkState;

/**
 * Creates or destroys a child view of a container: kinds 0/1 video, 2/3 web view (as BridgeTask
 * 5/6), 4/5 text, 6/7 image. A created view gets the handlers of its type.
 */
public final class ViewEventTask implements MessageHandler {
    public final AdContainer container;
    public final int kind;

    public ViewEventTask(AdContainer container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public final void handle(AdMessage message) {
        JsonStore data = message.data;
        // A message whose ad_session_id differs from this container's is ignored, so only the
        // matching container acts on it.
        if (!data.optString("ad_session_id").equals(container.adSessionId)) {
            return;
        }
        int id = data.optInt("id");
        switch (kind) {
            case 0: {
                ContainerVideoView video = new ContainerVideoView(container.context, message, id, container);
                container.mediaViews.put(id, video);
                container.views.put(id, video);
                container.addView(video, bounds(data));
                String[] types = {"play", "set_bounds", "set_visible", "pause", "seek_to_time", "set_volume"};
                // The handler index follows the array order: play is 0, set_bounds 1, set_visible
                // 2, pause 3, seek_to_time 4 and set_volume 5. Reordering the array changes which
                // action each handler receives.
                for (int i = 0; i < types.length; i++) {
                    SdkState.registerHandler("VideoView." + types[i], new WebViewMessageHandler(video, i));
                }
                // When the video asks for an indicator, BridgeTask 4 builds it on the main thread
                // with the container's context.
                if (video.showsIndicator) {
                    UiScheduler.run(new BridgeTask(4, video, container.context));
                }
                return;
            }
            case 2:
                UiScheduler.run(new BridgeTask(5, this, message));
                return;
            case 3:
                UiScheduler.run(new BridgeTask(6, this, message));
                return;
            case 4: {
                TextView text = new TextView(container.context);
                text.setText(data.optString("text"));
                container.textViews.put(id, text);
                container.views.put(id, text);
                container.addView(text, bounds(data));
                return;
            }
            case 6: {
                AdContainerView image = new AdContainerView(container.context);
                image.viewId = id;
                image.container = container;
                image.adSessionId = container.adSessionId;
                // The image view keeps its own copy of position and size next to the layout params
                // set below.
                image.containerX = data.optInt("x");
                image.containerY = data.optInt("y");
                image.viewWidth = data.optInt("width");
                image.viewHeight = data.optInt("height");
                container.imageViews.put(id, image);
                container.views.put(id, image);
                container.addView(image, bounds(data));
                String[] types = {"ImageView.set_visible", "ImageView.set_bounds", "ImageView.set_image"};
                // ImageView handler indices follow the array: set_visible 0, set_bounds 1,
                // set_image 2.
                for (int i = 0; i < types.length; i++) {
                    SdkState.registerHandler(types[i], new ViewMessageHandler(image, i));
                }
                return;
            }
            // Kinds 1, 5 and 7 land here. The id is dropped from every map whatever type of view
            // it held, and an unknown id changes nothing.
            default: {
                View view = (View) container.views.remove(id);
                container.mediaViews.remove(id);
                container.textViews.remove(id);
                container.imageViews.remove(id);
                if (view != null) {
                    container.removeView(view);
                }
            }
        }
    }

    /**
     * Size comes from width and height, and position from left and top margins. For example, x 40,
     * y 100, width 320, height 50 gives a 320 by 50 view placed 40 across and 100 down.
     */
    private static FrameLayout.LayoutParams bounds(JsonStore data) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(data.optInt("width"), data.optInt("height"));
        lp.setMargins(data.optInt("x"), data.optInt("y"), 0, 0);
        return lp;
    }
}
