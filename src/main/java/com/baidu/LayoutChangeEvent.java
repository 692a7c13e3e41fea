package com.baidu;

/**
 * Posted on the event bus when the keyboard's layout mode changes (docked, float, split, ...):
 * the mode left and the mode entered.
 */
public class LayoutChangeEvent {
    private final int oldMode;
    private final int newMode;

    public LayoutChangeEvent(int oldMode, int newMode) {
        this.oldMode = oldMode;
        this.newMode = newMode;
    }

    public int getOldMode() {
        return oldMode;
    }

    public int getNewMode() {
        return newMode;
    }
}
