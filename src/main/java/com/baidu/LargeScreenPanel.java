package com.baidu;

/**
 * Keyboard panel for any keymap on a large screen, built fresh on every switch.
 */
public class LargeScreenPanel extends KeyboardPanel {
    public LargeScreenPanel(byte keymapType) {
        super(keymapType);
    }
}
