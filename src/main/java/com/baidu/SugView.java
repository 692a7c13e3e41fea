package com.baidu;

/**
 * A suggestion view that a keymap shows over its keys.
 */
public interface SugView {
    boolean isShowing();
}
