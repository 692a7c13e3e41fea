package com.baidu;

/**
 * Keyboard panel for the split keymaps (slots 29, 36, 37, 38).
 */
public class SplitKeymapPanel extends KeyboardPanel {
    public SplitKeymapPanel(byte keymapType) {
        super(keymapType);
    }
}
