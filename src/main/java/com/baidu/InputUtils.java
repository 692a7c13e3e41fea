package com.baidu;

/**
 * Pad ids of the input core, as the panel switch reads them: the pads that the core shows for
 * typing (ids 4, 6 and 7) are the ones that the soft keyboard shows as its input keyboard (type
 * 17).
 */
public final class InputUtils {
    private InputUtils() {
    }

    /** Whether the core's pad id is one of its input pads (4, 6 or 7). */
    public static boolean isInputPad(int padId) {
        return padId == 4 || padId == 6 || padId == 7;
    }
}
