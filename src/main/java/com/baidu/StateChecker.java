/*
 * Skin predicate that passes exactly when SettingsManager2 reports enabled, read fresh on each
 * check call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class StateChecker implements SkinService.SkinPredicate {
    @Override
    public boolean check() {
        AppMethodBeat.i(126972);
        boolean result = SettingsManager2.getInstance().isEnabled();
        AppMethodBeat.o(126972);
        return result;
    }
}
