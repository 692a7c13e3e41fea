package com.baidu;

/**
 * Keyboard panel for the landscape keymaps (slots 30, 31).
 */
public class LandscapeKeymapPanel extends KeyboardPanel {
    public LandscapeKeymapPanel(byte keymapType) {
        super(keymapType);
    }
}
