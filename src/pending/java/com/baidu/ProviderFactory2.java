/*
 * Supplier whose get returns a new PredictorProxy on each call, typed only as Object.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ProviderFactory2 implements Supplier3 {
    @Override // com.baidu.Supplier3
    public Object get() {
        AppMethodBeat.i(147540);
        PredictorProxy proxy = new PredictorProxy();
        AppMethodBeat.o(147540);
        return proxy;
    }
}
