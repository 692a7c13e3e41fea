package com.baidu;

import android.content.Context;

/**
 * The keyboard's touch feedback in one place: it holds the key sound player (the
 * {@link TouchEffect} that loads the skin's key sounds and vibrates) and plays, vibrates, reloads
 * and resets it for the keyboard, candidate and panel views. Playing can be switched off for a
 * while with {@link #setActive(boolean)}.
 */
public final class SoundManager implements TouchEffect, TouchFeedback {
    private static SoundManager instance;

    private final TouchEffect effect;
    private volatile boolean active = true;
    private int mode;

    private SoundManager(TouchEffect effect) {
        this.effect = effect;
    }

    /** The one sound manager of the app, made on first use. */
    public static synchronized SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager(new KeySoundPlayer());
        }
        return instance;
    }

    /** The key sound player behind the sound manager. */
    /** The key sound effect set to the sound of the given switch (axis) type. */
    public static TouchEffect getEffect(int axisType) {
        SoundManager manager = getInstance();
        manager.setSoundEffect(axisType);
        return manager;
    }

    public static TouchEffect getTouchEffect() {
        return getInstance().effect;
    }

    private static Context appContext() {
        return AppConfig3.getApplication();
    }

    /** Loads the sounds and the vibrator; resume reloads them after a pause. */
    public void init(Context context, boolean resume) {
        effect.prepare(context, resume);
        effect.initVibrator(context);
    }

    /** Frees the loaded sounds; the next {@link #init} or {@link #reload} loads them again. */
    public void reset() {
        effect.release();
    }

    /** Drops the loaded sounds and loads those of the current skin and settings. */
    public void reload(Context context, boolean resume) {
        effect.release();
        init(context, resume);
    }

    /** Plays the sound of a plain key touch. */
    public void play() {
        play(0);
    }

    /** Plays the sound of the given effect, when playing is on. */
    public void play(int soundEffect) {
        if (active) {
            effect.playEffect(appContext(), soundEffect);
        }
    }

    /** The sound (its category) that a key or touch kind plays. */
    public int getSoundId(int type) {
        return effect.getKeyCategory(type);
    }

    /** Vibrates for one touch; a positive count keeps the vibrator on as for a held key. */
    public void vibrate(int count) {
        if (active) {
            effect.vibrate(count > 1);
        }
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public void play(Context context, int mode) {
        this.mode = mode;
        if (active) {
            effect.playEffect(context != null ? context : appContext(), mode);
        }
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void setSoundEffect(int effectType) {
        effect.setSoundEffect(effectType);
    }

    @Override
    public void pause() {
        effect.pause();
    }

    @Override
    public void playEffect(Context context, int soundEffect) {
        if (active) {
            effect.playEffect(context, soundEffect);
        }
    }

    @Override
    public void vibrate(boolean keepVibrate) {
        if (active) {
            effect.vibrate(keepVibrate);
        }
    }

    @Override
    public int getKeyCategory(int keyCode) {
        return effect.getKeyCategory(keyCode);
    }

    @Override
    public void playWithVolume(Context context, float playVolume) {
        if (active) {
            effect.playWithVolume(context, playVolume);
        }
    }

    @Override
    public void prepare(Context context, boolean resume) {
        effect.prepare(context, resume);
    }

    @Override
    public void initVibrator(Context context) {
        effect.initVibrator(context);
    }

    @Override
    public int getPlayMode(int keyCode) {
        return effect.getPlayMode(keyCode);
    }

    @Override
    public void release() {
        effect.release();
    }
}
