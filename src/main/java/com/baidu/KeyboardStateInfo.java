package com.baidu;

/**
 * The state of the keyboard that the input method service is in (50: the accessibility keyboard
 * of a game is up).
 */
public class KeyboardStateInfo {
    public int keyboardState;

    public KeyboardStateInfo(int keyboardState) {
        this.keyboardState = keyboardState;
    }
}
