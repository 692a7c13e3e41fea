package com.baidu;

import android.graphics.Paint;

import com.baidu.input.oem.VIVOUtils;

/**
 * A Paint for drawing into an off-screen bitmap whose pixels are read back (a key's colour is
 * sampled from it): the vivo ROM's vibrancy effect, which would tint what is drawn, is turned off.
 */
public class SafePaint extends Paint {
    public SafePaint() {
        super();
        VIVOUtils.clearVibrancy(this);
    }
}
