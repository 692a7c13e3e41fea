package com.baidu;

/**
 * What the keyboard knows about the current input: the input type and mode, the layout, the
 * handwriting mode, the language, the lock state of the mode keys and whether a physical
 * keyboard is in use. The service keeps one ({@code ImeService.inputInfo}).
 */
public class ImeInfo {
    /** The input type shown now, and the type asked for by the field. */
    public byte currentType;
    public byte type;
    public int inputType;
    /** The input mode (1: pinyin, 2: handwriting, 16: full-screen handwriting, ...). */
    public int inputMode;
    public int layoutId;
    /** The core's language id of the input. */
    public byte language;
    /** Lock state of the mode keys: 0 none, 1 shift, 2 caps or symbol lock. */
    public int lockState;
    /** Handwriting mode, 0 when handwriting is off. */
    public int handwritingMode;
    public boolean physicalKeyboard;
    /** Whether the skin for this input is loaded. */
    public boolean skinReady;
    /** Whether the glide trail is drawn in this input. */
    public boolean trailEnabled = true;
    /** The connection this input writes to. */
    public ImeInputController connection;

    public void attach(ImeInputController connection) {
        this.connection = connection;
    }

    public int getInputMode() {
        return inputMode;
    }

    public int getHandwritingMode() {
        return handwritingMode;
    }

    public boolean isPhysicalKeyboard() {
        return physicalKeyboard;
    }

    /** Whether any mode key is locked. */
    public boolean isLockedAny() {
        return lockState != 0;
    }

    /** The trail is drawn only with the soft keyboard and when switched on. */
    public boolean supportsTrail() {
        return trailEnabled && !physicalKeyboard;
    }
}
