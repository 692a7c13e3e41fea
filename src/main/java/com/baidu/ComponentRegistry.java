package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ComponentRegistry {

    /**
     * Binds ImeModuleService to ImeModuleFactory through ClassRegistry.
     */
    public static void registerComponents() {
        AppMethodBeat.i(55720);
        ClassRegistry.register(ImeModuleService.class, ImeModuleFactory.class);
        AppMethodBeat.o(55720);
    }
}
