package com.baidu;

/**
 * One on/off switch of the settings that the cloud backup saves: its preference key, its current
 * state and its position in the list of backed-up switches.
 */
public class SettingItem {
    private final String key;
    private boolean value;
    private int index;

    public SettingItem(String key, boolean value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
