/*
 * Supplies the config store as a new ProcessFilter built with true, a fresh instance on every get
 * call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DefaultTaskFactory implements ConfigStoreFactory.Provider2 {
    @Override
    public ConfigStore get() {
        AppMethodBeat.i(1198);
        ProcessFilter filter = new ProcessFilter(true);
        AppMethodBeat.o(1198);
        return filter;
    }
}
