package com.android.inputmethod.latin;

/** Key codes of the Latin keyboard and questions about them. */
public final class Constants {
    public static final String TAG = "LatinIME";
    public static final int CODE_SPACE = ' ';
    public static final int CODE_ENTER = '\n';
    /** Special (negative) codes: shift, delete, output text. */
    public static final int CODE_SHIFT = -1;
    public static final int CODE_OUTPUT_TEXT = -4;
    public static final int CODE_DELETE = -5;

    private Constants() {
    }

    /** Whether a code types a character (space and above), not a special key. */
    public static boolean isLetterCode(int code) {
        return code >= CODE_SPACE;
    }
}
