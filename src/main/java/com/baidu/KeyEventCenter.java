package com.baidu;

/**
 * The soft keyboard's key events in flight: the one being handled now and the one that waits for
 * its code (filled when the touch resolves to a key). Both holders are reused for every event.
 */
public final class KeyEventCenter {
    /** The key event being handled. */
    public static final KeyEventHolder current = new KeyEventHolder();
    /** The key event whose code is set when the touch resolves. */
    public static final KeyEventHolder pending = new KeyEventHolder();

    private KeyEventCenter() {
    }
}
