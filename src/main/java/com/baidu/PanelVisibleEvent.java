package com.baidu;

/**
 * The core's request to show or hide the cloud suggestion panel.
 */
public class PanelVisibleEvent {
    private final boolean value;

    public PanelVisibleEvent(boolean value) {
        this.value = value;
    }

    /** True to show the panel. */
    public boolean getValue() {
        return value;
    }
}
