package com.baidu;

/**
 * The size a presented window (the candidate window, the soft keymap window) takes, in pixels.
 */
public interface SizeValue {
    int getWidth();

    int getHeight();
}
