package com.baidu;

import android.app.Application;

import java.util.List;

/**
 * Context handed to the steps and dispatchers of a monitoring module; it carries the application
 * the module runs in.
 */
public abstract class ModuleContext {

    public final Application application;

    public ModuleContext(Application application) {
        this.application = application;
    }

    /**
     * The application this module was created with.
     */
    public Application getApplicationContext() {
        return application;
    }

    /**
     * The dispatcher that the module's events are posted to.
     */
    public abstract EventDispatcher collector();

    /**
     * The steps that process the module's records, in order.
     */
    public abstract List<ExecutableStep<MapRecord>> processor();

    /**
     * The name of the active network, written into each record's common info.
     */
    public String networkType() {
        return NetworkUtil.getNetworkTypeName(application);
    }

    /**
     * Information on the app and its user that a module adds to its records; none by default.
     */
    public String appInfo() {
        return "";
    }
}
