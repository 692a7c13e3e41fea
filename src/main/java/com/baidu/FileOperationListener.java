package com.baidu;

import java.io.File;

/**
 * Follows a file or directory move: onStart once, then for each file onMoveStart and onMoveEnd
 * (with the outcome), onError for each failure, and onFinish at the end.
 */
public interface FileOperationListener {

    /** The transfer begins. */
    void onStart();

    /** Moving srcFile to destFile begins. */
    void onMoveStart(File srcFile, File destFile);

    /** Moving srcFile to destFile has ended; success tells whether it was moved. */
    void onMoveEnd(File srcFile, File destFile, boolean success);

    /**
     * Moving srcFile to destFile failed with exception. Returns whether the transfer should go
     * on with the other files.
     */
    boolean onError(File srcFile, File destFile, Exception exception);

    /** The transfer has ended. */
    void onFinish();
}
