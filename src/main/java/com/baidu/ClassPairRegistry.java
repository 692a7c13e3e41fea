/*
 * Registers two fixed class pairs with ClassRegistry, first type to second, in one static call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ClassPairRegistry {
    public static void registerPairs() {
        AppMethodBeat.i(47664);
        ClassRegistry.register(ViewBinder.class, SplitScreenAdjustFactory.class);
        ClassRegistry.register(ConfigProvider.class, SettingsFragment.class);
        AppMethodBeat.o(47664);
    }
}
