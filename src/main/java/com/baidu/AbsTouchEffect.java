/*
 * Plays keypress sounds through a SoundPool and triggers vibration, while subclasses supply the
 * sound files, the slot count, the default sound and the sound mode. prepare refreshes the headset
 * state, then calls init or resume. Both of those reach loadSounds, which sizes the slot tables,
 * builds the pool, registers a load listener, asks the subclass to load the files and starts a
 * "soundplay" handler thread. playEffect posts a slot index and a volume to that handler, and the
 * handler calls playLoadedSound; a slot whose load has not finished is kept in pendingSoundId and
 * played by onSoundLoaded once it loads. The static fields are shared by every instance, while
 * loaded and the handler thread belong to each instance, and release clears both kinds.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.toucheffect.HeadsetPlugReceiver;
import com.baidu.input.ime.toucheffect.VolumeBroadcastReceiver;
import com.baidu.input.simulation.MechanicalKbUtils;

import java.util.Arrays;

public abstract class AbsTouchEffect implements TouchEffect {
    /**
     * Pool sample ids, one per sound slot, where -1 marks a slot with no sample; the same slot
     * numbers index loaded and travel as Message.what.
     */
    public static int[] soundIds;
    public static int vibrateDuration;
    /**
     * Set from skinVariant at 0.1 per step, so a sound index of 5 plays at 0.5.
     */
    public static float volume;
    public static boolean toVibrate;
    /**
     * Set by setSoundEffect or init, and cleared by playEffect before each play, so every touch
     * needs a fresh setSoundEffect before it can sound again.
     */
    public static boolean soundReady;
    public static SoundPool soundPool;
    /**
     * The sound mode the pool was built for. Setting it to -1 makes init and resume release and
     * rebuild the pool whenever getSoundMode returns anything else.
     */
    public static int lastSoundMode;
    /**
     * Last volume given to playWithVolume; resume reloads sounds only while it is above zero.
     */
    public static float touchVolume;
    public static Vibrator vibrator;
    /**
     * Per-slot flags set by onSoundLoaded; playLoadedSound plays a slot only once its flag is
     * true.
     */
    public boolean[] loaded;
    public SoundPool.OnLoadCompleteListener loadListener;
    /**
     * Pool sample id asked to play before its load finished; onSoundLoaded plays it once and
     * resets it, and pause and onLoadFailed drop it.
     */
    public int pendingSoundId = -1;
    public int audioStreamType;

    public AudioManager audioManager = (AudioManager) AppConfig3.getApplication().getSystemService("audio");
    /**
     * Stream 2 is the ring stream; playEffect compares its current level with this maximum.
     */
    public int maxVolume = audioManager.getStreamMaxVolume(2);
    /**
     * Types 4 and 5 suppress vibration and pause running streams before a play; types 1 to 4 queue
     * unloaded sounds as pending.
     */
    public int effectType = 0;
    public HandlerThread handlerThread;
    public int streamId = -1;
    public Handler handler;

    /**
     * Lets the anonymous handler read the outer instance's loaded flags for its log line.
     */
    public static boolean[] getLoaded(AbsTouchEffect effect){
        return effect.loaded;
    }

    /**
     * Called per touch: stores the type, reloads sound settings, and when no sound index is set it
     * rereads the index and prepares the pool if one has appeared. It then recomputes the two
     * flags that playEffect and vibrate check.
     */
    @Override
    public void setSoundEffect(int effectType) {
        this.effectType = effectType;
        KeyboardDefaults.loadSoundSettings();

        if (ImeSettings2.skinVariant <= 0) {
            Logger2.log("bdimelog", "AbsSoundTouch#checkVivoSwitchOn " + " hasSound:" + (int) ImeSettings2.skinVariant);
            this.checkVivoSwitchOn();
        }

        // For example, effect type 4 with vibrateSize 3 still gives false.
        toVibrate = effectType != 4 && effectType != 5 && ImeSettings2.vibrateSize > 0 && vibrator != null;
        soundReady = this.hasSound() && soundPool != null && soundIds != null;
    }

    /**
     * Releases when the mode changed or sound is off, so turning sound off frees the pool. release
     * also clears toVibrate, and the initVibrator call at the end sets it again when vibration is
     * enabled.
     */
    @TargetApi(14)
    public void init(Context context) {
        if (lastSoundMode != this.getSoundMode() || !this.hasSound()) {
            this.release();
        }

        this.refreshHasSound();
        if (this.hasSound()) {
            this.loadSounds(context, false);
            lastSoundMode = this.getSoundMode();
            volume = this.getVolume();
            soundReady = soundPool != null && soundIds != null;
        }

        this.initVibrator(context);
    }

    /**
     * Used only by the constructor of pools built before API 21.
     */
    public int streamType() {
        return !HeadsetPlugReceiver.isHeadsetOn ? 2 : 7;
    }

    /**
     * Pauses every active stream and blocks playback until setSoundEffect or init makes it ready
     * again.
     */
    @Override
    public void pause() {
        if (soundPool != null) {
            soundPool.autoPause();
        }

        soundReady = false;
        this.pendingSoundId = -1;
    }

    public void checkVivoSwitchOn() {
        ImeSettings2.skinVariant = KeyboardDefaults.getSoundIndex();
        if (ImeSettings2.skinVariant > 0) {
            this.prepare(AppConfig3.getApplication(), false);
        }
    }

    /**
     * For example, a sound index of 7 gives 0.7.
     */
    public float getVolume() {
        return (float) ImeSettings2.skinVariant * 0.1F;
    }

    /**
     * Content type 4 is sonification and 0 is unknown, used for pools built with AudioAttributes.
     */
    public int contentType() {
        return !HeadsetPlugReceiver.isHeadsetOn ? 4 : 0;
    }

    /**
     * Builds the thread only once; later calls reuse it until release nulls it. The handler counts
     * messages sent and handled to detect a backlog, and after each message it logs the outcome of
     * the play.
     */
    public final void initHandler() {
        if (this.handlerThread == null) {
            this.handlerThread = new HandlerThread("soundplay");
            this.handlerThread.start();
            this.handler = new android.os.Handler(this.handlerThread.getLooper()) {
                public long handledCount = 0L;

                // Result of the last playLoadedSound: -1 when the slot was not loaded, or before
                // any play; 0 when SoundPool.play failed. It keeps its old value if parsing
                // throws.
                public int lastResult = -1;

                public void dispatchMessage(Message message) {

                    AppMethodBeat.i(131094);
                    super.dispatchMessage(message);
                    if (this.lastResult == -1) {
                        boolean[] loadedFlags = getLoaded(AbsTouchEffect.this);

                        Logger2.log("bdimelog", TextUtils.join("\uff0c", new Object[]{"soundPool unplay", AbsTouchEffect.this.effectType, message.what, Arrays.toString(loadedFlags)}));
                    } else if (this.lastResult == 0) {
                        int[] ids = soundIds;
                        Logger2.log("bdimelog", TextUtils.join("\uff0c", new Object[]{"soundPool play failed", message.what, Arrays.toString(ids)}));
                    }

                    ++this.handledCount;
                    AppMethodBeat.o(131094);
                }

                public void handleMessage(Message message) {
                    AppMethodBeat.i(131095);
                    super.handleMessage(message);
                    // obj is the Float volume from playEffect, turned back into a float through
                    // its string form; any exception, such as a slot out of range, is swallowed.
                    if (message != null && message.obj != null) {
                        try {
                            float playVolume = Float.parseFloat(String.valueOf(message.obj));
                            this.lastResult = AbsTouchEffect.this.playLoadedSound(message.what, playVolume);
                        } catch (Exception e) {

                        }
                    }

                    AppMethodBeat.o(131095);
                }

                public long sentCount = 0L;

                // Every send path on this handler ends here. More than three unhandled messages
                // gets logged, for example 10 sent and 6 handled gives 4.
                public boolean sendMessageAtTime(Message message, long uptimeMillis) {
                    AppMethodBeat.i(131092);
                    boolean sent = super.sendMessageAtTime(message, uptimeMillis);
                    if (sent) {
                        ++this.sentCount;
                        if (this.sentCount - this.handledCount > 3L) {
                            Logger2.log("bdimelog", "soundpool is blocked " + (this.sentCount - this.handledCount));
                        }
                    }

                    AppMethodBeat.o(131092);
                    return sent;
                }
            };
        }

    }

    public void refreshHasSound() {
        ImeSettings2.skinVariant = KeyboardDefaults.getSoundIndex();
    }

    public boolean hasSound() {
        return ImeSettings2.skinVariant > 0;
    }

    /**
     * A negative index only logs and returns without vibrating. Otherwise the method applies any
     * pending headset change, plays if ready, and always calls vibrate(true).
     */
    @Override
    public void playEffect(Context context, int soundEffect) {
        Logger2.log("bdimelog", "touch effect: play media, soundEffect:" + soundEffect + ",hasSound:" + (int) ImeSettings2.skinVariant);
        if (soundEffect < 0) {
            int[] ids = soundIds;
            if (ids != null) {
                Logger2.log("bdimelog", TextUtils.join("\uff0c", new Object[]{"soundEffect", this.effectType, soundEffect, Arrays.toString(ids), Boolean.valueOf(soundReady), Integer.valueOf(lastSoundMode), Integer.valueOf(getSoundMode())}));
            }
            return;
        } else {
            // 插拔耳机使切换的资源加载
            if (!HeadsetPlugReceiver.plugHandled){
                // A headset change forces a rebuild, so the pool picks up the stream type and
                // content type that match the new output.
                lastSoundMode = -1;
                this.prepare(context, false);
                HeadsetPlugReceiver.plugHandled = true;
            }
            if (soundReady) {
                soundReady = false;
                try {
                    // An index beyond the table throws here and is caught, so that touch plays
                    // nothing.
                    if (soundIds != null && soundIds[soundEffect] != -1) {
                        float playVolume = volume;

                        // Without a headset, volume follows the ring stream. With a maximum of 15
                        // the threshold is 1.5: a level of 2 uses volume, a level of 0 gives
                        // silence, and a level of 1 plays at 1.0.
                        if (!HeadsetPlugReceiver.isHeadsetOn) {
                            int currentVolume = VolumeBroadcastReceiver.currentVolume;
                            if ((double) currentVolume >= (double) this.maxVolume * 0.1D) {
                                playVolume = volume;
                            } else if (currentVolume == 0) {
                                playVolume = 0.0F;
                            } else {
                                playVolume = 1.0F;
                            }
                        }

                        // With the thread running, playback leaves the caller's thread; after
                        // release it plays inline.
                        if (this.handlerThread != null) {
                            this.handler.obtainMessage(soundEffect, Float.valueOf(playVolume)).sendToTarget();
                        } else {
                            this.playLoadedSound(soundEffect, playVolume);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        this.vibrate(true);
    }

    /**
     * force is passed on as playDefault, so a load started from resume plays the default sound as
     * soon as that sample finishes loading.
     */
    public final void loadSounds(final Context context, final boolean force) {
        byte soundCount = this.getSoundCount();

        Logger2.record("bdimelog", "AbsTouchEffect init, soundLength:" + soundCount + ",soundIds:" + Arrays.toString(soundIds));

        boolean lengthChanged;

        // A change in slot count releases everything, so the tables below are rebuilt at the new
        // size.
        if (soundIds != null && soundIds.length != soundCount) {
            lengthChanged = true;
        } else {
            lengthChanged = false;
        }

        boolean createPool = false;
        if (lengthChanged) {
            this.release();
        }

        // With no tables and a count of zero, the method returns without building a pool.
        if (soundIds == null && soundCount > 0) {
            soundIds = new int[soundCount];
            loaded = new boolean[soundCount];
            Arrays.fill(soundIds, -1);
            Arrays.fill(loaded, false);
        }
        if (soundIds == null) {
            return;
        }

        // An existing pool is kept, and the subclass loads files only for a newly built pool.
        if (soundPool == null) {
            createPool = true;
        }

        if (createPool) {
            // Up to 20 load failures are handed to the subclass; after that onLoadFailed ignores
            // them.
            this.pendingCount = 20;
            this.audioStreamType = this.streamType();
            // Both branches allow two streams at once; only API 21 and later take audio
            // attributes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes.Builder attributesBuilder = (new android.media.AudioAttributes.Builder())
                        .setContentType(this.contentType())
                        .setUsage(this.audioUsage());
                soundPool = (new android.media.SoundPool.Builder())
                        .setMaxStreams(2)
                        .setAudioAttributes(attributesBuilder.build())
                        .build();
            } else {
                soundPool = new SoundPool(2, this.audioStreamType, 0);
            }

            Arrays.fill(loaded, false);
            this.pendingSoundId = -1;
            if (AppConfig3.getSdkVersion() >= 8) {
                this.loadListener = new android.media.SoundPool.OnLoadCompleteListener() {
                    // Status 0 means the sample loaded.
                    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                        AppMethodBeat.i(134046);
                        if (status != 0) {
                            AbsTouchEffect.this.onLoadFailed(context, sampleId);
                        } else {
                            AbsTouchEffect.this.onSoundLoaded(sampleId, force);
                        }
                        AppMethodBeat.o(134046);


                    }
                };
                soundPool.setOnLoadCompleteListener(this.loadListener);
            }
            this.loadSoundFiles(context);
        }
        initHandler();
    }

    /**
     * Rebuilds after a mode change; touchVolume above zero, set by playWithVolume, decides whether
     * sounds load with the default-play flag.
     */
    public void resume(Context context) {
        if (lastSoundMode != this.getSoundMode()) {
            this.release();
        }

        if (touchVolume > 0.0F) {
            this.loadSounds(context, true);
            lastSoundMode = this.getSoundMode();
        }

    }

    /**
     * Without the mechanical keyboard, toVibrate is always cleared, so each setSoundEffect allows
     * one pulse. The mechanical path asks MechanicalKbUtils for the pattern and keeps the flag
     * while keepVibrate is true.
     */
    @Override
    public void vibrate(boolean keepVibrate) {
        Logger2.log("bdimelog", "touch effect: play vibrate, toVibrate:" + toVibrate + ",hasVibrate:" + (int) ImeSettings2.vibrateSize);
        if (toVibrate) {
            if (!keepVibrate) toVibrate = false;
            if (!MechanicalKbUtils.isMechanicalEnabled() && !MechanicalKbUtils.isMechanicalPreview()) {
                toVibrate = false;
                VibratorHelper.vibrate(vibrator, (long) vibrateDuration);
            } else {
                VibratorHelper.vibrate(vibrator, MechanicalKbUtils.getVibration(vibrateDuration, keepVibrate));
            }
        }
    }

    @Override
    public int getKeyCategory(int keyCode) {
        // For example, key code 0x0F0041 gives 1 and 0x010041 gives 0.
        return (keyCode & 0xff0000) == 0xf0000 ? 1 : 0;
    }

    /**
     * Stores the volume, prepares through resume, and plays the default sample directly. If the
     * sample is still loading, play does nothing, and the forced load plays it later; an
     * exception, such as a null pool, is swallowed.
     */
    @Override
    public void playWithVolume(Context context, float playVolume) {
        touchVolume = playVolume;
        // 插拔耳机使切换的资源加载
        if (!HeadsetPlugReceiver.plugHandled){
            HeadsetPlugReceiver.plugHandled = true;
            lastSoundMode = -1;
        }
        this.prepare(context, true);
        try {
            int soundId = this.getDefaultSoundId();
            if (soundId != -1) {
                soundPool.play(soundId, playVolume, playVolume, 0, 0, 1.0F);
            }
        } catch (Exception e) {
        }
    }

    public int pendingCount = 0;

    /**
     * Finds the slot of the failed sample, spends one unit of the failure budget and passes the
     * slot to the subclass.
     */
    public void onLoadFailed(Context context, int soundId) {
        if (soundId == this.pendingSoundId) {
            this.pendingSoundId = -1;
        }

        if (this.pendingCount > 0 && soundIds != null) {
            int index = 0;

            while (true) {
                int[] ids = soundIds;
                if (index >= ids.length) {
                    break;
                }
                if (ids[index] == soundId) {
                    --this.pendingCount;
                    this.unloadSound(context, soundId, index);
                    break;
                }
                ++index;
            }


        }
    }

    /**
     * Headset state is read first so that a pool built now uses the matching stream type and
     * content type.
     */
    @Override
    public void prepare(Context context, boolean resume) {
        Context applicationContext = context.getApplicationContext();

        HeadsetPlugReceiver.isHeadsetOn = HeadsetPlugReceiver.isHeadphonesPlugged(this.audioManager);
        if (resume) {
            this.resume(applicationContext);
        } else {
            this.init(applicationContext);
        }
    }

    /**
     * Maps the sample to its slot and marks it loaded; samples missing from soundIds are ignored.
     * If the sample is the default and playDefault is set, it plays, and it plays again below if
     * it was also pending.
     */
    public void onSoundLoaded(int sampleId, boolean playDefault) {
        if (soundIds == null) {
            return;
        }

        int index = -1;
        int position = 0;

        while (true) {
            int[] ids = soundIds;
            if (position >= soundIds.length) {
                break;
            }

            if (ids[position] == sampleId) {
                index = position;
                break;
            }

            ++position;
        }

        if (index == -1) {
            return;
        }

        boolean[] loadedFlags = loaded;
        if (loadedFlags != null && loadedFlags.length > index) {
            loadedFlags[index] = true;
        }

        if (playDefault) {
            int defaultId = this.getDefaultSoundId();
            if (defaultId == -1) {
                return;
            }

            // The loop stops at the first match, so the default plays at most once per load.
            for (position = 0; position < soundIds.length; ++position) {
                if (soundIds[position] == sampleId && defaultId == sampleId) {
                    SoundPool pool = soundPool;
                    float playVolume = volume;
                    pool.play(defaultId, playVolume, playVolume, 0, 0, 1.0F);
                    break;
                }
            }
        }

        int pending = this.pendingSoundId;
        if (pending != -1 && sampleId == pending) {
            this.pendingSoundId = -1;
            SoundPool pool = soundPool;
            float playVolume = volume;
            pool.play(sampleId, playVolume, playVolume, 0, 0, 1.0F);
        }

    }

    /**
     * Returns the pool's stream id, 0 when the pool fails to play, or -1 when the slot has not
     * loaded. For types 1 to 4 an unloaded slot becomes pending, while other types drop it.
     */
    public int playLoadedSound(int index, float playVolume) {
        if (this.effectType == 4 || this.effectType == 5) {
            // Types 4 and 5 stop running streams so the new sound does not overlap them.
            soundPool.autoPause();
        }

        int result;
        if (!loaded[index]) {
            int type = this.effectType;
            if (type == 4 || type == 1 || type == 2 || type == 3) {
                this.pendingSoundId = soundIds[index];
            }

            result = -1;
        } else {
            result = soundPool.play(soundIds[index], playVolume, playVolume, 0, 0, 1.0F);
        }

        return result;
    }

    public int audioUsage() {
        return AudioAttributes.USAGE_ASSISTANCE_SONIFICATION;
    }

    /**
     * Fetches the system vibrator once into the static field and takes vibrateSize as the
     * duration. With vibration off, the vibrator is nulled, which keeps toVibrate false in
     * setSoundEffect.
     */
    @Override
    public void initVibrator(Context context) {
        if (ImeSettings2.vibrateSize > 0) {
            if (vibrator == null) {
                Log.i("bdimelog", "initVibrate getSystemService VIBRATOR_SERVICE start");
                vibrator = (Vibrator) context.getSystemService("vibrator");
                Log.i("bdimelog", "initVibrate getSystemService VIBRATOR_SERVICE end:" + vibrator);
            }

            vibrateDuration = ImeSettings2.vibrateSize;
            toVibrate = this.effectType != 4 && this.effectType != 5;
        } else {
            vibrator = null;
            vibrateDuration = 0;
        }

    }

    /**
     * Every key gets mode 1.
     */
    @Override
    public int getPlayMode(int keyCode) {
        return 1;
    }

    /**
     * Unloads each sample, releases the pool, stops the thread and clears the shared state. A
     * second call finds everything null and only logs.
     */
    @Override
    public void release() {
        Logger2.record("bdimelog", "AbsTouchEffect releaseSoundRes, soundIds:" + Arrays.toString(soundIds));
        if (soundPool != null) {
            if (soundIds != null) {
                int[] ids = soundIds;
                int count = ids.length;

                for (int position = 0; position < count; ++position) {
                    int id = ids[position];
                    if (id != -1) {
                        soundPool.unload(id);
                    }
                }
            }

            soundPool.release();
        }

        if (this.handlerThread != null) {
            this.handlerThread.quit();
        }

        this.handlerThread = null;
        this.handler = null;
        soundPool = null;
        soundIds = null;
        loaded = null;
        soundReady = false;
        toVibrate = false;
    }

    /**
     * Sample ids that the subclass stores in soundIds are what the load callbacks match against.
     */
    public abstract void loadSoundFiles(Context context);

    public abstract void unloadSound(Context context, int soundId, int index);

    public abstract int getDefaultSoundId();

    /**
     * Sets the length of soundIds and loaded; a change in it triggers a full release.
     */
    public abstract byte getSoundCount();

    /**
     * Compared with lastSoundMode to decide when the pool must be rebuilt.
     */
    public abstract int getSoundMode();

    /**
     * The sound slot (index into soundIds) that the touch in progress plays, or -1 for none; what
     * the slot depends on (key, candidate, panel) follows {@link #effectType}.
     */
    public abstract int getSoundEffectIndex();

    /** The sound slot that the last touch of effect type 4 resolved to. */
    public int pendingIndex;
}
