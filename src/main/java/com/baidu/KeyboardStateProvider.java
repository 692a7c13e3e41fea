/*
 * Read-only view of a keyboard's mode and its active, ready and visible flags.
 */
package com.baidu;

public interface KeyboardStateProvider {
    int getMode();

    boolean isActive();

    boolean isReady();

    boolean isVisible();
}
