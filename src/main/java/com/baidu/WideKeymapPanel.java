package com.baidu;

/**
 * Keyboard panel for the wide keymaps (slots 3, 23).
 */
public class WideKeymapPanel extends KeyboardPanel {
    public WideKeymapPanel(byte keymapType) {
        super(keymapType);
    }
}
