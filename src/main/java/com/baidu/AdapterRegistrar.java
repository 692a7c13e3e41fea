/*
 * Registers ThemeProvider2 with DefaultFragmentHost in ClassRegistry whenever registerAdapters is
 * called.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AdapterRegistrar {
    public AdapterRegistrar() {
        super();
    }

    public static void registerAdapters() {
        AppMethodBeat.i(32744);
        ClassRegistry.register(ThemeProvider2.class, DefaultFragmentHost.class);
        AppMethodBeat.o(32744);
    }
}
