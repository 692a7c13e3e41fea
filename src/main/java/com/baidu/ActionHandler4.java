/*
 * Contract for handling an HttpRequest action within an ActionContext, and for reporting whether
 * the handler is active.
 */
package com.baidu;

public interface ActionHandler4 {

    public void handleAction(HttpRequest action, ActionContext actionContext);

    public boolean isActive();

}
