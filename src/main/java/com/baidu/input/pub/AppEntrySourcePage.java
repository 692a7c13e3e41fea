package com.baidu.input.pub;

/**
 * The page (screen) that the app was entered from, as reported in the "ecs" entry-source
 * parameter of opened links: the keyboard menu, or outside the app.
 */
public enum AppEntrySourcePage {
    MENU("menu"),
    EXTERNAL("external");

    private final String sourceName;

    AppEntrySourcePage(String sourceName) {
        this.sourceName = sourceName;
    }

    /** The name that the entry source reports for this page. */
    public String getSourceName() {
        return sourceName;
    }
}
