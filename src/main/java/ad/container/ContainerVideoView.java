/*
 * A custom view that plays one video file for an AdContainer through its own MediaPlayer. It also
 * keeps the countdown state an OverlayView draws. The player prepares asynchronously, and until
 * onPrepared sets prepared, play and pause do nothing. updateProgress recomputes seconds left and
 * the arc sweep after preparing, after each pause and after each seek. onSeekComplete answers a
 * pending seek message.
 */
package ad.container;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

import json.JsonUtils;

/**
 * A video view of a container: plays the message's file, and with enable_timer shows a countdown
 * of the seconds left (drawn by an OverlayView).
 */
public final class ContainerVideoView extends View implements MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnPreparedListener {
    public final int viewId;
    public final AdContainer container;
    public final float density;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public OverlayView overlay;
    public View indicator;
    public boolean showsIndicator;
    public int posX;
    public int posY;
    public int boundsWidth;
    public int boundsHeight;
    public boolean prepared;
    public boolean atEnd;
    public AdMessage seekMessage;
    public final RectF arcBounds = new RectF();
    public float sweepAngle;
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int progress;

    public ContainerVideoView(Context context, AdMessage message, int id, AdContainer container) {
        super(context);
        this.viewId = id;
        this.container = container;
        this.density = context.getResources().getDisplayMetrics().density;
        this.showsIndicator = message.data.getBoolean("enable_timer");
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.STROKE);
        // Stroke width and text size scale with density, e.g. 4 px and 24 px at density 2.0.
        arcPaint.setStrokeWidth(density * 2.0f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(density * 12.0f);
        // An unopenable file or a bad player state is logged rather than thrown. This leaves
        // prepared false, so play and pause then do nothing.
        try {
            mediaPlayer.setDataSource(message.data.optString("filepath"));
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            diagnostics.Logger.log("Video file could not be opened: " + e.getMessage(), 0, 0, true);
        }
    }

    public static boolean isTargeted(ContainerVideoView view, AdMessage message) {
        JsonStore data = message.data;
        // A message targets this view only when id, container_id and ad_session_id all match.
        return data.optInt("id") == view.viewId && data.optInt("container_id") == view.container.containerId
                && data.optString("ad_session_id").equals(view.container.adSessionId);
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        prepared = true;
        updateProgress();
    }

    public final void play() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public final void pause() {
        if (prepared) {
            mediaPlayer.pause();
            updateProgress();
        }
    }

    /** Seconds left and the share played as an arc; the overlay reads both. */
    public final void updateProgress() {
        int duration = mediaPlayer.getDuration();
        int position = mediaPlayer.getCurrentPosition();
        // Whole seconds left, rounded down and never negative: a duration of 15500 ms at position
        // 4200 ms gives 11300 / 1000 = 11.
        progress = Math.max(0, (duration - position) / 1000);
        // A duration of 0 or less, such as the player's value when none is available, gives 0
        // instead of dividing by it; 4200 of 15500 ms gives about 97.5 degrees.
        sweepAngle = duration > 0 ? 360.0f * position / duration : 0.0f;
        float size = density * 4.0f;
        // The arc box is a square inset a quarter of size on each side, so at density 2.0 (size 8)
        // it spans 2 to 6.
        arcBounds.set(size / 4, size / 4, size * 3 / 4, size * 3 / 4);
        // Before an overlay is attached the view only keeps the numbers, and the next update
        // redraws the overlay.
        if (overlay != null) {
            overlay.invalidate();
        }
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        updateProgress();
        // The pending seek is answered once with success true and then cleared, so a later seek
        // completion without a message sends nothing.
        if (seekMessage != null) {
            JsonStore reply = new JsonStore();
            JsonUtils.putBoolean(reply, "success", true);
            seekMessage.reply(reply).send();
            seekMessage = null;
        }
    }
}
