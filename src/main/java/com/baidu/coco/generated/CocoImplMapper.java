/*
 * Gathers the static registration calls of many registry and registrar classes into one entry
 * point, init(), which runs them one after another in a fixed order. The class keeps no state of
 * its own, so whatever those calls record lives in the called classes. Every call sits between one
 * pair of AppMethodBeat trace markers.
 */
package com.baidu.coco.generated;

import com.baidu.CocoImplRegistry;
import com.baidu.CocoServiceRegistry;
import com.baidu.ModuleRegistry;
import com.baidu.ComponentRegistry;
import com.baidu.ModuleRegistry2;
import com.baidu.ModuleRegistrar;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ModuleRegistrar2;
import com.baidu.EmotionModuleRegistrar;
import com.baidu.ServiceRegistrar;
import com.baidu.ServiceRegistrar2;
import com.baidu.ModuleRegistrar3;
import com.baidu.ClassPairRegistry;
import com.baidu.CocoComponentRegistry;
import com.baidu.CocoModuleRegistry;
import com.baidu.ModuleRegistry3;
import com.baidu.ServiceRegistry;
import com.baidu.ComponentRegistry2;
import com.baidu.CocoRouteRegistry;
import com.baidu.AdapterRegistrar;
import com.baidu.CocoProviderRegistry;
import com.baidu.TraceClassRegistry;
import com.baidu.CocoAdapterRegistry;
import com.baidu.ModuleRegistrar4;
import com.baidu.LauncherDelegateRegistry;
import com.baidu.CocoDelegateRegistry;
import com.baidu.CocoPluginRegistry;

public class CocoImplMapper {

    /**
     * Makes the calls strictly in the order written, with no error handling, so an exception from
     * any one call stops every call after it.
     */
    public static void init() {
        // Entry trace marker. Its id matches the exit marker at the end of the method, so the two
        // bracket the whole run of calls.
        AppMethodBeat.i(153119);
        ModuleRegistrar2.registerModules();
        ServiceRegistry.registerServices();
        CocoAdapterRegistry.register();
        ModuleRegistrar3.register();
        CocoProviderRegistry.register();
        ComponentRegistry.registerComponents();
        CocoServiceRegistry.register();
        AdapterRegistrar.registerAdapters();
        CocoModuleRegistry.register();
        ComponentRegistry2.registerComponents();
        ModuleRegistry.registerModules();
        ServiceRegistrar2.registerAll();
        CocoComponentRegistry.register();
        TraceClassRegistry.registerTraceClasses();
        ModuleRegistrar4.registerModules();
        CocoRouteRegistry.register();
        ModuleRegistry2.registerModuleTypes();
        CocoImplRegistry.register();
        ModuleRegistry3.register();
        EmotionModuleRegistrar.registerEmotionModules();
        CocoPluginRegistry.register();
        CocoDelegateRegistry.register();
        // These two calls use fully qualified names. They resolve to the same classes as the
        // imported simple names, so they behave like the calls around them.
        com.baidu.ModuleRegistrar.registerModules();
        com.baidu.ServiceRegistrar.registerServices();
        LauncherDelegateRegistry.registerDelegates();
        ClassPairRegistry.registerPairs();
        AppMethodBeat.o(153119);
    }
}
