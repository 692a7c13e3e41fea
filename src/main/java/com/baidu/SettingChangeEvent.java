package com.baidu;

/**
 * Tells the keyboard that a setting changed: the action that changed it (3: full-screen
 * handwriting turned off) and the key of the setting (3: the handwriting settings).
 */
public class SettingChangeEvent implements Event {
    private final int action;
    private final int key;

    public SettingChangeEvent(int action, int key) {
        this.action = action;
        this.key = key;
    }

    public int getAction() {
        return action;
    }

    public int getKey() {
        return key;
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
