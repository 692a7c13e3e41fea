package com.baidu;

/**
 * What the host app gives the mob ad SDK: the app's name and its app sid, with the alternate sid
 * that the SDK starts with while ads are blocked (the ad test mode).
 */
public interface AppInfo3 {
    String getAppName();

    String getAppSid();

    String getAlternateAppSid();
}
