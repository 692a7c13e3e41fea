/*
 * Holds two typed keys, "title" and "settype", both built with a null second argument in the
 * static initializer. A single shared instance exposes them, and each getter returns the same
 * static key object every time.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class FloatPropertyKeys extends ConfigKeys {
    public static final FloatPropertyKeys instance;

    public static final Key2<String> titleKey;

    public static final Key2<Integer> setTypeKey;

    static {
        AppMethodBeat.i(53130);
        instance = new FloatPropertyKeys();
        titleKey = new Key2<String>("title", null);
        setTypeKey = new Key2<Integer>("settype", null);
        AppMethodBeat.o(53130);
    }

    public final Key2<String> getTitleKey() {
        return titleKey;
    }

    public final Key2<Integer> getSetTypeKey() {
        return setTypeKey;
    }
}
