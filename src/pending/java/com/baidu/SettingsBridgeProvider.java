/*
 * A supplier that builds a new SettingsBridge on every get call, so two calls never return the
 * same instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SettingsBridgeProvider implements Supplier3 {
    @Override // com.baidu.Supplier3
    public Object get() {
        AppMethodBeat.i(136264);
        SettingsBridge settingsBridge = new SettingsBridge();
        AppMethodBeat.o(136264);
        return settingsBridge;
    }
}
