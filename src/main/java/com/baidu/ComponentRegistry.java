package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ComponentRegistry {

    /**
     * Binds ImeModuleService to ImeModuleFactory and PresenterFactory to ImePresenterFactory
     * through ClassRegistry.
     */
    public static void registerComponents() {
        AppMethodBeat.i(55720);
        ClassRegistry.register(ImeModuleService.class, ImeModuleFactory.class);
        ClassRegistry.register(PresenterFactory.class, ImePresenterFactory.class);
        // The logo menu's and the international keyboard's service modules.
        ClassRegistry.register(ViewModelFactoryProvider.class, ImeViewModelFactory.class);
        ClassRegistry.register(RectUpdateListener.class, ImeExtensionProvider.class);
        AppMethodBeat.o(55720);
    }
}
