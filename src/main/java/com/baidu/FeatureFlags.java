package com.baidu;

public class FeatureFlags {
    public boolean isActive() {
        throw null;
    }

    public boolean isAvailable() {
        throw null;
    }
}
