package com.baidu;

/**
 * What the input method service tells its hardware-keyboard handler: the keyboard came, went or
 * changed, and the bit set of hardware states (see {@link HardKeyboardController}) it keeps.
 */
public interface HardKeyboardCallback {
    /** The hardware keyboard's configuration changed while it stays attached. */
    void onHardKeyboardRefresh(int keyboardType, boolean isMainDisplay);

    /** A hardware keyboard was attached; the soft keyboard gives way to the hard candidate bar. */
    void onHardKeyboardShown(int wrapContentHeight, boolean isMainDisplay);

    /** The hardware keyboard was taken away. */
    void onHardKeyboardHidden();

    /** Clears the bit set of hardware states. */
    void clearHardState();

    /** The bit set of hardware states. */
    byte getHardState();

    /** ORs the given bits into the hardware states. */
    void addHardState(byte bits);

    /** Builds the candidate bar used with a hardware keyboard. */
    void initHardCand();

    /** Resets the key-handling state kept for the hardware keyboard. */
    void resetHardKeyboard();
}
