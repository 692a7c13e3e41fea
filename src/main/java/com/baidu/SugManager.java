package com.baidu;

/**
 * The service's hold on the cloud suggestions: the sources' texts that the settings show and the
 * "new suggestion" icon. The settings view tells it when the user changed the suggestion switch.
 */
public class SugManager {

    private final SugSourceConfig sourceConfig = new SugSourceConfig();

    private final SugIconStore iconStore = new SugIconStore();

    public SugSourceConfig getSourceConfig() {
        return sourceConfig;
    }

    public SugIconStore getIconStore() {
        return iconStore;
    }

    /**
     * The suggestion switch ({@link ImeSettings2#sugAllowed}) changed: with suggestions off, the
     * icon that announces new ones goes.
     */
    public void onSettingChanged() {
        if (!ImeSettings2.sugAllowed) {
            iconStore.setShown(false);
        }
    }
}
