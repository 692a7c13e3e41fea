/*
 * Lazily creates one process-wide instance that holds a CallSiteRegistry. The constructor passes
 * that registry to four helper objects and keeps no reference to any of them.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ServiceManager3 {
    public static volatile ServiceManager3 instance;
    public CallSiteRegistry registry;

    public void onStatusChanged(String key, int status) {
    }

    public ServiceManager3() {
        AppMethodBeat.i(149634);
        this.registry = new CallSiteRegistry();
        new RegistryListener(this.registry);
        new StubConfigHandler(this.registry);
        new RegistryHandlerImpl(this.registry);
        new RegistryHook(this.registry);
        AppMethodBeat.o(149634);
    }

    public static ServiceManager3 getInstance() {
        AppMethodBeat.i(149635);
        // Double-checked locking. Because the field is volatile, the fast path can return without
        // locking once the instance is set. The second check inside the synchronized block stops
        // two threads from both constructing it.
        if (instance != null) {
            ServiceManager3 serviceManager3 = instance;
            AppMethodBeat.o(149635);
            return serviceManager3;
        }
        synchronized (ServiceManager3.class) {
            try {
                if (instance == null) {
                    instance = new ServiceManager3();
                }
            } catch (Throwable th) {
                AppMethodBeat.o(149635);
                throw th;
            }
        }
        ServiceManager3 created = instance;
        AppMethodBeat.o(149635);
        return created;
    }
}
