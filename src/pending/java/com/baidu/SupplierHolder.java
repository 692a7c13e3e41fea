/*
 * Wraps a Provider and calls its get on every getProvided call, without caching. provider must be
 * non-null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SupplierHolder {

    public Provider provider;

    public SupplierHolder(Provider provider) {
        this.provider = provider;
    }

    public ConfigStore getProvided() {
        AppMethodBeat.i(95464);
        ConfigStore store = provider.get();
        AppMethodBeat.o(95464);
        return store;
    }

    public interface Provider {
        ConfigStore get();
    }
}
