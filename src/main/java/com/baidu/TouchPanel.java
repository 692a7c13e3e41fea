package com.baidu;

/**
 * A panel over the keyboard whose touches the keyboard view passes to the current keymap.
 */
public interface TouchPanel {
}
