/*
 * Supplies the Android ID, the subscriber ID and whether the app runs in the background.
 */
package com.baidu;

public interface DeviceInfoProvider2 {

    String getAndroidId();

    String getSubscriberId();

    boolean isBackgroundRunning();
}
