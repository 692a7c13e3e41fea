package com.baidu;

/**
 * What the input core asked the keyboard to show next: the text waiting to be put in the
 * panel that opens ({@link #pendingText}), the keyboard's show flags and whether a typed-in
 * (handwritten) input waits to be taken. The service holds one ({@code ImeService.keyboardStatus}).
 */
public class KeyboardStatus {
    /** Show flag: the keyboard is on a pad. */
    public static final byte FLAG_PAD = 0x10;

    /** Text that waits for the panel that opens next, null if none. */
    public String pendingText;

    /** The keyboard's show flags ({@link #FLAG_PAD}, ...). */
    public byte showFlags;

    /** Set to force the next candidate update even when nothing changed. */
    public boolean forceUpdate;

    /** Whether {@link #pendingText} is input to be taken (not only a query to show). */
    public boolean pendingInput;

    /** Whether a modifier (shift, symbol lock) is held on the keyboard. */
    public boolean modifier;

    /** Whether a modifier (shift, symbol lock) is held on the keyboard. */
    public boolean hasModifier() {
        return modifier;
    }

    /** Leaves the pad's keyboard: the pad flag and what waited for its panel are cleared. */
    public void resetPad() {
        showFlags = (byte) (showFlags & ~FLAG_PAD);
        pendingText = null;
        pendingInput = false;
    }
}
