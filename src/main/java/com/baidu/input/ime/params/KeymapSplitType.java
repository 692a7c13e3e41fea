package com.baidu.input.ime.params;

/**
 * How the keyboard is split on a wide screen: not split, split in two halves, or split with the
 * left half in front. Stored in the settings by ordinal.
 */
public enum KeymapSplitType {
    NON_SPLIT,
    SPLIT,
    SPLIT_LEFT;

    /** The type with this ordinal; an unknown ordinal gives NON_SPLIT. */
    public static KeymapSplitType fromOrdinal(int ordinal) {
        KeymapSplitType[] values = values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : NON_SPLIT;
    }
}
