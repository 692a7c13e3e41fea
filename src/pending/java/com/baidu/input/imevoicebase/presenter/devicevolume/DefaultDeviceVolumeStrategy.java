/*
 * Drops the music stream to zero when voice input starts while music is playing, remembers the
 * earlier level, and raises it back gradually once voice input ends. reduceVolumeOnVoiceStart and
 * restoreVolumeAfterVoice share the volumeReduced flag and the saved currentVolume, so they are
 * meant to alternate; a restore does nothing unless a reduce set the flag first. The raise itself
 * is done by VolumeHandler, which re-posts message 0 to itself every 100 ms until the saved level
 * is reached. A new reduce cancels any ramp still queued.
 */
package com.baidu.input.imevoicebase.presenter.devicevolume;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

import com.baidu.VoiceContext;
import com.baidu.VolumeStrategy;

public class DefaultDeviceVolumeStrategy implements VolumeStrategy {

    /**
     * Steps STREAM_MUSIC toward a target on the looper of the thread that builds it; arg1 of
     * message 0 carries the level the ramp started from and arg2 the target level.
     */
    public static class VolumeHandler extends Handler {

        public AudioManager audioManager;
        public VoiceContext voiceContext;

        public VolumeHandler(AudioManager audioManager) {
            voiceContext = VoiceContext.getInstance();
            this.audioManager = audioManager;
        }

        /**
         * Returns 0 when there is no AudioManager or the read throws, so a failed read makes the
         * next step count from zero.
         */
        public final int getCurrentVolume(){
            int currentVolume = 0;
            if (audioManager != null){
                try {
                    currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                } catch (Exception e) {
                    if (voiceContext.getLogger() != null) {
                        voiceContext.getLogger().info("DefaultDeviceVolumeStrategy", "DeviceVolumeHandler getStreamVolume(AudioManager.STREAM_MUSIC) with e : " + e.getMessage());
                    }
                }
            }
            return currentVolume;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int currentVolume = getCurrentVolume();
                int systemVolume = msg.arg1;
                int originVolume = msg.arg2;

                // The step size uses the fixed start and target carried in the message, so it is
                // the same on every step. Example: start 0, target 10 gives (int)(10 * 0.2 + 1) =
                // 3, and the volume goes 0, 3, 6, 9. When the target is at least the start, the
                // step is at least 1.
                int incrementVolume = currentVolume + (int) ((originVolume - systemVolume) * 0.2f + 1);
                // Reaching or passing the target sets the target exactly and queues nothing more,
                // which ends the ramp; in the example, 9 + 3 = 12 >= 10 sets 10.
                if (incrementVolume >= originVolume) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originVolume, 0);
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, incrementVolume, 0);
                    // The next step gets its own message carrying the same start and target, so
                    // the step size stays constant.
                    Message msgInner = Message.obtain();
                    msgInner.what = 0;
                    msgInner.arg1 = systemVolume;
                    msgInner.arg2 = originVolume;
                    sendMessageDelayed(msgInner, 100);
                }
            }
        }
    }

    public AudioManager audioManager;
    /**
     * Read once in the constructor; it stays 0 when no AudioManager is available.
     */
    public int maxVolume;
    /**
     * Set only by a reduce that actually lowered the volume and cleared by restore, so two starts
     * in a row lower the volume only once.
     */
    public boolean volumeReduced;
    /**
     * The level saved before reducing; restore uses it as the ramp target.
     */
    public int currentVolume;
    public VolumeHandler volumeHandler;
    public VoiceContext voiceContext;

    /**
     * If the audio service is missing, audioManager stays null and volumeHandler is never created;
     * both public methods return early in that case.
     */
    public DefaultDeviceVolumeStrategy(Context context) {
        voiceContext = VoiceContext.getInstance();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            maxVolume = audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            volumeHandler = new VolumeHandler(audioManager);

            if (voiceContext.getLogger() != null) {
                voiceContext.getLogger().info("DefaultDeviceVolumeStrategy",
                        "mAudioManager init, mMaxMediaVoice : " + maxVolume);
            }
        }
    }

    @Override
    public void restoreVolumeAfterVoice() {
        if (voiceContext.getLogger() != null) {
            voiceContext.getLogger().info("DefaultDeviceVolumeStrategy",
                    "volumeChangeWhenVoiceFinish called");
        }
        if (audioManager == null) {
            return;
        }
        int currentMediaVoice = 0;
        try {
            currentMediaVoice = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            if (voiceContext.getLogger() != null) {
                voiceContext.getLogger().info("DefaultDeviceVolumeStrategy",
                        "volumeChangeWhenVoiceFinish getStreamVolume(AudioManager.STREAM_MUSIC) with e : " + e.getMessage());
            }
            // A failed read leaves volumeReduced set, so a later restore can still try again.
            return;
        }
        if (volumeReduced) { // 系统音量降过
            if (voiceContext.getLogger() != null) {
                voiceContext.getLogger().info("DefaultDeviceVolumeStrategy", "currentVolumn : " + currentMediaVoice);
            }
            // 降到0之后如果一直不会增大到设定音量，就强制调用增大方法
            if ((int) (maxVolume * 0.00f) == currentMediaVoice) {
                Message msg = Message.obtain();
                msg.what = 0;
                msg.arg1 = currentMediaVoice;
                msg.arg2 = currentVolume;
                volumeHandler.sendMessage(msg);
                if (voiceContext.getLogger() != null) {
                    voiceContext.getLogger().info("DefaultDeviceVolumeStrategy",
                            "MSG_INCREASE_VOICE_VOLUME send, mCurrentMediaVoice : " + currentVolume);
                }
            }
            // Cleared whether or not a ramp was queued, so the next voice start can reduce again.
            volumeReduced = false;
        }
    }

    @Override
    public void reduceVolumeOnVoiceStart() {
        if (voiceContext.getLogger() != null) {
            voiceContext.getLogger().info("DefaultDeviceVolumeStrategy",
                    "volumeChangeWhenVoiceStart called");
        }
        if (audioManager == null) {
            return;
        }
        int currentMediaVoice = 0;
        try {
            currentMediaVoice = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            if (voiceContext.getLogger() != null) {
                voiceContext.getLogger().info("DefaultDeviceVolumeStrategy",
                        "volumeChangeWhenVoiceStart getStreamVolume(AudioManager.STREAM_MUSIC) with e : " + e.getMessage());
            }
            return;
        }

        if (!volumeReduced) {
            if (voiceContext.getLogger() != null) {
                voiceContext.getLogger().info("DefaultDeviceVolumeStrategy",
                        "currentMediaVoice : " + currentMediaVoice);
            }
            // Nothing is changed when music is silent or not playing, and then volumeReduced stays
            // false.
            if (audioManager.isMusicActive() && currentMediaVoice > (int) (maxVolume * 0.00f)) {
                // If a ramp from the last restore is still pending, it is cancelled and the
                // earlier saved target is kept, because the present level is only partway up.
                // Example: saved 10, ramp at 6, new start: 10 stays saved and the volume drops to
                // 0.
                if (volumeHandler.hasMessages(0)) {
                    volumeHandler.removeMessages(0);
                    if (voiceContext.getLogger() != null) {
                        voiceContext.getLogger().info("DefaultDeviceVolumeStrategy", "mHandler.removeMessages");
                    }
                } else {
                    currentVolume = currentMediaVoice;
                }
                if (voiceContext.getLogger() != null) {
                    voiceContext.getLogger().info("DefaultDeviceVolumeStrategy", "mCurrentMediaVoice : " + currentVolume);
                }

                // Flags 0 changes the volume without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (maxVolume * 0.00f), 0);
                volumeReduced = true;
            }
        }
    }
}
