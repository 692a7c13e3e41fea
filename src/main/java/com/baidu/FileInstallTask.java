package com.baidu;

import android.content.Context;

/**
 * Installs a file picked on an import row (the picker's mode is the row's kind of data) as the
 * input method's user data: the core imports it, and the listener hears (errorCode, 1) when it took
 * the file and (errorCode, 0) when not.
 */
public final class FileInstallTask extends DelayedTask {
    public String path;

    public FileInstallTask(SizeChangeListener2 listener, int errorCode, byte mode, String path, Context context) {
        super(listener, errorCode);
        this.path = path;
    }

    @Override
    public void execute() {
        int result = ImeGlobal.getCacheManager().importFile(path) >= 0 ? 1 : 0;
        callback.onSizeChanged(errorCode, result);
    }
}
