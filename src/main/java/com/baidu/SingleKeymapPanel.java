package com.baidu;

/**
 * Keyboard panel for the single keymap of slot 8.
 */
public class SingleKeymapPanel extends KeyboardPanel {
    public SingleKeymapPanel(byte keymapType) {
        super(keymapType);
    }
}
