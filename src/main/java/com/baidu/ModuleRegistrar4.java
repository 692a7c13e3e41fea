package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ModuleRegistrar4 {
    /**
     * Binds PackageNameService to PackageNameProvider. This must run before that service is looked
     * up.
     */
    public static void registerModules() {
        AppMethodBeat.i(4321);
        // PackageNameService is the provider's interface PackageNameSource (the only one it
        // implements).
        ClassRegistry.register(PackageNameSource.class, PackageNameProvider.class);
        AppMethodBeat.o(4321);
    }
}
