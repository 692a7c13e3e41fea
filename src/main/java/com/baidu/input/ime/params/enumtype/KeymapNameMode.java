package com.baidu.input.ime.params.enumtype;

/**
 * How a skin names the keymaps in its switch list: by their full language name, or by their short
 * name. A skin file stores it as one byte.
 */
public enum KeymapNameMode {
    FULL_MODE,
    SIMPLE_MODE;

    /** The mode stored as {@code b}: 1 is the short name, anything else the full name. */
    public static KeymapNameMode fromByte(byte b) {
        return b == 1 ? SIMPLE_MODE : FULL_MODE;
    }
}
