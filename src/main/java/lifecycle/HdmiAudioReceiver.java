/*
 * Records each HDMI audio plug broadcast in one static flag shared by all instances.
 */
package lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Keeps whether HDMI audio is plugged in, from the system's HDMI_AUDIO_PLUG broadcast. */
public final class HdmiAudioReceiver extends BroadcastReceiver {
    public static boolean plugged;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, unplugged; only state 1 counts.
        plugged = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1;
    }
}
