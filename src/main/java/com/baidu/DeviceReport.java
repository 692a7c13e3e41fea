package com.baidu;

/**
 * The server's answer to a device report for AR emotions: whether the device may use them and at
 * what quality level.
 */
public class DeviceReport {
    public boolean supported;
    public int level;
}
