package com.baidu;

/**
 * Receives the outcome of a device id (OAID) request to a phone maker's id service.
 */
public interface DeviceIdCallback {
    /** The id was read; the flags tell whether the service supports ids and whether ad tracking is limited. */
    void onResult(boolean success, String deviceId, boolean supported, boolean limited);

    /** The service could not be reached; code tells why. */
    void onFailure(int code, boolean supported, boolean limited);

    /** Reading the id threw. */
    void onError(Throwable error);
}
