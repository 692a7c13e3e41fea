package com.baidu;

/**
 * Content of the voice input panel shown in game mode (keymap 22): it remembers the keymap it belongs to and takes the panel's
 * default hooks.
 */
public class GameVoiceContent implements KeyboardUi.GestureHandler {
    public final byte keymapType;

    public GameVoiceContent(byte keymapType) {
        this.keymapType = keymapType;
    }
}
