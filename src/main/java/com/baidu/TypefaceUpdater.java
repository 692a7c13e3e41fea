package com.baidu;

import android.graphics.Typeface;

/**
 * Makes a keymap's key labels draw in a typeface: the typeface becomes the one that every facade
 * draws its text with, and the keys are put back to their loaded state so that they are redrawn.
 */
public final class TypefaceUpdater {
    private final DeviceLevel keymap;

    public TypefaceUpdater(DeviceLevel keymap) {
        this.keymap = keymap;
    }

    public void apply(Typeface typeface) {
        FacadeDrawer.setTypeface(typeface);
        if (keymap != null && keymap.getLayout() != null) {
            keymap.refreshKeyStates();
        }
    }
}
