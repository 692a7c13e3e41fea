/*
 * Supplier that builds a new SuppliedObject on each get() call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SuppliedObjectFactory implements Supplier3 {

    @Override
    public Object get() {
        AppMethodBeat.i(147194);
        SuppliedObject suppliedObject = new SuppliedObject();
        AppMethodBeat.o(147194);
        return suppliedObject;
    }
}
