/*
 * Keeps a Context and returns the ConfigStore that ProviderHelper gives for it on each
 * createHelper call.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ContextHelperFactory {
    public Context context;

    public ContextHelperFactory(Context context) {
        this.context = context;
    }

    public ConfigStore createHelper() {
        AppMethodBeat.i(116449);
        ConfigStore configStore = ProviderHelper.getConfigStore(this.context);
        AppMethodBeat.o(116449);
        return configStore;
    }
}
