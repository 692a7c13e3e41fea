/*
 * Callback contract: handle one HttpRequest together with its ActionContext.
 */
package com.baidu;

public interface EventHandler {
    void handle(HttpRequest httpRequest, ActionContext actionContext);
}
