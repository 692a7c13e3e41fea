package com.baidu;

/**
 * What the keyboard knows about the current input beside its input mode (the type, the lock of
 * the mode keys and the handwriting mode are the input mode controller's, {@code
 * ImeService.inputModeController}): the kind of input the candidates are for, the language, and
 * whether a physical keyboard is in use. The service keeps one ({@code ImeService.imeInfo}).
 */
public class ImeInfo {
    /** The kind of input the candidates are for. */
    public int inputType;
    /** The core's language id of the input. */
    public byte language;
    public boolean physicalKeyboard;
    /** Whether the glide trail is drawn in this input. */
    public boolean trailEnabled = true;
    /** The connection this input writes to. */
    public ImeInputController connection;

    public void attach(ImeInputController connection) {
        this.connection = connection;
    }

    public boolean isPhysicalKeyboard() {
        return physicalKeyboard;
    }

    /** The trail is drawn only with the soft keyboard and when switched on. */
    public boolean supportsTrail() {
        return trailEnabled && !physicalKeyboard;
    }
}
