package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ModuleRegistry3 {
    /**
     * Binds SettingsProvider to SettingsProviderImpl in ServiceManager2.
     */
    public static void register() {
        AppMethodBeat.i(55603);
        ServiceManager2.bind(SettingsProvider.class, SettingsProviderImpl.class);
        AppMethodBeat.o(55603);
    }
}
