/*
 * Supplies a newly constructed DefaultInstance on every get call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DefaultInstanceProvider implements Supplier3 {
    public DefaultInstanceProvider() {
    }

    @Override
    public Object get() {
        AppMethodBeat.i(152130);
        DefaultInstance instance = new DefaultInstance();
        AppMethodBeat.o(152130);
        return instance;
    }
}
