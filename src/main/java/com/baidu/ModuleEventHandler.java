/*
 * Base for handlers that post events for a module. The dispatcher is read from the module context
 * once, at construction, and every posted event is sent along with that same context.
 */
package com.baidu;

import kotlin.jvm.internal.Intrinsics;

public abstract class ModuleEventHandler<T extends MapRecord> {
    public final EventDispatcher collector;
    public final ModuleContext moduleContext;

    public ModuleEventHandler(ModuleContext moduleContext) {
        // Throws on a null context before the collector lookup runs.
        Intrinsics.checkParameterIsNotNull(moduleContext, "moduleContext");
        this.moduleContext = moduleContext;
        this.collector = moduleContext.collector();
    }

    public final ModuleContext getModuleContext() {
        return this.moduleContext;
    }

    public void postEvent(Placeholder2 event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.collector.dispatchEvent(this.moduleContext, event);
    }
}
