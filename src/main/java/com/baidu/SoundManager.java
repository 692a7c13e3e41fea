package com.baidu;

import android.content.Context;

/**
 * The keyboard's touch feedback in one place: it holds the key sound player (the
 * {@link TouchEffect} that loads the key sounds and vibrates) and plays, vibrates, reloads and
 * resets it for the keyboard, candidate and panel views. The player is the skin's own key sounds
 * ({@link KeySoundPlayer}) when the skin brings a table of them, else the keyboard's built-in key
 * sounds ({@link KeyboardLayoutProvider}). Playing can be switched off for a while with
 * {@link #setActive(boolean)}.
 */
public final class SoundManager implements TouchEffect, TouchFeedback {
    private static SoundManager instance;

    private final AbsTouchEffect skinSounds = new KeySoundPlayer();
    private final AbsTouchEffect builtInSounds = new KeyboardLayoutProvider();
    private AbsTouchEffect effect;
    private volatile boolean active = true;
    private int mode;

    private SoundManager() {
        effect = AppConfig.getKeySoundTable() != null ? skinSounds : builtInSounds;
    }

    /** The one sound manager of the app, made on first use. */
    public static synchronized SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    /** The key sound effect set to the sound of the given switch (axis) type. */
    public static TouchEffect getEffect(int axisType) {
        SoundManager manager = getInstance();
        manager.setSoundEffect(axisType);
        return manager;
    }

    /** The key sound player for the current skin. */
    public static TouchEffect getTouchEffect() {
        SoundManager manager = getInstance();
        manager.choosePlayer();
        return manager.effect;
    }

    private static Context appContext() {
        return AppConfig3.getApplication();
    }

    /**
     * Takes the player for the current skin: its own key sounds when it has a table of them, else
     * the built-in ones. The players share one sound pool, so the one left is released.
     */
    private void choosePlayer() {
        AbsTouchEffect wanted = AppConfig.getKeySoundTable() != null ? skinSounds : builtInSounds;
        if (wanted != effect) {
            effect.release();
            effect = wanted;
        }
    }

    /** Loads the sounds and the vibrator; resume reloads them after a pause. */
    public void init(Context context, boolean resume) {
        choosePlayer();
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

    /** Plays the sound of the first slot (a plain key's sound), when playing is on. */
    public void play() {
        if (active) {
            effect.playEffect(appContext(), 0);
        }
    }

    /**
     * Plays the sound of a touch of the given effect type (1 a key, 2 a gesture, 6 a drag ...),
     * when playing is on: the player resolves the type to the slot of its sound.
     */
    public void play(int effectType) {
        if (active) {
            choosePlayer();
            effect.setSoundEffect(effectType);
            effect.playEffect(appContext(), effect.getSoundEffectIndex());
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
        choosePlayer();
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
