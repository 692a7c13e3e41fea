package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ServiceRegistry {
    public static void registerServices() {
        AppMethodBeat.i(75227);
        // Registers ImeViewController under the ImeControllerListener type in ClassRegistry.
        ClassRegistry.register(ImeControllerListener.class, ImeViewController.class);
        AppMethodBeat.o(75227);
    }
}
