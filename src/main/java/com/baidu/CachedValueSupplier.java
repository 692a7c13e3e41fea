/*
 * Supplies AppInitializer.deviceId, read anew on every get, and returns an empty string while that
 * field is still null.
 */
package com.baidu;

public class CachedValueSupplier implements ValueProvider4<String> {
    public CachedValueSupplier(ImeApplicationLifecycleOwner owner) {
    }

    public String readValue() {
        String deviceId = AppInitializer.deviceId;
        return deviceId != null ? deviceId : "";
    }

    @Override
    public String get() {
        return this.readValue();
    }
}
