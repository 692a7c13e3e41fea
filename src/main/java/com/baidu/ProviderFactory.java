package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ProviderFactory implements ValueProvider4<ProvidedService> {
    @Override
    public ProvidedService get() {
        AppMethodBeat.i(147984);
        ProvidedService providedService = new ProvidedService();
        AppMethodBeat.o(147984);
        return providedService;
    }
}
