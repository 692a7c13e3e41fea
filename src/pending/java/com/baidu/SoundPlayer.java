/*
 * Plays one short sound through a two-stream SoundPool, loading it from getSoundPath and playing
 * at the device's current volume for the chosen stream. load starts the asynchronous load, and
 * play may be called before it finishes: the request is remembered and the load-complete listener
 * plays it. The stream is STREAM_MUSIC when HeadsetPlugReceiver.a is true and STREAM_RING
 * otherwise. release frees the pool, after which it cannot be used.
 */
package com.baidu;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.toucheffect.HeadsetPlugReceiver;

public class SoundPlayer extends BaseConfigLoader {
    public boolean loaded;
    public SoundPool soundPool;
    public int streamId;

    /**
     * Set by play() and never cleared here, so once any play has been requested each later load
     * completion also triggers play().
     */
    public boolean playRequested;
    public AudioManager audioManager;

    public SoundPlayer() {
        AppMethodBeat.i(145731);
        loaded = false;
        playRequested = false;
        int streamType = getStreamType();
        // API 21 and above build the pool with sonification audio attributes; older versions use
        // the SoundPool constructor with a stream type and quality 0.
        if (Build.VERSION.SDK_INT >= 21) {
            AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION);
            // The legacy stream type is added only when DeviceRomInfo.isVivo() is true.
            if (DeviceRomInfo.isVivo()) {
                audioAttributesBuilder.setLegacyStreamType(streamType);
            }
            soundPool =
                    new SoundPool.Builder()
                            .setMaxStreams(2)
                            .setAudioAttributes(audioAttributesBuilder.build())
                            .build();
        } else {
            soundPool = new SoundPool(2, streamType, 0);
        }
        soundPool.setOnLoadCompleteListener(
                new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        AppMethodBeat.i(141525);
                        // The load flag is set before the pending request is replayed, so the
                        // play() call below takes its loaded branch.
                        loaded = true;
                        if (playRequested) {
                            play();
                        }
                        AppMethodBeat.o(141525);
                    }
                });
        audioManager =
                (AudioManager) AppConfig3.getApplication().getSystemService(Context.AUDIO_SERVICE);
        AppMethodBeat.o(145731);
    }

    @Override
    public boolean load() {
        AppMethodBeat.i(145733);
        // The id returned by SoundPool.load is kept and passed to SoundPool.play later; priority 1
        // is the value the platform recommends for loading.
        streamId = soundPool.load(getSoundPath(), 1);
        AppMethodBeat.o(145733);
        return true;
    }

    @Override
    public void play() {
        AppMethodBeat.i(145732);
        // Recording the request first lets a call made before loading completes be replayed by the
        // load-complete listener.
        playRequested = true;
        if (loaded) {
            int streamVolume = audioManager.getStreamVolume(getStreamType());
            // Volume is the stream's current level over its maximum, e.g. level 7 of 15 gives
            // about 0.47 for both channels; play then uses priority 0, no loop, normal rate 1.
            float volume = (float) streamVolume / audioManager.getStreamMaxVolume(getStreamType());
            soundPool.play(streamId, volume, volume, 0, 0, 1f);
        }
        AppMethodBeat.o(145732);
    }

    @Override
    public void release() {
        AppMethodBeat.i(145734);
        soundPool.release();
        AppMethodBeat.o(145734);
    }

    public int getStreamType() {
        // Evaluated on each call, so the pool's stream type is fixed at construction while play()
        // reads the volume of whichever stream applies at play time.
        if (HeadsetPlugReceiver.a) {
            return AudioManager.STREAM_MUSIC;
        }
        return AudioManager.STREAM_RING;
    }
}
