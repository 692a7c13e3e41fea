/*
 * Provides a static hook, and SettingsProvider stays unbound in ClassRegistry until some caller
 * runs register.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ModuleRegistry3 {
    /**
     * Binds SettingsProvider to SettingsProviderImpl in ClassRegistry.
     */
    public static void register() {
        AppMethodBeat.i(55603);
        ClassRegistry.register(SettingsProvider.class, SettingsProviderImpl.class);
        AppMethodBeat.o(55603);
    }
}
