package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ModuleRegistrar4 {
    /**
     * Binds PackageNameService to PackageNameProvider. This must run before that service is looked
     * up. The provider is an ObserverPresenter, kept by the module registry (ModuleManager2) that
     * makes it on first lookup.
     */
    public static void registerModules() {
        AppMethodBeat.i(4321);
        // PackageNameService is the provider's interface PackageNameSource (guess: the only one it
        // implements).
        ServiceLocator5.register(PackageNameSource.class, PackageNameProvider.class);
        AppMethodBeat.o(4321);
    }
}
