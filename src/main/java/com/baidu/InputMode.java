package com.baidu;

/**
 * The input mode that a language switch starts from. ImeInputController prepares it with the mode
 * in effect before it switches while vivo's accessibility input is on, and refreshes the
 * accessibility focus after the switch.
 */
public final class InputMode {
    /** The mode prepared last, -1 before any. */
    public static volatile int preparedMode = -1;

    private InputMode() {
    }

    /** Records the input mode in effect before a switch. */
    public static void prepare(int mode) {
        preparedMode = mode;
    }
}
