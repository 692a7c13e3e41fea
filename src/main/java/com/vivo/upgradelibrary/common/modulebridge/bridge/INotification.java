package com.vivo.upgradelibrary.common.modulebridge.bridge;

/**
 * The download notification of the upgrade: takes the download's progress (0 to 100) and its
 * status codes, and keeps the state the notification shows.
 */
public interface INotification {
    enum NOTIFICATIONSTATE {
        NONE,
        CHECKING,
        CHECK_FAILED,
        DOWNLOADING,
        DOWNLOAD_FAILED,
        PATCH_FAILED,
        INSTALL
    }

    void sendProgress(int progress);
}
