package com.vivo.upgradelibrary.common.modulebridge.bridge;

import java.util.HashMap;

/**
 * Adds the device's identifiers to the form of an upgrade query.
 */
public interface DeviceInfoProvider {
    void fillDeviceInfo(HashMap params);
}
