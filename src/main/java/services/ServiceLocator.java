/*
 * Three independent singletons, one for each accessor. Each holds the app context and the media
 * volume captured when its own init runs. Until init is called, context is null and volume is 0.
 */
package services;

import android.content.Context;
import android.media.AudioManager;

/**
 * Device state the viewability sessions report, read at activation: the app context and the media
 * volume. Each SDK copy of the activation has its own instance.
 */
public final class ServiceLocator {
    private static final ServiceLocator TRACKER = new ServiceLocator();
    private static final ServiceLocator MONITOR = new ServiceLocator();
    private static final ServiceLocator LIFECYCLE = new ServiceLocator();
    public Context context;
    public float volume;

    public static ServiceLocator tracker() {
        return TRACKER;
    }

    public static ServiceLocator monitor() {
        return MONITOR;
    }

    public static ServiceLocator lifecycle() {
        return LIFECYCLE;
    }

    public void init(Context context) {
        // Keeping the application context means an activity passed in is not held.
        this.context = context.getApplicationContext();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The volume is the fraction of the music stream's maximum: 5 out of 15 gives about 0.33.
        // A maximum of 0 gives 0 instead of dividing by zero.
        volume = max > 0 ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) max : 0f;
    }
}
