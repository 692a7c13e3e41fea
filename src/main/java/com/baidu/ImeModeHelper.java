package com.baidu;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;

/**
 * What the voice input records from, for the IME's current situation: the speech recognition
 * source normally, and the communication source while the phone is in a call (so that the call's
 * echo cancelling applies).
 */
public final class ImeModeHelper {
    private ImeModeHelper() {
    }

    /** The audio source (a {@link MediaRecorder.AudioSource} value) to record the voice with. */
    public static int getSceneType(Context context) {
        AudioManager audio = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            int mode = audio.getMode();
            if (mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION) {
                return MediaRecorder.AudioSource.VOICE_COMMUNICATION;
            }
        }
        return MediaRecorder.AudioSource.VOICE_RECOGNITION;
    }
}
