package com.baidu.input.pub;

/**
 * The part of a page that the app was entered from, as reported in the "ecs" entry-source
 * parameter: the logo banner, or an activity popup.
 */
public enum AppEntrySourceModule {
    LOGO_BANNER("logo_banner"),
    POP_ACTIVITY("pop_activity");

    private final String sourceName;

    AppEntrySourceModule(String sourceName) {
        this.sourceName = sourceName;
    }

    /** The name that the entry source reports for this module. */
    public String getSourceName() {
        return sourceName;
    }
}
