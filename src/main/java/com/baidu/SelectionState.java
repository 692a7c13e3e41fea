/*
 * Read-only accessors for an item's alpha, display state, level, flags and checked, enabled and
 * focused status.
 */
package com.baidu;

public interface SelectionState<T> {
    float getAlpha();

    int getDisplayState();

    int getLevel();

    int getStateFlags();

    boolean isChecked();

    boolean isEnabled();

    boolean isFocused();
}
