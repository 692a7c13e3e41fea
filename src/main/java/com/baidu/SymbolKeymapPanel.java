package com.baidu;

/**
 * Keyboard panel for the symbol keymaps (slots 11, 15, 16, 17, 26).
 */
public class SymbolKeymapPanel extends KeyboardPanel {
    public SymbolKeymapPanel(byte keymapType) {
        super(keymapType);
    }
}
