package com.baidu;

/**
 * Content of the voice input panel (keymap 22): it remembers the keymap it belongs to and takes the panel's
 * default hooks.
 */
public class VoiceContent implements KeyboardUi.GestureHandler {
    public final byte keymapType;

    public VoiceContent(byte keymapType) {
        this.keymapType = keymapType;
    }
}
