/*
 * Returns a newly constructed AppIdentity from every get() call, typed as a plain Object.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AppIdentitySupplier implements Supplier3 {
    @Override
    public Object get() {
        AppMethodBeat.i(140387);
        final AppIdentity appIdentity = new AppIdentity();
        AppMethodBeat.o(140387);
        return appIdentity;
    }
}
