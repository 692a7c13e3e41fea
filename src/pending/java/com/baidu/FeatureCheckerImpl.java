/*
 * Answers three UI state queries from global settings and candidate layout state. Compact mode
 * makes isVisible and isActive true. Otherwise isActive needs the IME ready with candidates
 * enabled, while isEnabled holds if the setting says so or the IME is ready with candidates
 * disabled.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FeatureCheckerImpl implements PluginUiContract.StateFlags {
    @Override
    public boolean isVisible() {
        AppMethodBeat.i(146181);
        boolean z = SettingsManager2.getInstance().isStateVisible() || CandLayoutManager.isCompactMode();
        AppMethodBeat.o(146181);
        return z;
    }

    @Override
    public boolean isActive() {
        AppMethodBeat.i(146182);
        boolean z = CandLayoutManager.isCompactMode() || (ImeGlobal.isReady() && ImeSettingsLoader.candidateEnabled);
        AppMethodBeat.o(146182);
        return z;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(146183);
        boolean z = SettingsManager2.getInstance().isStateEnabled() || (ImeGlobal.isReady() && !ImeSettingsLoader.candidateEnabled);
        AppMethodBeat.o(146183);
        return z;
    }
}
