package com.baidu;

import android.graphics.Rect;

import com.baidu.input.ime.params.enumtype.FacadeState;

/**
 * A painter of key labels that works for one keymap ({@link DeviceLevel}), with the two hooks that
 * the keymap's key drawing takes: a {@link Filter} that picks the keys to draw and their state,
 * and an {@link Overlay} that draws chosen keys again on top, optionally in other bounds.
 */
public interface LabelPainter {
    /** Binds the painter to the keymap whose keys it draws. */
    void setCallback(DeviceLevel keymap);

    /** Picks which keys of the panel are drawn, and in which facade state. */
    interface Filter {
        /** True when the key at this index of the panel is to be drawn. */
        boolean accept(int index);

        /** The state to draw the key in (instead of the key's own state). */
        FacadeState stateOf(KeyItem2 key);
    }

    /** Keys drawn again over the panel after all keys. */
    interface Overlay {
        /** True when the key is drawn in the overlay. */
        boolean matches(KeyItem2 key);

        /** Bounds to draw the overlay keys in, or null to keep their own bounds. */
        Rect getOverrideBounds();
    }
}
