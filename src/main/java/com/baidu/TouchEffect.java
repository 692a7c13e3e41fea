package com.baidu;

import android.content.Context;

/**
 * The feedback a key touch gives: its sound and its vibration. An effect type (a number the
 * keyboard picks for the kind of touch) selects what plays; the sound files load in prepare and
 * are freed in release.
 */
public interface TouchEffect {
    /** Chooses the effect type that later touches play. */
    void setSoundEffect(int effectType);

    /** Stops the sound that is playing. */
    void pause();

    /** Plays the sound of the given effect for one touch. */
    void playEffect(Context context, int soundEffect);

    /** Vibrates for one touch; keepVibrate keeps the vibrator on for a held key. */
    void vibrate(boolean keepVibrate);

    /** The sound category of a key code. */
    int getKeyCategory(int keyCode);

    /** Plays the current sound at the given volume (0 to 1). */
    void playWithVolume(Context context, float playVolume);

    /** Loads the sounds; resume reloads them after a pause. */
    void prepare(Context context, boolean resume);

    /** Sets up the vibrator. */
    void initVibrator(Context context);

    /** How the sound of a key code is played. */
    int getPlayMode(int keyCode);

    /** Frees the loaded sounds. */
    void release();
}
