/*
 * Singleton that exposes one integer key built from the name tab_id and the value 0. Both the
 * instance and the key are created once, in the static initializer.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class TabIdSetting extends ConfigKeys {
    public static final TabIdSetting INSTANCE;
    private static final Key2<Integer> TAB_ID_KEY;

    public final Key2<Integer> getTabIdKey() {
        return TAB_ID_KEY;
    }

    static {
        AppMethodBeat.i(60234);
        INSTANCE = new TabIdSetting();
        TAB_ID_KEY = new Key2<>("tab_id", 0);
        AppMethodBeat.o(60234);
    }
}
