package com.baidu;

import java.util.List;

/**
 * The client part of an ad request (SSP): the request id, the app, the device and the ad slots
 * asked for. {@link ClientInfoPayload#encryptClientInfo} turns it into JSON with gson; the JSON
 * keys are the field names (the code gives no other key names).
 */
public class ClientInfo {

    public String requestId;

    /** The app's description (the callers build an AppInfo2). */
    public Object appInfo;

    public DeviceInfo2 deviceInfo;

    /** The ad slots asked for. */
    public List<AdRequestParams> adRequests;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setAppInfo(Object appInfo) {
        this.appInfo = appInfo;
    }

    public void setDeviceInfo(DeviceInfo2 deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setAdRequests(List<AdRequestParams> adRequests) {
        this.adRequests = adRequests;
    }

    /** Same as {@link #setAdRequests}. */
    public void setAdParams(List<AdRequestParams> adParams) {
        setAdRequests(adParams);
    }
}
