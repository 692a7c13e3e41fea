package com.baidu;

/**
 * The draw states of a skin's keys, by index, with the indexes of the main, alternative, first,
 * normal and pressed key states (and per-input-type normal / pressed indexes).
 */
public class KeyStyleData {
    public DrawState[] drawStates;
    public int mainKey;
    public int altKey;
    public int firstKey;
    public int normalKey;
    public int pressedKey;
    public int[] normalIndexes;
    public int[] pressedIndexes;

    /** The draw state at an index, or null when out of range. */
    public DrawState getDrawState(int index) {
        DrawState[] states = drawStates;
        return states != null && index >= 0 && index < states.length ? states[index] : null;
    }
}
