package com.baidu.input.ime.toucheffect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.baidu.AppConfig3;

/**
 * Keeps the ring stream's volume (the stream that key sounds play on without a headset) in
 * {@link #currentVolume}, read when the class is first used and updated on each volume change
 * once {@link #register(Context)} has run.
 */
public class VolumeBroadcastReceiver extends BroadcastReceiver {
    /** The system's volume change broadcast. */
    public static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";

    /** The ring stream's volume now. */
    public static volatile int currentVolume = readVolume(AppConfig3.getApplication());

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_VOLUME_CHANGED.equals(intent.getAction())) {
            currentVolume = readVolume(context);
        }
    }

    /** Registers a receiver for volume changes with the context and reads the volume now. */
    public static VolumeBroadcastReceiver register(Context context) {
        VolumeBroadcastReceiver receiver = new VolumeBroadcastReceiver();
        context.registerReceiver(receiver, new IntentFilter(ACTION_VOLUME_CHANGED));
        currentVolume = readVolume(context);
        return receiver;
    }

    private static int readVolume(Context context) {
        if (context == null) {
            return 0;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_RING);
    }
}
