/*
 * Singleton config-key holder that exposes one integer key, named "tab_id" and built with 0. The
 * static block assigns INSTANCE and TAB_ID, and getKey returns that key.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class TabIdKey extends ConfigKeys {
    public static final TabIdKey INSTANCE;
    public static final ConfigKeys.Key2<Integer> TAB_ID;

    public TabIdKey() {
    }

    public final ConfigKeys.Key2<Integer> getKey() {
        return TAB_ID;
    }

    static {
        AppMethodBeat.i(60059);
        INSTANCE = new TabIdKey();
        TAB_ID = new ConfigKeys.Key2<>("tab_id", 0);
        AppMethodBeat.o(60059);
    }
}
