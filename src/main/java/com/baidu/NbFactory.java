/*
 * Each get call builds a new NbService, so callers never share one instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NbFactory implements Supplier3 {
    @Override // com.baidu.Supplier3
    public Object get() {
        AppMethodBeat.i(131531);
        NbService service = new NbService();
        AppMethodBeat.o(131531);
        return service;
    }
}
