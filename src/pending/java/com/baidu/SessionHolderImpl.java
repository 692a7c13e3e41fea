/*
 * Keeps an item list source and a settings provider in static fields, so every instance shares the
 * pair last passed to setHolders, and both getters return null until it is first called.
 */
package com.baidu;

public class SessionHolderImpl extends AppStateHolder implements DefaultComposeDialogModule {
    public static ItemListSource stateHolder;
    public static SettingsProvider configHolder;

    @Override
    public ItemListSource getStateHolder() {
        return stateHolder;
    }

    @Override
    public void setHolders(ItemListSource itemListSource, SettingsProvider settingsProvider) {
        stateHolder = itemListSource;
        configHolder = settingsProvider;
    }

    @Override
    public SettingsProvider getConfigHolder() {
        return configHolder;
    }
}
