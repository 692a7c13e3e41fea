/*
 * Puts an alpha fraction, scaled by 255, truncated and clamped to 0–255, into the top byte above
 * the color's low 24 bits; 0.5 gives 127.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class AlphaColorHelper {
    public static final AlphaColorHelper INSTANCE;

    static {
        AppMethodBeat.i(42727);
        INSTANCE = new AlphaColorHelper();
        AppMethodBeat.o(42727);
    }

    public final int withAlpha(float f, int i) {
        AppMethodBeat.i(42722);
        int alpha = Math.min(255, Math.max(0, (int) (f * 255))) << 24;
        int rgb = i & 16777215;
        AppMethodBeat.o(42722);
        return alpha + rgb;
    }
}
