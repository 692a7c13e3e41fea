package com.baidu;

/**
 * Supplies a ComposeDialogBuilder through getSettings.
 */
public interface SettingsProvider {
    ComposeDialogBuilder getSettings();
}
