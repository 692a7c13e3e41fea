/*
 * Supplies ModuleRegistry with its default modules: each getModules call returns a new mutable
 * list of four freshly built modules in a fixed order, so separate calls never share instances.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.helios.channels.csc.QuantumChannel;

import java.util.ArrayList;
import java.util.List;

public class DefaultModuleFactory implements ModuleRegistry.ModuleFactory {
    @Override
    public List<Module> getModules() {
        AppMethodBeat.i(1187);
        List<Module> modules = new ArrayList<>();
        modules.add(new SignalModule());
        modules.add(new QuantumChannel());
        modules.add(new PluginModule());
        modules.add(new ConfigModule());
        AppMethodBeat.o(1187);
        return modules;
    }
}
