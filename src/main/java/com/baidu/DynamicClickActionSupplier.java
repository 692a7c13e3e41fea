/*
 * Supplier that builds a new DynamicClickActionModule on every get call and returns the scene
 * event listener it provides.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.DynamicClickActionModule;

public class DynamicClickActionSupplier implements Supplier3<OnSceneEventListener> {
    @Override // com.baidu.Supplier3
    public OnSceneEventListener get() {
        AppMethodBeat.i(143915);
        OnSceneEventListener listener = new DynamicClickActionModule().provideOnSceneEventListener();
        AppMethodBeat.o(143915);
        return listener;
    }
}
