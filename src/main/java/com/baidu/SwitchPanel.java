package com.baidu;

/**
 * State of the keyboard-switch icon on the candidate bar: what a click on it does next and which
 * keyboard or language it picked. State 0 does nothing, 1 opens the language choice, any other
 * value picks a keyboard; -1 means no switch is pending.
 */
public final class SwitchPanel {
    public static int state = -1;
    /** Language choice waiting for the popup (0 none). */
    public static int pending;
    /** The keyboard picked last (1 the current, 2 the next, else the icon index). */
    public static int selectedKeyboard;
    /** The language picked last (1 the first, 2 the second). */
    public static int selectedLanguage;

    private SwitchPanel() {
    }

    public static void setState(int newState) {
        state = newState;
    }

    public static void selectKeyboard(int which) {
        selectedKeyboard = which;
    }

    public static void selectLanguage(int which) {
        selectedLanguage = which;
        pending = which;
    }
}
