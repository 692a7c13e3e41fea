package com.baidu;

/**
 * Checks that both arguments are non-null, then drops the event.
 */
public final class NoOpEventDispatcher extends EventEventDispatcherPlaceholder {
    @Override
    public void dispatchEvent(ModuleContext moduleContext, ModuleEvent event) {
        Preconditions4.checkNotNullParameter(moduleContext, "moduleContext");
        Preconditions4.checkNotNullParameter(event, "event");
    }
}
