/*
 * Registers the pair ImeModuleListener and ObservableImeModule with ClassRegistry in one static
 * call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ComponentRegistry2 {
    public static void registerComponents() {
        AppMethodBeat.i(7099);
        ClassRegistry.register(ImeModuleListener.class, ObservableImeModule.class);
        AppMethodBeat.o(7099);
    }
}
