package com.baidu;

/**
 * What the host app tells the mini-game SDK at its start: its app id, channel code, brand name,
 * device id and the region version ("cn" or "oversea").
 */
public class CmGameConfig {
    public String appId;
    public String channelCode;
    public String brandName;
    public String deviceId;
    public String versionName;

    public String getAppId() {
        return appId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getVersionName() {
        return versionName;
    }
}
