/*
 * Settings provider that forwards keyed integer lookups, with a caller default, to a
 * SettingsReader it creates on construction.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SettingsStore2 implements SettingsProvider {
    public SettingsReader store;

    public SettingsStore2() {
        AppMethodBeat.i(82866);
        this.store = new SettingsReader();
        AppMethodBeat.o(82866);
    }

    public int getInt(String str, int i) {
        AppMethodBeat.i(82874);
        int i2 = this.store.getInt(str, i);
        AppMethodBeat.o(82874);
        return i2;
    }
}
