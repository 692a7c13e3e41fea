package com.baidu;

/**
 * Whether the edit panel ({@link EditPanelView}) was opened from the candidate bar's expanded
 * (editing) state: leaving the panel with back then expands the bar again (key 61442). Whoever
 * opens the panel from there marks it with {@link #setActive(boolean)}.
 */
public final class EditorModeHelper {
    private static volatile boolean active;

    private EditorModeHelper() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean active) {
        EditorModeHelper.active = active;
    }
}
