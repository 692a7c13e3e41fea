/*
 * Panel contract: count, tags, flags, reset, and an active switch.
 */
package com.baidu;

public interface PanelState {
    int getCount();

    String[] getTags();

    boolean isEnabled();

    boolean isReady();

    boolean isVisible();

    void reset();

    void setActive(boolean active);
}
