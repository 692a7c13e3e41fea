package com.baidu;

/**
 * Callback for changes to an enabled flag and to a visible flag.
 */
public interface VisibilityListener3 {
    void onEnabledChanged(boolean enabled);

    void onVisibleChanged(boolean visible);
}
