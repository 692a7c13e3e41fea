package com.baidu;

public final class FeatureSwitch {

    /**
     * Always returns false; no state or setting is read.
     */
    public static boolean isDisabled() {
        return false;
    }

    /** Whether the keyboard panel sits higher by default, before the user chooses (it does not). */
    public static boolean defaultPanelHigher() {
        return false;
    }
}
