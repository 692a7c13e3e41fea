package com.baidu;

/**
 * The switch whose state the diagnostics text (UserExperienceDialog, the "about" dialog) shows as
 * the last field of its CZ5DN line: 1 on, 0 off. It is off until {@link #setOn} turns it on.
 */
public final class Cz5dnSwitch {
    private static volatile boolean on;

    private Cz5dnSwitch() {
    }

    public static boolean isOn() {
        return on;
    }

    public static void setOn(boolean value) {
        on = value;
    }
}
