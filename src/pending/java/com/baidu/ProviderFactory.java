package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ProviderFactory implements InstanceSupplier {
    @Override
    public Object get() {
        AppMethodBeat.i(147984);
        ProvidedService providedService = new ProvidedService();
        AppMethodBeat.o(147984);
        return providedService;
    }
}
