package com.baidu;

import android.graphics.Rect;

/**
 * The panel section of a keymap: the panel's bounds, how many main and extra keys it has, its
 * background style and whether a skin may customise it.
 */
public class PanelSection extends IniSection {
    public final Rect bounds = new Rect();
    public short keyCount;
    public short extraKeyCount;
    public boolean customizable;
    /** The background style reference, or null. */
    public StyleIndex background;
    /**
     * The panel's keymap type (SoftKeyboardView reads it as a byte). Parse doesn't read it yet:
     * the ini key that holds it isn't given by the code; 0 until set.
     */
    public byte keymapType;
    /**
     * The panel's style; 0 is the default keymap (SoftKeyboardView sets useDefaultKeymap from
     * it). Parse doesn't read it yet: the ini key isn't given by the code; 0 until set.
     */
    public int style;

    /**
     * Reads a key of the section; style references are resolved against the source. As for the
     * other sections of a keymap (CandidateRegion, ResourceEntry2), 16 holds the bounds (left,
     * top, width, height) and 96 the background style. Every value is also kept by key.
     */
    public void parse(BoardSource source, int key, byte[] buffer, int length) {
        parse(key, buffer, length);
        if (key == 16) {
            int[] is = BaseMessage.parseInts(buffer, length, 4);
            bounds.set(is[0], is[1], is[0] + is[2], is[1] + is[3]);
        } else if (key == 96 && source != null) {
            background = new StyleIndex(source, BaseMessage.parseInt(buffer, length));
        }
    }

    /** Drops the background style. */
    public void releaseResources() {
        background = null;
    }

    @Override
    public void clear() {
        super.clear();
        bounds.setEmpty();
        keyCount = 0;
        extraKeyCount = 0;
        background = null;
        keymapType = 0;
        style = 0;
    }
}
