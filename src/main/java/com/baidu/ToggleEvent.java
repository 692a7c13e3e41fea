package com.baidu;

/**
 * The core's switch of the cloud suggestion toggle, on or off.
 */
public class ToggleEvent {
    private final boolean on;

    public ToggleEvent(boolean on) {
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }
}
