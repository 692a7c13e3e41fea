package com.baidu;

/**
 * Hands out the app's server API, {@link CloudApiService}, made by the configured service
 * factory ({@link ConfigHolder#getServiceFactory()}). Callers reach it as getService() or
 * getInstance(); both give the same kind of service.
 */
public final class RequestManager {

    private RequestManager() {
    }

    /** The server API, made from the current network configuration. */
    public static CloudApiService getService() {
        return ConfigHolder.getServiceFactory().create(CloudApiService.class);
    }

    /** Same as {@link #getService()}. */
    public static CloudApiService getInstance() {
        return getService();
    }
}
