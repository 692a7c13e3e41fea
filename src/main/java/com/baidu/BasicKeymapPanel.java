package com.baidu;

/**
 * Keyboard panel for the basic letter keymaps (slots 1, 2, 4, 5, 10, 27).
 */
public class BasicKeymapPanel extends KeyboardPanel {
    public BasicKeymapPanel(byte keymapType) {
        super(keymapType);
    }
}
