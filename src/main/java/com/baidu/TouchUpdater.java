package com.baidu;

/**
 * Sets the touch areas of a keymap's keys from a pad layout's touch values: four values (left,
 * top, right, bottom) for each key, starting with key 1.
 * When asked to, it then finds the keys whose touch areas overlap
 * again.
 */
public final class TouchUpdater {
    private final DeviceLevel keymap;

    public TouchUpdater(DeviceLevel keymap) {
        this.keymap = keymap;
    }

    /** Takes the values into the keys' touch areas; with relayout, the overlaps are found again. */
    public void apply(int[] values, boolean relayout) {
        KeyMapParams layout = keymap == null ? null : keymap.getLayout();
        if (layout == null || values == null) {
            return;
        }
        KeyItem2[] keys = layout.getKeys();
        if (keys == null) {
            return;
        }
        for (int i = 1; i < keys.length && (i - 1) * 4 + 3 < values.length; i++) {
            if (keys[i] != null) {
                int at = (i - 1) * 4;
                keys[i].touchBounds.set(values[at], values[at + 1], values[at + 2], values[at + 3]);
            }
        }
        if (relayout) {
            keymap.computeTouchRegions();
        }
    }
}
