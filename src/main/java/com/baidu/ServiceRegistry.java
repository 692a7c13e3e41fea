package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ServiceRegistry {
    public static void registerServices() {
        AppMethodBeat.i(75227);
        // Registers ImeViewController as the translate service (the type it implements) with
        // ServiceLocator5.
        ClassRegistry.register(TranslateService2.class, ImeViewController.class);
        AppMethodBeat.o(75227);
    }

    /** The service serving the class (see {@link ServiceLocator5#get(Class)}). */
    public static <T> T get(Class<T> type) {
        return ServiceLocator5.get(type);
    }
}
