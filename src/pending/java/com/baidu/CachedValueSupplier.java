package com.baidu;

public class CachedValueSupplier implements ValueProvider4 {
    public CachedValueSupplier(ImeApplicationLifecycleOwner owner) {
    }

    /**
     * Never returns null: gives an empty string until AppInitializer.deviceId is set.
     */
    public String readValue() {
        String deviceId = AppInitializer.deviceId;
        return deviceId != null ? deviceId : "";
    }

    @Override
    public Object get() {
        return this.readValue();
    }
}
