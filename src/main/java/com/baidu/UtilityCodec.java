package com.baidu;

/**
 * Encodes the symbol that a key stroke selects into one int: the key's symbol code (its
 * long-press code when the key was long-pressed) in the low 24 bits, and bit 24 set for a long
 * press. A key with no symbol code gives the stroke's own key code.
 */
public final class UtilityCodec {
    /** Bit set in an encoded symbol that came from a long press. */
    public static final int LONG_PRESS_BIT = 1 << 24;
    private static final int CODE_MASK = LONG_PRESS_BIT - 1;

    private UtilityCodec() {
    }

    public static int encode(boolean longPressed, KeyItem2 key, int keyCode) {
        int code = keyCode;
        if (key != null) {
            if (longPressed && key.symbolCode != 0) {
                code = key.symbolCode;
            } else if (key.mappedCode != 0) {
                code = key.mappedCode;
            }
        }
        return (code & CODE_MASK) | (longPressed ? LONG_PRESS_BIT : 0);
    }

}
