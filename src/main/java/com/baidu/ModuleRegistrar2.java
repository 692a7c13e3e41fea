/*
 * Passes the ModuleInterface and ImeSceneMatcher classes to ClassRegistry.register in one static
 * call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ModuleRegistrar2 {
    public static void registerModules() {
        AppMethodBeat.i(58140);
        ClassRegistry.register(ModuleInterface.class, ImeSceneMatcher.class);
        AppMethodBeat.o(58140);
    }
}
