package com.baidu.input.ime.voicerecognize.customizer.api;

/**
 * Follows the download and install of the offline voice package: progress (with an error type,
 * the progress and the storage level), a finished or failed download, and a failed install.
 * Listeners that only show progress leave the other callbacks as they are.
 */
public interface IProcessListener {
    /**
     * How the process stands: no error, the download failed, the install failed, or the package
     * needs a newer version of the keyboard.
     */
    enum ErrorType {
        NO_ERROR,
        FETCH_ERROR,
        INSTALL_ERROR,
        NOT_SUPPORT_ERROR
    }

    void onProcessChanged(ErrorType errorType, int processStatus, int extraStatus);

    default void onDownloadComplete() {
    }

    default void onDownloadFailed() {
    }

    /**
     * The install failed; {@code libraryRejected} is true when the package was unpacked but its
     * library did not pass the check (and was deleted), false when the install stopped earlier.
     */
    default void onInstallFailed(boolean libraryRejected) {
    }
}
