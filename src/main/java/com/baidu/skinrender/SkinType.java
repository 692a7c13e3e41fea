package com.baidu.skinrender;

/**
 * The kind of skin the keyboard draws with: a normal skin laid out from its own files, or the
 * appearance skin built from the system's appearance (light or dark) settings.
 */
public enum SkinType {
    SKIN_NORMAL,
    SKIN_APPEARANCE;

    /** The kind stored as this ordinal; an unknown value gives the normal skin. */
    public static SkinType fromByte(byte value) {
        SkinType[] values = values();
        return value >= 0 && value < values.length ? values[value] : SKIN_NORMAL;
    }
}
