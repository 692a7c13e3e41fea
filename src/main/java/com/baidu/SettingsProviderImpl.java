package com.baidu;

/**
 * The default dialog module ({@link SettingsProvider}, bound by ModuleRegistry3): DialogBuilder
 * takes it when no implementation was set on DefaultComposeDialogModule, and each dialog gets a
 * fresh builder on the platform AlertDialog ({@link AlertDialogBuilder}).
 */
public class SettingsProviderImpl extends AppStateHolder implements SettingsProvider {

    @Override
    public ComposeDialogBuilder getSettings() {
        return new AlertDialogBuilder();
    }
}
