package com.baidu;

/**
 * Module service, looked up with {@link ModuleManager2}, that gives out the environment and skin
 * services.
 */
public interface AppConfigHolder {

    EnvironmentService getEditService();

    SkinService getSkinService();

    /** The environment the app runs in (test or formal servers, debug, logging). */
    EnvironmentService getEnvironment();
}
