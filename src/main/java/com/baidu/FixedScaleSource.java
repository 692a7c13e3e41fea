/*
 * Implements ScaleProvider entirely through ScaleProvider.Defaults. isActive and isEnabled both
 * return false, and scaleFor multiplies base by 214 in full screen or by 152.8 otherwise, so a
 * base of 2 gives 428 or 305.6.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class FixedScaleSource implements ScaleProvider {
    @Override
    public float scaleFor(boolean fullScreen, float base) {
        AppMethodBeat.i(2604);
        float result = ScaleProvider.Defaults.defaultScale(this, fullScreen, base);
        AppMethodBeat.o(2604);
        return result;
    }

    @Override
    public boolean isActive() {
        AppMethodBeat.i(2610);
        boolean result = ScaleProvider.Defaults.defaultIsActive(this);
        AppMethodBeat.o(2610);
        return result;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(2622);
        boolean result = ScaleProvider.Defaults.defaultIsEnabled(this);
        AppMethodBeat.o(2622);
        return result;
    }
}
