/*
 * Implements ViewportInfo by reading each value from the SettingsManager singleton on every call,
 * with nothing cached here.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ViewportInfoImpl extends AppStateHolder implements ViewportInfo {
    @Override
    public float getDensity() {
        AppMethodBeat.i(138748);
        float realDpi = SettingsManager.getInstance().getScaleFactor();
        AppMethodBeat.o(138748);
        return realDpi;
    }

    @Override
    public boolean isLandscape() {
        AppMethodBeat.i(138749);
        // The value returned as the landscape flag is SettingsManager's split-screen mode.
        boolean status = SettingsManager.getInstance().isSplitScreenMode();
        AppMethodBeat.o(138749);
        return status;
    }

    @Override
    public int getHeight() {
        AppMethodBeat.i(138750);
        // The value returned as the height is SettingsManager's docked inset.
        int height = SettingsManager.getInstance().getDockedInset();
        AppMethodBeat.o(138750);
        return height;
    }
}
