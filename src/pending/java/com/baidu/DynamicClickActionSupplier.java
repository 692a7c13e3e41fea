package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.DynamicClickActionModule;

public class DynamicClickActionSupplier implements Supplier3 {
    @Override // com.baidu.Supplier3
    public Object get() {
        AppMethodBeat.i(143915);
        OnSceneEventListener listener = new DynamicClickActionModule().provideOnSceneEventListener();
        AppMethodBeat.o(143915);
        return listener;
    }
}
