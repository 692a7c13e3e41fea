package com.baidu;

public final class FeatureSwitch {

    /**
     * Always returns false; no state or setting is read.
     */
    public static boolean isDisabled() {
        return false;
    }
}
