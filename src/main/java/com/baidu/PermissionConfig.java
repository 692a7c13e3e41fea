package com.baidu;

import android.content.Context;

/**
 * How CTA permission requests are made, set once at start (see apply): which states the
 * permission types have (provider), who shows the CTA explanation (ctaLoader), who asks the system
 * (requester) and who hears the outcome (listener). Anything left unset is null, and
 * CtaPermissionManager then uses its built-in fallback.
 */
public final class PermissionConfig {
    private static final PermissionConfig INSTANCE = new PermissionConfig();

    private Context context;
    private IndexedProvider provider;
    private PanelLoader ctaLoader;
    private PermissionRequester2 requester;
    private PermissionListener listener;

    private PermissionConfig() {
    }

    public static PermissionConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the context, the state provider (data source), the CTA loader (controller), the
     * requester and the listener (processor) of the service config.
     */
    public synchronized void apply(ServiceConfig config) {
        if (config == null) {
            return;
        }
        this.context = config.context;
        this.provider = config.dataSource;
        this.ctaLoader = config.controller;
        this.requester = config.statsCollector;
        this.listener = config.processor;
    }

    public Context getContext() {
        return context;
    }

    public IndexedProvider getProvider() {
        return provider;
    }

    public PanelLoader getCtaLoader() {
        return ctaLoader;
    }

    public PermissionRequester2 getRequester() {
        return requester;
    }

    public PermissionListener getListener() {
        return listener;
    }
}
