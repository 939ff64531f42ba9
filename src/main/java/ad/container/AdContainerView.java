/*
 * An image view that turns Android touch events into JSON messages sent to its container's module.
 * Each message carries the view id, the ad session id, the container id, and coordinates both
 * relative to the view and shifted into container space. handlesMessage lets callers check whether
 * an incoming message targets this view. On a release, the view also sets the session's current
 * info from the registry entry for adSessionId, unless the container is locked.
 */
package ad.container;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

import json.JsonUtils;
import sdk.SdkState;
import registry.AdSessionRegistry;

public final class AdContainerView extends ImageView {
	/**
	 * containerX and containerY are this view's offset inside the container; onTouchEvent adds
	 * them to view coordinates.
	 */
	public int containerY;
	public int containerX;
	public String adSessionId;
	public int viewId;
	public boolean pending;
	public String sessionKey;
	public AdContainer container;
	public boolean attached;
	public boolean visible;
	public int viewWidth;
	public int viewHeight;

	/**
	 * Returns true only when all three match: the message's "id" equals viewId, "container_id"
	 * equals the container's id, and "ad_session_id" equals the container's session id.
	 */
	public static boolean handlesMessage( AdContainerView view, AdMessage message ) throws org.json.JSONException
	{
		JsonStore data = message.data;
		if (data.getInt("id") == view.viewId)
		{
			int containerId = data.getInt("container_id");
			AdContainer container = view.container;
			if (containerId == container.containerId && data.getString("ad_session_id").equals(container.adSessionId))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean onTouchEvent( MotionEvent motionEvent )
	{
		AdSession session = SdkState.getSession();
		AdSessionRegistry registry = session.getRegistry();
		int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;

		// Any other action is left unconsumed by returning false, so Android can deliver it to
		// other handlers.
		if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL
				&& action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_POINTER_DOWN && action != MotionEvent.ACTION_POINTER_UP) return false;

		int x = (int) motionEvent.getX();
		int y = (int) motionEvent.getY();
		JsonStore touch = new JsonStore();
		JsonUtils.putInt(viewId, touch, "view_id");
		JsonUtils.putString(touch, "ad_session_id", adSessionId);
		// For example, containerX 40 and a touch at view x 10 give container_x 50.
		JsonUtils.putInt(containerX + x, touch, "container_x");
		JsonUtils.putInt(containerY + y, touch, "container_y");
		JsonUtils.putInt(x, touch, "view_x");
		JsonUtils.putInt(y, touch, "view_y");
		AdContainer container = this.container;
		JsonUtils.putInt(container.containerId, touch, "id");
		switch (action)
		{
			case MotionEvent.ACTION_DOWN:
				new AdMessage(container.moduleId, touch, "AdContainer.on_touch_began").send();
				break;
			case MotionEvent.ACTION_UP:
				// A locked container keeps whatever session info is already current.
				if (!container.locked)
				{
					session.currentInfo = (AdSessionInfo) registry.sessions.get(adSessionId);
				}
				// A release counts as ended only strictly inside the view. At x 0, at x equal to
				// viewWidth, or beyond either edge, it is sent as cancelled.
				if (x <= 0 || x >= viewWidth || y <= 0 || y >= viewHeight)
				{
					new AdMessage(container.moduleId, touch, "AdContainer.on_touch_cancelled").send();

				} else {
					new AdMessage(container.moduleId, touch, "AdContainer.on_touch_ended").send();
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				new AdMessage(container.moduleId, touch, "AdContainer.on_touch_cancelled").send();
				break;
			case MotionEvent.ACTION_MOVE:
				new AdMessage(container.moduleId, touch, "AdContainer.on_touch_moved").send();
				break;
			// The defaults from the primary pointer are overwritten with the coordinates of the
			// pointer that went down, and x is reused as that pointer's index.
			case MotionEvent.ACTION_POINTER_DOWN:
				// The pointer index is encoded in the second byte of the raw action
				x = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				JsonUtils.putInt((int)motionEvent.getX(x) + containerX, touch, "container_x");
				JsonUtils.putInt((int)motionEvent.getY(x) + containerY, touch, "container_y");
				JsonUtils.putInt((int)motionEvent.getX(x), touch, "view_x");
				JsonUtils.putInt((int)motionEvent.getY(x), touch, "view_y");
				new AdMessage(container.moduleId, touch, "AdContainer.on_touch_began").send();
				break;
			case MotionEvent.ACTION_POINTER_UP:
				x = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				// The lifted pointer's own coordinates, not the primary pointer's, decide between
				// ended and cancelled, using the same strict-inside rule.
				int pointerX = (int) motionEvent.getX(x);
				int pointerY = (int) motionEvent.getY(x);
				JsonUtils.putInt((int)motionEvent.getX(x) + containerX, touch, "container_x");
				JsonUtils.putInt((int)motionEvent.getY(x) + containerY, touch, "container_y");
				JsonUtils.putInt((int)motionEvent.getX(x), touch, "view_x");
				JsonUtils.putInt((int)motionEvent.getY(x), touch, "view_y");
				if (!container.locked)
				{
					session.currentInfo = (AdSessionInfo) registry.sessions.get(adSessionId);
				}
				if (pointerX <= 0 || pointerX >= viewWidth || pointerY <= 0 || pointerY >= viewHeight)
				{
					new AdMessage(container.moduleId, touch, "AdContainer.on_touch_cancelled").send();
				} else {
					new AdMessage(container.moduleId, touch, "AdContainer.on_touch_ended").send();
				}
				break;

		}

		// Each accepted action returns true, which keeps this view receiving the rest of the
		// gesture.
		return true;
	}

	public AdContainerView( Context context )
	{
		super(context);
	}
}
