/*
 * Static entry point whose only work is the ServiceLocator5 registration below; the class keeps no
 * state.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ModuleRegistry {
    public static void registerModules() {
        AppMethodBeat.i(25452);
        // Registers VoiceModule under ExtensionCallback with ServiceLocator5.
        ServiceLocator5.register(ExtensionCallback.class, VoiceModule.class);
        AppMethodBeat.o(25452);
    }

}
