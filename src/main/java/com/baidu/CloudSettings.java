package com.baidu;

/** Switches that the cloud configuration sets for the keyboard. */
public final class CloudSettings {
    private static final CloudSettings INSTANCE = new CloudSettings();

    private volatile boolean listHintDisabled;

    private CloudSettings() {
    }

    public static CloudSettings getInstance() {
        return INSTANCE;
    }

    /** Whether the cloud switched off the hints of the list keyboards. */
    public boolean isListHintDisabled() {
        return listHintDisabled;
    }

}
