/*
 * Lowers the music stream to zero while a voice plays and ramps it back up afterwards.
 * volumeChangeWhenVoiceStart saves the current music volume in currentMediaVoice, sets the stream
 * to the ducked level and raises volumeAdjusted. volumeChangeWhenVoiceFinish then checks the flag
 * and whether the volume still sits at that level; if both hold, it posts a message to
 * DeviceVolumeHandler. The handler raises the volume in steps 100 ms apart until the saved value
 * is reached. Start and finish are meant to alternate, since the flag pairs each start with its
 * finish.
 */
package com.baidu;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DefaultDeviceVolumeStrategy implements VolumeStrategy {
    /**
     * Delay in milliseconds between two ramp steps posted by DeviceVolumeHandler.
     */
    private static final long INCREASE_VOLUME_INTERVAL = 100;
    private static final String TAG = "DefaultDeviceVolumeStrategy";
    public AudioManager audioManager;
    /**
     * Music volume saved at voice start; the ramp started at voice finish climbs back to this
     * value.
     */
    public int currentMediaVoice;
    public DeviceVolumeHandler handler;
    public SpeechConfig logger;
    public int maxMediaVoice;
    /**
     * True from a start that ducked the volume until the next finish, so a second start cannot
     * overwrite the saved volume with the ducked one.
     */
    public boolean volumeAdjusted;

    public DefaultDeviceVolumeStrategy(Context context) {
        AppMethodBeat.i(32033);
        this.logger = SpeechConfig.getInstance();
        this.audioManager = (AudioManager) context.getSystemService("audio");
        AudioManager audioManager = this.audioManager;
        // Without the audio service, maxMediaVoice stays 0 and handler stays null; both voice
        // methods return early on a null audioManager, so the handler is never touched in that
        // case.
        if (audioManager != null) {
            // Stream type 3, used throughout, is the music stream, as the log messages name it.
            this.maxMediaVoice = audioManager.getStreamMaxVolume(3);
            this.handler = new DeviceVolumeHandler(this.audioManager);
            if (this.logger.getListener() != null) {
                this.logger.getListener().info(TAG, "mAudioManager init, mMaxMediaVoice : " + this.maxMediaVoice);
            }
        }
        AppMethodBeat.o(32033);
    }

    /** Raises the music volume step by step until it reaches the target in arg2. */
    public static class DeviceVolumeHandler extends Handler {
        public AudioManager audioManager;
        public SpeechConfig logger;

        public DeviceVolumeHandler(AudioManager audioManager2) {
            AppMethodBeat.i(32401);
            this.logger = SpeechConfig.getInstance();
            this.audioManager = audioManager2;
            AppMethodBeat.o(32401);
        }

        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(32413);
            if (msg.what == 0) {
                int currentVoice = getCurrentVolume();
                int targetVoice = msg.arg2;
                // The step is a fifth of the full ramp span plus one, truncated, and is added to
                // the live volume each time. Example: arg1 0 and target 10 give a step of 3, so
                // from 0 the volume goes 3, 6, 9, and then 12 clamps to 10.
                int incVoice = currentVoice + ((int) (((float) (targetVoice - msg.arg1)) * 0.2f + 1.0f));
                // Reaching or passing the target sets it exactly and posts no further message,
                // which ends the ramp.
                if (incVoice >= targetVoice) {
                    this.audioManager.setStreamVolume(3, targetVoice, 0);
                } else {
                    this.audioManager.setStreamVolume(3, incVoice, 0);
                    Message msgAgain = Message.obtain();
                    msgAgain.what = 0;
                    // arg1 is copied unchanged so every step keeps the same size.
                    msgAgain.arg1 = msg.arg1;
                    msgAgain.arg2 = targetVoice;
                    sendMessageDelayed(msgAgain, DefaultDeviceVolumeStrategy.INCREASE_VOLUME_INTERVAL);
                }
            }
            AppMethodBeat.o(32413);
        }

        /**
         * Returns 0 when there is no AudioManager or the read throws, so the next step then counts
         * up from zero.
         */
        public final int getCurrentVolume() {
            AppMethodBeat.i(32426);
            if (this.audioManager != null) {
                try {
                    int currentVolume = this.audioManager.getStreamVolume(3);
                    AppMethodBeat.o(32426);
                    return currentVolume;
                } catch (Exception e) {
                    if (this.logger.getListener() != null) {
                        this.logger.getListener().info(DefaultDeviceVolumeStrategy.TAG, "DeviceVolumeHandler getStreamVolume(AudioManager.STREAM_MUSIC) with e : " + e.getMessage());
                    }
                }
            }
            AppMethodBeat.o(32426);
            return 0;
        }
    }

    @Override
    public void volumeChangeWhenVoiceFinish() {
        AppMethodBeat.i(32082);
        if (this.logger.getListener() != null) {
            this.logger.getListener().info(TAG, "volumeChangeWhenVoiceFinish called");
        }
        if (this.audioManager == null) {
            AppMethodBeat.o(32082);
            return;
        }
        int currentVolumn;
        try {
            currentVolumn = this.audioManager.getStreamVolume(3);
        } catch (Exception e) {
            if (this.logger.getListener() != null) {
                this.logger.getListener().info(TAG, "volumeChangeWhenVoiceFinish getStreamVolume(AudioManager.STREAM_MUSIC) with e : " + e.getMessage());
            }
            AppMethodBeat.o(32082);
            return;
        }
        if (this.volumeAdjusted) {
            if (this.logger.getListener() != null) {
                this.logger.getListener().info(TAG, "currentVolumn : " + currentVolumn);
            }
            // Restores only if the volume still equals the ducked level, maxMediaVoice * 0.0,
            // which is 0 for any maximum. If the volume changed during the voice, the saved value
            // is dropped.
            if (((int) (((float) this.maxMediaVoice) * 0.0f)) == currentVolumn) {
                Message msg = Message.obtain();
                msg.what = 0;
                msg.arg1 = currentVolumn;
                msg.arg2 = this.currentMediaVoice;
                this.handler.sendMessage(msg);
                if (this.logger.getListener() != null) {
                    this.logger.getListener().info(TAG, "MSG_INCREASE_VOICE_VOLUME send, mCurrentMediaVoice : " + this.currentMediaVoice);
                }
            }
            // Cleared even when no restore was sent, so the next start can save a fresh volume.
            this.volumeAdjusted = false;
        }
        AppMethodBeat.o(32082);
    }

    @Override
    public void volumeChangeWhenVoiceStart() {
        int currentVolumn;
        AppMethodBeat.i(32054);
        if (this.logger.getListener() != null) {
            this.logger.getListener().info(TAG, "volumeChangeWhenVoiceStart called");
        }
        if (this.audioManager == null) {
            AppMethodBeat.o(32054);
            return;
        }
        try {
            currentVolumn = this.audioManager.getStreamVolume(3);
        } catch (Exception e) {
            if (this.logger.getListener() != null) {
                this.logger.getListener().info(TAG, "volumeChangeWhenVoiceStart getStreamVolume(AudioManager.STREAM_MUSIC) with e : " + e.getMessage());
            }
            AppMethodBeat.o(32054);
            return;
        }
        if (!this.volumeAdjusted) {
            if (this.logger.getListener() != null) {
                this.logger.getListener().info(TAG, "currentMediaVoice : " + currentVolumn);
            }
            // Ducks only while music is playing and the volume is above the ducked level.
            // Otherwise the flag stays false and the matching finish does nothing.
            if (this.audioManager.isMusicActive() && currentVolumn > ((int) (((float) this.maxMediaVoice) * 0.0f))) {
                // A pending ramp means the live volume is only partly restored. The ramp is
                // cancelled and the earlier saved volume is kept instead of saving that partial
                // value.
                if (this.handler.hasMessages(0)) {
                    this.handler.removeMessages(0);
                    if (this.logger.getListener() != null) {
                        this.logger.getListener().info(TAG, "mHandler.removeMessages");
                    }
                } else {
                    this.currentMediaVoice = currentVolumn;
                }
                if (this.logger.getListener() != null) {
                    this.logger.getListener().info(TAG, "mCurrentMediaVoice : " + this.currentMediaVoice);
                }
                // Sets the music stream to maxMediaVoice * 0.0, that is 0, with no UI flags.
                this.audioManager.setStreamVolume(3, (int) (((float) this.maxMediaVoice) * 0.0f), 0);
                this.volumeAdjusted = true;
            }
        }
        AppMethodBeat.o(32054);
    }
}
