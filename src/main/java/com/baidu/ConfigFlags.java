package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ConfigFlags {
    /**
     * Neither argument is kept, so every instance carries the same empty state.
     */
    public ConfigFlags(int index, boolean value) {
        AppMethodBeat.i(104155);
        AppMethodBeat.o(104155);
    }
}
