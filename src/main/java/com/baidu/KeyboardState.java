package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Plain field holder; only shouldLookupSuggestions() has logic, and it reads settings instead of
 * the matching field.
 */
public class KeyboardState {
    public boolean active;
    public boolean visible;
    public boolean pressed;
    public int mode;
    public boolean moving;
    public float x;
    public float y;
    public float lastX;
    public float lastY;
    public int width;
    public int height;
    public int offset;
    public boolean dirty;
    public boolean shouldLookupSuggestions;

    /**
     * Reads the current settings on every call; the shouldLookupSuggestions field is neither read
     * nor written here.
     */
    public boolean shouldLookupSuggestions() {
        AppMethodBeat.i(22522);
        boolean needsToLookupSuggestions = ImeHolder.getInstance().settings.getCurrent().needsToLookupSuggestions();
        AppMethodBeat.o(22522);
        return needsToLookupSuggestions;
    }

    /** The keyboard layout id (36 is the layout that hides the bottom bar). */
    public int layoutId;

    /** The input mode (2: the mode in which the fast single-hand switch stays off). */
    public int inputMode;

    /**
     * The number of entries that the candidate popup may show again; 0 until the state's
     * owner fills it.
     */
    public int count;

    public int getCount() {
        return count;
    }

    /** Hidden is the opposite of {@link #visible}. */
    public boolean isHidden() {
        return !visible;
    }

    /** The mode as the byte that the hard keyboard handler and the input bar compare. */
    public byte getMode() {
        return (byte) mode;
    }
}
