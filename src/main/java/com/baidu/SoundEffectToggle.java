package com.baidu;

import android.content.Context;

/**
 * The switch of the Latin input's recognition sound effects: set up once with the application,
 * then turned on or off as the cloud switch says (off until then).
 */
public final class SoundEffectToggle {
    private static Context sContext;
    private static volatile boolean sEnabled;

    private SoundEffectToggle() {
    }

    /** Keeps the application context; the switch starts off. */
    public static void init(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
        sEnabled = false;
    }

    public static boolean isInitialized() {
        return sContext != null;
    }

    public static void enable() {
        setEnabled(true);
    }

    public static void disable() {
        setEnabled(false);
    }

    /** Turns the sound effects on or off; nothing changes before init. */
    public static void setEnabled(boolean enabled) {
        if (sContext != null) {
            sEnabled = enabled;
        }
    }

    public static boolean isEnabled() {
        return sEnabled;
    }
}
