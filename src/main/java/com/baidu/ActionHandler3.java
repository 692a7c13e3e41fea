/*
 * Declares a per-tick callback plus a provider that supplies a target handler and an enabled flag.
 */
package com.baidu;

public interface ActionHandler3 {

    public interface ActionProvider2 {
        ActionHandler3 getTarget();

        boolean isEnabled();
    }

    void onTick();
}
