package com.baidu;

/**
 * The dialog module, found through ModuleManager2: it holds the SettingsProvider that init was
 * given, which DialogBuilder asks for a builder per dialog. While init has not run,
 * getImplementation is null and DialogBuilder falls back to a SettingsProvider registered on its
 * own.
 */
public class DefaultComposeDialogModule {

    private volatile SettingsProvider implementation;

    /** Sets the provider of dialog builders; a later call replaces the earlier one. */
    public void init(SettingsProvider implementation) {
        this.implementation = implementation;
    }

    /** The provider given to init, or null. */
    public SettingsProvider getImplementation() {
        return implementation;
    }
}
