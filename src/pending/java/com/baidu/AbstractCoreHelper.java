package com.baidu;

public abstract class AbstractCoreHelper implements PhraseManager {
    /**
     * Does nothing when no SettingsBackup instance exists; otherwise saves it.
     */
    public final void flushPending() {
        if (SettingsBackup.getInstance() != null) {
            SettingsBackup.getInstance().save();
        }
    }
}
