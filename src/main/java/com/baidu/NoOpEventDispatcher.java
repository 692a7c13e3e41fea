/*
 * Drops every event: dispatchEvent only runs the not-null checks on its two arguments and returns.
 */
package com.baidu;

public final class NoOpEventDispatcher extends EventDispatcher {
    @Override
    public void dispatchEvent(ModuleContext moduleContext, Placeholder2 event) {
        Preconditions4.checkNotNullParameter(moduleContext, "moduleContext");
        Preconditions4.checkNotNullParameter(event, "event");
    }
}
