package com.baidu;

/**
 * A posted update of the core's server addresses: runs {@link ExecutorConfig#setConfigInternal}
 * with the twelve values on the core thread.
 */
public final class ConfigUpdateTask implements Runnable {
    private final ExecutorConfig config;
    private final String jsonHost;
    private final int jsonPort;
    private final String platformHost;
    private final int platformPort;
    private final String controlHost;
    private final int controlPort;
    private final String dictHost;
    private final int dictPort;
    private final String ngxHost;
    private final int ngxPort;
    private final boolean restrict;
    private final boolean flag;

    public ConfigUpdateTask(ExecutorConfig config, String jsonHost, int jsonPort, String platformHost, int platformPort,
                            String controlHost, int controlPort, String dictHost, int dictPort,
                            String ngxHost, int ngxPort, boolean restrict, boolean flag) {
        this.config = config;
        this.jsonHost = jsonHost;
        this.jsonPort = jsonPort;
        this.platformHost = platformHost;
        this.platformPort = platformPort;
        this.controlHost = controlHost;
        this.controlPort = controlPort;
        this.dictHost = dictHost;
        this.dictPort = dictPort;
        this.ngxHost = ngxHost;
        this.ngxPort = ngxPort;
        this.restrict = restrict;
        this.flag = flag;
    }

    @Override
    public void run() {
        config.setConfigInternal(jsonHost, jsonPort, platformHost, platformPort, controlHost, controlPort,
                dictHost, dictPort, ngxHost, ngxPort, restrict, flag);
    }
}
