package com.baidu;

/**
 * Content of the handwriting panel (keymap 21): it remembers the keymap it belongs to and takes the panel's
 * default hooks.
 */
public class HandwriteContent implements KeyboardUi.GestureHandler {
    public final byte keymapType;

    public HandwriteContent(byte keymapType) {
        this.keymapType = keymapType;
    }
}
