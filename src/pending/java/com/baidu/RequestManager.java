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

    /**
     * Downloads a scene file by its key through {@link CloudApiService#getDirectDownload}: time is
     * the request time, sign the signature the caller made over time and key.
     */
    public static ApiCall<okhttp3.ResponseBody> downloadSceneFile(String time, String downloadKey, String sign) {
        return ObservableWrapper.wrap(getService().getDirectDownload(time, downloadKey, sign));
    }
}
