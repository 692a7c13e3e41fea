/*
 * Reports a locked, hidden feature: isLocked always returns true, so isEnabled, its negation,
 * always returns false.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FeatureSwitch2 implements BooleanStateProvider {
    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(94795);
        boolean z = !isLocked();
        AppMethodBeat.o(94795);
        return z;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return true;
    }
}
