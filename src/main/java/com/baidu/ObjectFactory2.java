/*
 * Supplies a fresh ObjectInstanceImpl on every getProvider call, with no caching and no shared
 * state between calls.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ObjectFactory2 extends ObjectFactoryBase {
    @Override // com.baidu.ObjectFactoryBase
    public ObjectInstance getProvider() {
        AppMethodBeat.i(7992);
        ObjectInstanceImpl objectInstance = new ObjectInstanceImpl();
        AppMethodBeat.o(7992);
        return objectInstance;
    }
}
