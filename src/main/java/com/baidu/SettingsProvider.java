package com.baidu;

/**
 * Supplies a fresh ComposeDialogBuilder through getSettings; DialogBuilder takes one per dialog.
 */
public interface SettingsProvider {
    ComposeDialogBuilder getSettings();
}
