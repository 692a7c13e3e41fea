/*
 * InstanceProvider that builds a new ProvidedInstance on every get call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ProvidedInstanceFactory implements InstanceProvider {
    @Override
    public Object get() {
        AppMethodBeat.i(89551);
        ProvidedInstance instance = new ProvidedInstance();
        AppMethodBeat.o(89551);
        return instance;
    }
}
