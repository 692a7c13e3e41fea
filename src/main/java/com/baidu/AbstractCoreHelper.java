package com.baidu;

public abstract class AbstractCoreHelper implements PhraseManager {
    /**
     * Does nothing when no SettingsBackup instance exists; otherwise it stores the phrase file's
     * digest for the backup (the phrases just changed).
     */
    public final void flushPending() {
        if (SettingsBackup.getInstance() != null) {
            SettingsBackup.getInstance().storePhraseFile();
        }
    }
}
