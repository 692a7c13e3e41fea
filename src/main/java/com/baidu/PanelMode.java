package com.baidu;

/**
 * The size mode of the candidate panel: normal, expanded (candidates fill the keyboard area) or
 * mini (a small floating keyboard).
 */
public final class PanelMode {
    public static final int NORMAL = 0;
    public static final int EXPANDED = 1;
    public static final int MINI = 2;

    public static volatile int mode = NORMAL;

    private PanelMode() {
    }

    public static void setMode(int newMode) {
        mode = newMode;
    }

    public static boolean isExpanded() {
        return mode == EXPANDED;
    }

    public static boolean isMini() {
        return mode == MINI;
    }
}
