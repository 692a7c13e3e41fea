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

    /** Reads a key of the section; style references are resolved against the source. */
    public void parse(BoardSource source, int key, byte[] buffer, int length) {
        parse(key, buffer, length);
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
    }
}
