/*
 * Answers the PluginUiContract.ModeFlags queries from VIVOUtils. On means the mode flag alone, off
 * means a vivo ROM with the mode not on, and locked means any vivo ROM.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOUtils;

public class VivoRomCheck implements PluginUiContract.ModeFlags {
    @Override
    public boolean isOn() {
        AppMethodBeat.i(100404);
        boolean modeOn = VIVOUtils.isModeOn();
        AppMethodBeat.o(100404);
        return modeOn;
    }

    @Override
    public boolean isOff() {
        AppMethodBeat.i(100409);
        // On a non-vivo ROM isOff is always false, so with the mode also off both isOn and isOff
        // return false.
        boolean isOff = VIVOUtils.isVivoRom() && !VIVOUtils.isModeOn();
        AppMethodBeat.o(100409);
        return isOff;
    }

    @Override
    public boolean isLocked() {
        AppMethodBeat.i(100411);
        boolean isVivoRom = VIVOUtils.isVivoRom();
        AppMethodBeat.o(100411);
        return isVivoRom;
    }
}
