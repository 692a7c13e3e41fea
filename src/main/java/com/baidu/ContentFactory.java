/*
 * Provider holder whose getCurrentProvider builds a new DefaultFeatureProvider on each call, so no
 * provider instance is kept or shared through it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ContentFactory extends AppStateHolder implements ProviderHolder2 {
    @Override // com.baidu.ProviderHolder2
    public DataProvider getCurrentProvider() {
        AppMethodBeat.i(99617);
        DefaultFeatureProvider defaultFeatureProvider = new DefaultFeatureProvider();
        AppMethodBeat.o(99617);
        return defaultFeatureProvider;
    }
}
