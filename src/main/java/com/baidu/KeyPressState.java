package com.baidu;

/** Whether a key of the soft keyboard is held down now. */
public class KeyPressState {
    /** Set while a key is held down; cleared when it is let go or the touch is cancelled. */
    public boolean pressed;
}
