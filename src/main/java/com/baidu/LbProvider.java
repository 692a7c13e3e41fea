/*
 * Supplier that builds a new LbService on each get call, caching nothing.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LbProvider implements Supplier3 {
    @Override
    public Object get() {
        AppMethodBeat.i(87873);
        LbService WM = new LbService();
        AppMethodBeat.o(87873);
        return WM;
    }
}
