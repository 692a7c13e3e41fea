/*
 * Registers DefaultPlaceholder against PlaceholderService in ClassRegistry, wrapped in trace
 * markers.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ModuleRegistrar {
    public static void registerModules() {
        AppMethodBeat.i(33688);
        ClassRegistry.register(PlaceholderService.class, DefaultPlaceholder.class);
        AppMethodBeat.o(33688);
    }
}
