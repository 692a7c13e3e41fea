package com.baidu;

public abstract class ResumableTransferTask extends FileMigrationTask {
    public ResumableTransferTask(FileTransferCallback fileTransferCallback) {
        super(fileTransferCallback);
    }

    public final String getKey() {
        return "key_transfer_task_" + getSize();
    }

    @Override // com.baidu.FileMigrationTask
    public boolean isMigrationRequired() {
        // Skipped once a previous run stored success under this task's key. Otherwise migration is
        // needed whenever the source exists.
        if (AppPrefs.defaultLog.getBoolean(getKey(), false)) {
            return false;
        }
        return getSourceDir().exists();
    }

    @Override // com.baidu.FileMigrationTask
    public void onTransferFinished(boolean z) {
        // A failed run stores false, so the next check tries again.
        AppPrefs.defaultLog.putBoolean(getKey(), z);
        if (z) {
            // File.delete removes a directory only when it is empty. Any files still inside leave
            // it in place.
            getSourceDir().delete();
        }
    }
}
