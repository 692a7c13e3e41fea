/*
 * Declares one abstract hook for dispatching an event within a ModuleContext.
 */
package com.baidu;

public abstract class EventDispatcher {
    public abstract void dispatchEvent(ModuleContext moduleContext, Placeholder2 placeholder2);
}
