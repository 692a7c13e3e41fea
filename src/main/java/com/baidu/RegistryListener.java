package com.baidu;

/**
 * One of the helpers that ServiceManager3 sets up around its {@link CallSiteRegistry}. It keeps
 * the registry it is given and adds no behaviour of its own.
 */
public class RegistryListener {

    public final CallSiteRegistry registry;

    public RegistryListener(CallSiteRegistry registry) {
        this.registry = registry;
    }
}
