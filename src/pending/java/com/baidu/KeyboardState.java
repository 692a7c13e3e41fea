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
}
