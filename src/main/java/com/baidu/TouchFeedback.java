package com.baidu;

import android.content.Context;

/**
 * Feedback (sound, vibration) given on a key touch. The sound manager is one.
 */
public interface TouchFeedback {
    /** The feedback mode set by the user. */
    int getMode();

    /** Plays the feedback of the given mode. */
    void play(Context context, int mode);

    /** Switches the feedback on or off for the touches that follow. */
    void setActive(boolean active);
}
